/*
 * Equipment model record whose fields are all strings. Setting modelId also sets the objId
 * inherited from BindElementDTO, but a later setObjId leaves modelId as it was, as ObjIdLinkTest
 * checks.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_EMPTY drops null fields and empty strings from the JSON, so an unset field is absent rather
 * than null.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class EquipModelDTO extends BindElementDTO {

    private String modelId;
    private String equipmentType;
    private String modelCode;
    private String modelName;
    private String modelStatus;

    public String getModelId() {
        return modelId;
    }

    /**
     * The id is copied into objId as well, so code reading only the inherited objId still sees
     * this model's id.
     */
    public void setModelId(String modelId) {
        this.modelId = modelId;
        this.setObjId(modelId);
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelStatus() {
        return modelStatus;
    }

    public void setModelStatus(String modelStatus) {
        this.modelStatus = modelStatus;
    }
}
