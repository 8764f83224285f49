/*
 * Describes one organisation node for JSON exchange: a BOSS, head office, branch, department or
 * customer. It holds identity, contact data, images, parent and child links, leader details, and
 * linked customer and SVP account objects. The tree shape is carried only as text, the parent by
 * prdOrganId and prdOrganName and the children as one comma-joined name string, so nothing here
 * walks or checks the hierarchy. NON_EMPTY drops null and empty values when serializing, and every
 * attribute, including level and head count, is a String that is neither parsed nor validated.
 */
package com.telvoria.e2eplatform.core.dto.people;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 部门/公司
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class OrganDTO extends BindElementDTO {

    /**组织ID*/
    private String organId;
    /** 组织形态:
     *   ENT：BOSS
     *   其他：总公司，分公司，部门
     * */
    private String organForm;
    /**组织级别:
     *   1：BOSS
     *   2：总公司
     *   3+：分公司，部门
     * */
    private String organLevel;
    /**组织类型
     * 客户
     * 服务商:
     *   售前
     *   研发
     *   中心
     *   分布式研发
     *   测试
     *   实施
     *   渠道
     *   驻场运维
     *   远程运维
     *   售后
     *   销售
     *   运输
     * */
    private String organType;
    /**组织名称*/
    private String organName;
    /**组织描述*/
    private String organDesc;
    /**地址*/
    private String address;
    /**电话*/
    private String phone;
    /**定位*/
    private String location;
    /**图片URL*/
    private String logo;
    /**首页图片URL*/
    private String mainPic;
    /**父服务商ID
     * 创建子服务商时的父服务商
     * */
    private String prdOrganId;
    /**父组织名称*/
    private String prdOrganName;
    /**多个子组织用逗号隔开*/
    private String cldOrganName;
    /**服务商可以向客户发展自己的子客户(邀请码方式)，此处体现以下信息*/
    private String leaderId;
    /**
     * The leader fields are independent strings; setting leaderId does not fill in name, position
     * or phones, so callers must keep them consistent.
     */
    private String leaderName;
    private String leaderPosition;
    private String leaderPhone;
    private String leaderTel;
    /**
     * peopleNumber is text, so a count of 12 arrives as "12" and any arithmetic must parse it
     * first.
     */
    private String peopleNumber;
    /**
     * customerId and the nested customer object are separate fields, and neither setter updates
     * the other.
     */
    private String customerId;
    /**
     * organStatus has no value list in this class, so whatever code is stored passes through
     * unchanged.
     */
    private String organStatus;
    private String iserverSn;

    /**
     * The nested customer and svp objects are serialized inline under their own keys and omitted
     * when null.
     */
    private CustomerDTO customer;
    /**直接SVP，只放平台URL*/
    private AccountDTO svp;



    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        // Also copies the id into the inherited objId, so the generic id used by BindElementDTO
        // follows organId whenever this setter runs.
        this.organId = organId;
        this.setObjId(organId);
    }

    public String getOrganType() {
        return organType;
    }

    /**
     * organType, organForm and organLevel are set independently. The pairing their field comments
     * describe, such as ENT with level 1, is not enforced, so a caller can store a contradictory
     * mix.
     */
    public void setOrganType(String organType) {
        this.organType = organType;
    }

    public String getOrganForm() {
        return organForm;
    }

    public void setOrganForm(String organForm) {
        this.organForm = organForm;
    }

    public String getOrganLevel() {
        return organLevel;
    }

    public void setOrganLevel(String organLevel) {
        this.organLevel = organLevel;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getOrganDesc() {
        return organDesc;
    }

    public void setOrganDesc(String organDesc) {
        this.organDesc = organDesc;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPrdOrganName() {
        return prdOrganName;
    }

    public void setPrdOrganName(String prdOrganName) {
        this.prdOrganName = prdOrganName;
    }

    public String getCldOrganName() {
        return cldOrganName;
    }

    /**
     * Expects the child names already joined with commas, for example "Sales,Support"; no
     * splitting, trimming or duplicate check happens here.
     */
    public void setCldOrganName(String cldOrganName) {
        this.cldOrganName = cldOrganName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderPosition() {
        return leaderPosition;
    }

    public void setLeaderPosition(String leaderPosition) {
        this.leaderPosition = leaderPosition;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public String getLeaderTel() {
        return leaderTel;
    }

    public void setLeaderTel(String leaderTel) {
        this.leaderTel = leaderTel;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getOrganStatus() {
        return organStatus;
    }

    public void setOrganStatus(String organStatus) {
        this.organStatus = organStatus;
    }

    public String getIserverSn() {
        return iserverSn;
    }

    public void setIserverSn(String iserverSn) {
        this.iserverSn = iserverSn;
    }

    public String getPrdOrganId() {
        return prdOrganId;
    }

    /**
     * Sets only the parent id; prdOrganName is a separate field and is not looked up or updated.
     */
    public void setPrdOrganId(String prdOrganId) {
        this.prdOrganId = prdOrganId;
    }

    public CustomerDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    public AccountDTO getSvp() {
        return svp;
    }

    public void setSvp(AccountDTO svp) {
        this.svp = svp;
    }
}
