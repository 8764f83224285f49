/*
 * Holds one device profile as a flat set of text fields that Jackson turns to and from JSON, on
 * top of the binding fields inherited from BindElementDTO. Because of NON_EMPTY, a field that is
 * null or an empty string is left out of the output, so a reader cannot tell those two cases
 * apart. Every value, even frame rates and times, is a String. Nothing here parses values, checks
 * ranges or relates one field to another, so callers own that validation.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 设备配置文件
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class EquipProfileDTO extends BindElementDTO {
    /**
     * Unlike the id setters of the other DTOs here that extend BindElementDTO, setProfileId only
     * stores this field and does not call setObjId, so the inherited objId keeps whatever value it
     * was given separately.
     */
    private String profileId;
    private String svrName;
    private String autoStart;
    /**
     * The main, sub and mobile groups each repeat the same three settings, one group per stream:
     * fps, video size and the An value. They are independent fields with no shared default between
     * groups.
     */
    private String mainFps;
    private String mainVideoSize;
    private String mainAn;
    private String subFps;
    private String subVideoSize;
    private String subAn;
    private String mobileFps;
    private String mobileVideoSize;
    private String mobileAn;
    private String pushdestIServer;
    private String videoRecordType;
    /**
     * vrBeginTime and vrEndTime are kept as raw text, and no format or ordering between the two is
     * enforced here.
     */
    private String vrBeginTime;
    private String vrEndTime;

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getSvrName() {
        return svrName;
    }

    public void setSvrName(String svrName) {
        this.svrName = svrName;
    }

    public String getAutoStart() {
        return autoStart;
    }

    public void setAutoStart(String autoStart) {
        this.autoStart = autoStart;
    }

    public String getMainFps() {
        return mainFps;
    }

    public void setMainFps(String mainFps) {
        this.mainFps = mainFps;
    }

    public String getMainVideoSize() {
        return mainVideoSize;
    }

    public void setMainVideoSize(String mainVideoSize) {
        this.mainVideoSize = mainVideoSize;
    }

    public String getMainAn() {
        return mainAn;
    }

    public void setMainAn(String mainAn) {
        this.mainAn = mainAn;
    }

    public String getSubFps() {
        return subFps;
    }

    public void setSubFps(String subFps) {
        this.subFps = subFps;
    }

    public String getSubVideoSize() {
        return subVideoSize;
    }

    public void setSubVideoSize(String subVideoSize) {
        this.subVideoSize = subVideoSize;
    }

    public String getSubAn() {
        return subAn;
    }

    public void setSubAn(String subAn) {
        this.subAn = subAn;
    }

    public String getMobileFps() {
        return mobileFps;
    }

    public void setMobileFps(String mobileFps) {
        this.mobileFps = mobileFps;
    }

    public String getMobileVideoSize() {
        return mobileVideoSize;
    }

    public void setMobileVideoSize(String mobileVideoSize) {
        this.mobileVideoSize = mobileVideoSize;
    }

    public String getMobileAn() {
        return mobileAn;
    }

    public void setMobileAn(String mobileAn) {
        this.mobileAn = mobileAn;
    }

    public String getPushdestIServer() {
        return pushdestIServer;
    }

    public void setPushdestIServer(String pushdestIServer) {
        this.pushdestIServer = pushdestIServer;
    }

    public String getVideoRecordType() {
        return videoRecordType;
    }

    public void setVideoRecordType(String videoRecordType) {
        this.videoRecordType = videoRecordType;
    }

    public String getVrBeginTime() {
        return vrBeginTime;
    }

    public void setVrBeginTime(String vrBeginTime) {
        this.vrBeginTime = vrBeginTime;
    }

    public String getVrEndTime() {
        return vrEndTime;
    }

    public void setVrEndTime(String vrEndTime) {
        this.vrEndTime = vrEndTime;
    }
}
