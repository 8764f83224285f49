/*
 * Holds the identity-card fields that HunangaUtils reads from the service's JSON reply. That
 * reader ignores unknown keys, so only these ten names are taken from the reply. HunangaUtils
 * treats an instance with a blank certificateNumber as no result. Because of NON_EMPTY, null or
 * empty values are left out when it is written as JSON.
 */
package com.telvoria.e2eplatform.core.context.hunanga;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class CertificateInfo implements Serializable {

    private String userName;
    /**
     * The only field HunangaUtils checks: a blank value makes getCertificateInfoByCode return
     * null.
     */
    private String certificateNumber;
    /**
     * Stored as one string, exactly as received; nothing here decodes it.
     */
    private String userPic;
    private String address;
    private String sex;
    private String ethnic;
    private String orgCode;
    private String orgName;
    /**
     * startTime and endTime are kept as received; nothing here parses them.
     */
    private String startTime;
    private String endTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
