/*
 * Describes one piece of equipment on top of BindElementDTO. It holds serial number, name, type,
 * status, model and model version, network address, online state and a list of selected ids. Its
 * one piece of behaviour is that setting the serial number also sets the inherited object id.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class EquipDTO extends BindElementDTO {

    private String equipSn;
    private String equipName;
    private String equipType;
    /**
     * Equipment status and online status are separate fields, and neither setter updates the
     * other.
     */
    private String equipmentStatus;
    private String modelCode;
    private String modelName;
    private String mversionCode;
    private String mversionName;
    private String ip;
    /**
     * IP and port are strings, and the port is not parsed or range-checked here.
     */
    private String port;
    private String onlineStatus;
    /**
     * The list is stored by reference as given. NON_EMPTY leaves an empty list out of the JSON
     * just like null.
     */
    private List<String> selIds;

    public String getEquipSn() {
        return equipSn;
    }

    public void setEquipSn(String equipSn) {
        this.equipSn = equipSn;
        // After this call, objId equals the serial, even when it is null. A later setObjId can
        // make them differ. When Jackson reads JSON holding both keys, whichever setter it calls
        // last decides objId.
        this.setObjId(equipSn);
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public String getEquipType() {
        return equipType;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    public String getEquipmentStatus() {
        return equipmentStatus;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public List<String> getSelIds() {
        return selIds;
    }

    public void setSelIds(List<String> selIds) {
        this.selIds = selIds;
    }
}
