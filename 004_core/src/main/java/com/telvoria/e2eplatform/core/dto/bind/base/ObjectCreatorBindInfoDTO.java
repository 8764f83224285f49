/*
 * Records who created or operated on an object node: the bound node, the creator's account, and
 * flat strings for the device and terminal serials, operator identity, department, time, memo and
 * token, plus whatever BindRelationDTO adds. Each property is a plain getter and setter pair with
 * no checks, and NON_EMPTY inclusion drops any null or empty value from the JSON, so operator
 * details that were never set do not appear.
 */
package com.telvoria.e2eplatform.core.dto.bind.base;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 创建者绑定信息类
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ObjectCreatorBindInfoDTO extends BindRelationDTO {
    /**
     * 创建者绑定的对象节点
     */
    private BindElementDTO objNode;

    /**
     * 创建者对象
     */
    private AccountDTO account;

    /**
     * 操作设备串号
     */
    private String operateEquipSn;

    /**
     * 操作端sn
     */
    private String operateYoupieSn;

    /**
     * 操作者 ID
     */
    private String creatorId;

    /**
     * 操作者昵称
     */
    private String creatorName;

    /**
     * 操作者部门ID
     */
    private String operateOrganId;

    /**
     * 操作者部门名称
     */
    private String operateOrganName;

    /**
     * 操作时间
     */
    private String operateTime;

    /**
     * 操作备注
     */
    private String operateMemo;

    /**
     * 操作token
     */
    private String token;

    public BindElementDTO getObjNode() {
        return objNode;
    }

    public void setObjNode(BindElementDTO objNode) {
        this.objNode = objNode;
    }

    public AccountDTO getAccount() {
        return account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public String getOperateEquipSn() {
        return operateEquipSn;
    }

    public void setOperateEquipSn(String operateEquipSn) {
        this.operateEquipSn = operateEquipSn;
    }

    public String getOperateYoupieSn() {
        return operateYoupieSn;
    }

    public void setOperateYoupieSn(String operateYoupieSn) {
        this.operateYoupieSn = operateYoupieSn;
    }

    /**
     * creatorId and creatorName are stored apart from account, and nothing in this class keeps
     * them in step, so a caller that sets one should set the matching values itself.
     */
    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getOperateOrganId() {
        return operateOrganId;
    }

    public void setOperateOrganId(String operateOrganId) {
        this.operateOrganId = operateOrganId;
    }

    public String getOperateOrganName() {
        return operateOrganName;
    }

    public void setOperateOrganName(String operateOrganName) {
        this.operateOrganName = operateOrganName;
    }

    /**
     * The time is kept as a String with no format enforced; the patterns in
     * CommonConstant.DateFormat are the ones this code defines, but nothing ties this field to
     * them.
     */
    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOperateMemo() {
        return operateMemo;
    }

    public void setOperateMemo(String operateMemo) {
        this.operateMemo = operateMemo;
    }

    public String getToken() {
        return token;
    }

    /**
     * The token is held and serialized like any other string field, so it appears in the JSON
     * output whenever it is non-empty.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
