/*
 * Describes one function of an app as a bindable element. It holds the function's id, a superior
 * id, display data, a state, an order number, and action bean and action event names. Every value
 * is a String with a plain getter and setter. NON_EMPTY keeps unset or empty values out of the
 * JSON.
 */
package com.telvoria.e2eplatform.core.dto.app;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The parent is BindElementDTO, so an instance can be placed in any field typed as that parent,
 * such as the element of PackCodeLinkBindInfoDTO.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AppFunctionDTO extends BindElementDTO {

    /**功能ID */
    private String functionId;

    /**功能类型 */
    private String functionType;

    /**功能名称 */
    private String functionName;

    /**上级功能 */
    private String superiorId;

    /**功能小图标 */
    private String iconUrl;

    /**功能地址 */
    private String functionUrl;

    /**功能展示名称 */
    private String showName;

    /**功能状态 */
    private String functionState;

    /**排序编号 */
    private String porder;

    /**操作对象类型 */
    private String objectClass;

    /**操作动作Bean */
    private String actionBean;

    /**操作动作事件 */
    private String actionEvent;

    /**接口描述 */
    private String memo;

    /**是否跨业务系统 */
    private String crossProject;

    /**操作范围 */
    private String operationArea;

    /**操作对象    app */
    private String operationObject;

    /**
     * 功能ID
     */
    public String getFunctionId() {
        return this.functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    /**
     * 功能类型
     */
    public String getFunctionType() {
        return this.functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    /**
     * 功能名称
     */
    public String getFunctionName() {
        return this.functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * 上级功能
     */
    public String getSuperiorId() {
        return this.superiorId;
    }

    public void setSuperiorId(String superiorId) {
        // Setting this to null or to "" leaves the superior id out of the JSON in both cases, so
        // the two cannot be told apart after a round trip.
        this.superiorId = superiorId;
    }

    /**
     * 功能小图标
     */
    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 功能地址
     */
    public String getFunctionUrl() {
        return this.functionUrl;
    }

    public void setFunctionUrl(String functionUrl) {
        this.functionUrl = functionUrl;
    }

    /**
     * 功能展示名称
     */
    public String getShowName() {
        return this.showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * 功能状态
     */
    public String getFunctionState() {
        return this.functionState;
    }

    public void setFunctionState(String functionState) {
        this.functionState = functionState;
    }

    /**
     * 排序编号
     */
    public String getPorder() {
        return this.porder;
    }

    public void setPorder(String porder) {
        // No parsing happens here, so a non-numeric order such as "a1" is accepted and stored.
        this.porder = porder;
    }

    /**
     * 操作对象类型
     */
    public String getObjectClass() {
        return this.objectClass;
    }

    public void setObjectClass(String objectClass) {
        this.objectClass = objectClass;
    }

    /**
     * 操作动作Bean
     */
    public String getActionBean() {
        return this.actionBean;
    }

    public void setActionBean(String actionBean) {
        this.actionBean = actionBean;
    }

    /**
     * 操作动作事件
     */
    public String getActionEvent() {
        return this.actionEvent;
    }

    public void setActionEvent(String actionEvent) {
        this.actionEvent = actionEvent;
    }

    /**
     * 接口描述
     */
    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 是否跨业务系统
     */
    public String getCrossProject() {
        return this.crossProject;
    }

    public void setCrossProject(String crossProject) {
        this.crossProject = crossProject;
    }

    /**
     * 操作范围
     */
    public String getOperationArea() {
        return this.operationArea;
    }

    public void setOperationArea(String operationArea) {
        this.operationArea = operationArea;
    }

    /**
     * 操作对象     app
     */
    public String getOperationObject() {
        return this.operationObject;
    }

    public void setOperationObject(String operationObject) {
        this.operationObject = operationObject;
    }

}
