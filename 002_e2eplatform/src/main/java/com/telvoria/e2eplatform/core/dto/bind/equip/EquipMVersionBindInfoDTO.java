/*
 * Binds an equipment record directly to an equipment model version. ModelVersionBindInfoDTO, by
 * contrast, binds a model to a model version.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelVerDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class EquipMVersionBindInfoDTO extends BindRelationDTO {

    public EquipMVersionBindInfoDTO() {
    }

    private EquipDTO equip;

    /**
     * Nothing here checks that this version belongs to the model the equipment is bound to in a
     * separate binding.
     */
    private EquipModelVerDTO equipModelVer;

    public EquipDTO getEquip() {
        return this.equip;
    }

    public void setEquip(EquipDTO equip) {
        this.equip = equip;
    }

    public EquipModelVerDTO getEquipModelVer() {
        return this.equipModelVer;
    }

    public void setEquipModelVer(EquipModelVerDTO equipModelVer) {
        this.equipModelVer = equipModelVer;
    }

}
