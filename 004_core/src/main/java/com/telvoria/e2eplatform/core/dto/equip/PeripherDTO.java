/*
 * Carries the fields of EquipDTO plus a device model; because of NON_EMPTY, a null or empty model
 * is left out of the JSON.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class PeripherDTO extends EquipDTO {

    private String deviceModel;

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
