/*
 * Holds one account's login, identity and organization data for JSON exchange. setAccountId also
 * copies the id into the inherited objId. All other setters store their string as given, times
 * included, with no format check. StandIn builds instances that set only accountName and password,
 * and because of NON_EMPTY the other fields then stay out of the request body.
 */
package com.telvoria.e2eplatform.core.dto.people;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class AccountDTO extends BindElementDTO {

    private String accountId;
    private String accountName;
    private String password;
    /**
     * userName, sex, ethnic, certificateNumber, address, userPic, orgCode, orgName, startTime and
     * endTime have the same names as CertificateInfo's fields, so both classes use the same JSON
     * keys for them.
     */
    private String userName;
    private String mobilePhone;
    private String sex;
    private String ethnic;
    /**
     * StandIn.account sets certificateType together with certificateNumber; no rule in this class
     * ties the two.
     */
    private String certificateType;
    private String certificateNumber;
    private String address;
    private String userPic;
    private String orgCode;
    private String orgName;
    /**
     * startTime, endTime and createTime are plain strings; nothing here parses or orders them.
     */
    private String startTime;
    private String endTime;
    private String createTime;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
        // Keeps the inherited objId equal to accountId whenever this setter runs, including when
        // Jackson reads an accountId key.
        this.setObjId(accountId);
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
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

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
