/*
 * A version of an equipment model, carrying the model's id, type, code and name next to its own
 * version code, name and status. Only setMversionId writes through to the inherited objId;
 * setModelId is a plain setter here, unlike in EquipModelDTO, so objId names the version.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class EquipModelVerDTO extends BindElementDTO {

    private String mversionId;
    private String modelId;
    private String equipmentType;
    private String modelCode;
    private String modelName;
    private String mversionCode;
    private String mversionName;
    private String mversionStatus;

    public String getMversionId() {
        return mversionId;
    }

    /**
     * Copies the version id into objId; a later setObjId leaves mversionId unchanged.
     */
    public void setMversionId(String mversionId) {
        this.mversionId = mversionId;
        this.setObjId(mversionId);
    }

    public String getModelId() {
        return modelId;
    }

    /**
     * Leaves objId alone, so setting the model id after the version id keeps objId as the version
     * id.
     */
    public void setModelId(String modelId) {
        this.modelId = modelId;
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

    public String getMversionCode() {
        return mversionCode;
    }

    public void setMversionCode(String mversionCode) {
        this.mversionCode = mversionCode;
    }

    public String getMversionName() {
        return mversionName;
    }

    public void setMversionName(String mversionName) {
        this.mversionName = mversionName;
    }

    public String getMversionStatus() {
        return mversionStatus;
    }

    public void setMversionStatus(String mversionStatus) {
        this.mversionStatus = mversionStatus;
    }
}
