/*
 * Binds an equipment record to an equipment model. Each is held as a full DTO and omitted from the
 * JSON when null.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class EquipModelBindInfoDTO extends BindRelationDTO {

    /**
     * Jackson needs this constructor to create the instance before it sets equip and equipModel
     * from the JSON.
     */
    public EquipModelBindInfoDTO() {
    }

    private EquipDTO equip;

    private EquipModelDTO equipModel;

    public EquipDTO getEquip() {
        return this.equip;
    }

    public void setEquip(EquipDTO equip) {
        this.equip = equip;
    }

    public EquipModelDTO getEquipModel() {
        return this.equipModel;
    }

    public void setEquipModel(EquipModelDTO equipModel) {
        this.equipModel = equipModel;
    }

}
