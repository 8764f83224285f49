/*
 * Binds an equipment model to one of its versions. It is the model-level counterpart of
 * EquipMVersionBindInfoDTO, which ties a single equipment record to a version.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipModelVerDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ModelVersionBindInfoDTO extends BindRelationDTO {

    public ModelVersionBindInfoDTO() {
    }

    private EquipModelDTO equipModel;

    /**
     * The version is not checked against equipModel here. A version of another model can be stored
     * without error.
     */
    private EquipModelVerDTO equipModelVer;

    public EquipModelDTO getEquipModel() {
        return this.equipModel;
    }

    public void setEquipModel(EquipModelDTO equipModel) {
        this.equipModel = equipModel;
    }

    public EquipModelVerDTO getEquipModelVer() {
        return this.equipModelVer;
    }

    public void setEquipModelVer(EquipModelVerDTO equipModelVer) {
        this.equipModelVer = equipModelVer;
    }

}
