/*
 * Binds an equipment record to an equipment profile as one relation. Null sides are dropped from
 * the JSON output.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipProfileDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class EquipProfileBindInfoDTO extends BindRelationDTO {

    public EquipProfileBindInfoDTO() {
    }

    private EquipDTO equip;

    private EquipProfileDTO equipProfile;

    public EquipDTO getEquip() {
        return this.equip;
    }

    public void setEquip(EquipDTO equip) {
        this.equip = equip;
    }

    public EquipProfileDTO getEquipProfile() {
        return this.equipProfile;
    }

    public void setEquipProfile(EquipProfileDTO equipProfile) {
        // Keeps the given reference, so one profile object can be shared by many bindings. A
        // change to it shows in each of them.
        this.equipProfile = equipProfile;
    }

}
