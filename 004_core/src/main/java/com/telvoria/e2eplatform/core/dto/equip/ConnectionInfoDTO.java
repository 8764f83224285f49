/*
 * Gathers what is known about one connection: the token and its timing, the calling application,
 * and the account with nested AccountDTO and AccountFeatureDTO. It also holds organisation and
 * customer, the iserver fields, link addresses, a target object, a PeripherDTO, and district and
 * geographic details. Every setter only stores its argument, and no field is derived from another.
 * Keeping related fields consistent, such as accountId and account, is up to the caller.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.telvoria.e2eplatform.core.dto.location.DistrictInfoDTO;
import com.telvoria.e2eplatform.core.dto.location.GeographicInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountFeatureDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * 通讯环境信息：令牌及其所属的应用、账号、机构和设备
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ConnectionInfoDTO implements Serializable {

    private String token;
    /**
     * Times are kept as strings with no parsing, so their format is whatever the writer put in.
     */
    private String tokenValidTime;
    private String lastAccessTime;
    /**
     * Despite the name, this is also a String, and nothing here keeps it in step with
     * lastAccessTime.
     */
    private String lastAccessTimeLong;
    private String connBeginTime;
    /**
     * Status is a free-form string, and no set of allowed values is enforced here.
     */
    private String status;
    private String appType;
    private String appId;
    private String appName;
    private String appVer;
    private String userAgent;
    private String accountId;
    /**
     * A second account id is stored independently of accountId, and neither setter touches the
     * other.
     */
    private String accountId2;
    private String accountName;
    private String userName;
    /**
     * The nested account is stored by reference, so later changes to that object show through this
     * one.
     */
    private AccountDTO account;
    private AccountFeatureDTO accountFeature;
    private String organId;
    private String organName;
    private String customerId;
    private String customerName;
    /**
     * The three iserver fields are independent strings, and the CDN type is not derived from the
     * type.
     */
    private String iserverSn;
    private String iserverType;
    private String iserverCDNType;
    private String connLink;
    /**
     * Two link addresses sit beside connLink, and nothing here chooses one over the other.
     */
    private String linkAddress;
    private String linkAddress2;
    /**
     * These are declared here rather than inherited, since this class extends nothing but Object,
     * so a setter in E2EBaseObject does not reach them.
     */
    private String objType;
    private String objId;
    /**
     * For Java serialization to succeed, each non-null nested object, such as this PeripherDTO,
     * must itself be Serializable.
     */
    private PeripherDTO peripher;
    private DistrictInfoDTO districtInfo;
    private GeographicInfoDTO geoInfo;

    public String getToken() {
        return token;
    }

    /**
     * The token is stored as given, with no trimming or check, and tokenValidTime is not updated
     * along with it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenValidTime() {
        return tokenValidTime;
    }

    public void setTokenValidTime(String tokenValidTime) {
        this.tokenValidTime = tokenValidTime;
    }

    public String getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(String lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public String getLastAccessTimeLong() {
        return lastAccessTimeLong;
    }

    public void setLastAccessTimeLong(String lastAccessTimeLong) {
        this.lastAccessTimeLong = lastAccessTimeLong;
    }

    public String getConnBeginTime() {
        return connBeginTime;
    }

    public void setConnBeginTime(String connBeginTime) {
        this.connBeginTime = connBeginTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId2() {
        return accountId2;
    }

    public void setAccountId2(String accountId2) {
        this.accountId2 = accountId2;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public AccountDTO getAccount() {
        return account;
    }

    /**
     * Setting the account does not copy its id into accountId, so both must be set if both are
     * read.
     */
    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public AccountFeatureDTO getAccountFeature() {
        return accountFeature;
    }

    public void setAccountFeature(AccountFeatureDTO accountFeature) {
        this.accountFeature = accountFeature;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIserverSn() {
        return iserverSn;
    }

    public void setIserverSn(String iserverSn) {
        this.iserverSn = iserverSn;
    }

    public String getIserverType() {
        return iserverType;
    }

    public void setIserverType(String iserverType) {
        this.iserverType = iserverType;
    }

    public String getIserverCDNType() {
        return iserverCDNType;
    }

    public void setIserverCDNType(String iserverCDNType) {
        this.iserverCDNType = iserverCDNType;
    }

    public String getConnLink() {
        return connLink;
    }

    public void setConnLink(String connLink) {
        this.connLink = connLink;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getLinkAddress2() {
        return linkAddress2;
    }

    public void setLinkAddress2(String linkAddress2) {
        this.linkAddress2 = linkAddress2;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public PeripherDTO getPeripher() {
        return peripher;
    }

    /**
     * The reference is stored as given. A null clears it, and NON_EMPTY then omits it from the
     * JSON.
     */
    public void setPeripher(PeripherDTO peripher) {
        this.peripher = peripher;
    }

    public DistrictInfoDTO getDistrictInfo() {
        return districtInfo;
    }

    public void setDistrictInfo(DistrictInfoDTO districtInfo) {
        this.districtInfo = districtInfo;
    }

    public GeographicInfoDTO getGeoInfo() {
        return geoInfo;
    }

    public void setGeoInfo(GeographicInfoDTO geoInfo) {
        this.geoInfo = geoInfo;
    }
}
