/*
 * Pairs an organ record with an equipment record as one binding. Whichever side is null is left
 * out when the object is written to JSON.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class OrganDeviceBindInfoDTO extends BindRelationDTO {

    public OrganDeviceBindInfoDTO() {
    }

    private OrganDTO organ;

    /**
     * Written under the "equip" key, while the organ side goes under "organ". Both keys are named
     * after the getters.
     */
    private EquipDTO equip;

    public OrganDTO getOrgan() {
        return this.organ;
    }

    public void setOrgan(OrganDTO organ) {
        this.organ = organ;
    }

    public EquipDTO getEquip() {
        return this.equip;
    }

    public void setEquip(EquipDTO equip) {
        this.equip = equip;
    }

}
