/*
 * Pairs a pack code with an equipment record as one binding. Null sides are omitted from the JSON.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.PackCodeDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PackCodeDeviceBindInfoDTO extends BindRelationDTO {

    public PackCodeDeviceBindInfoDTO() {
    }

    /**
     * The lower-case c in packcode makes the JSON key "packcode". The getter and setter use the
     * same spelling.
     */
    private PackCodeDTO packcode;

    private EquipDTO equip;

    public PackCodeDTO getPackcode() {
        return this.packcode;
    }

    public void setPackcode(PackCodeDTO packcode) {
        this.packcode = packcode;
    }

    public EquipDTO getEquip() {
        return this.equip;
    }

    public void setEquip(EquipDTO equip) {
        this.equip = equip;
    }

}
