/*
 * Pairs an equipment record with an app as one binding. Null sides are left out of the JSON.
 */
package com.telvoria.e2eplatform.core.dto.bind.app;

import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class IServerAppBindInfoDTO extends BindRelationDTO {

    public IServerAppBindInfoDTO() {
    }

    /**
     * This field is typed EquipDTO but named device, so its JSON key is "device", unlike the
     * "equip" key used by the equip binding classes.
     */
    private EquipDTO device;

    private AppDTO app;

    public EquipDTO getDevice() {
        return this.device;
    }

    public void setDevice(EquipDTO device) {
        this.device = device;
    }

    public AppDTO getApp() {
        return this.app;
    }

    public void setApp(AppDTO app) {
        this.app = app;
    }

}
