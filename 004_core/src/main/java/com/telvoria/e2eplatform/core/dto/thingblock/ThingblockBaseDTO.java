/*
 * Holds the shared attributes of a thingblock, the unit the field comments number as order, task,
 * work order or action, for JSON exchange and Java serialization. It records identity, scope and
 * type codes, ordering rules for stakeholders and keynodes, a packed keynode progress string, a
 * status code with its display text, and action fields that hold release, modify, complete, cancel
 * and auto-transition rules as text. The class only stores these strings: no state machine, code
 * lookup or expression evaluation runs here. status and statusDisp are set separately, so callers
 * must keep them matched. ThingblockDTO extends this class with the tree and people links.
 */
package com.telvoria.e2eplatform.core.dto.thingblock;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * NON_EMPTY omits null and empty-string fields on output, so a block whose memo is "" serializes
 * without a memo key.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ThingblockBaseDTO extends BindElementDTO implements Serializable{

    private String thingblockId;
    /**1:订单 2：任务 3：工单 4：动作 */
    private String thingblockType;
    private String thingblockName;
    private String describe;
    /**
     * limitCondition has no documented format and is stored verbatim.
     */
    private String limitCondition;
    /**
     * BOSS
     *     1 任务项目模板 Task1PrjTemplate
     * 合作伙伴
     *     2 任务项目实例 Task2PrjInstance
     * 客户
     *     3 工单项目模板 Workorder3PrjTemplate
     *     4 工单子配置项目实例 Workorder4CfgItemInstance
     * */
    private String blockScope;
    /**
     * BOSS
     *     1 BOSS
     * 合作伙伴
     *     1 BOSS
     *     2 分公司/合作伙伴L2企业
     *     3 部门/合作伙伴部门
     *     4 合作伙伴排除的部门
     * 客户
     *     1 BOSS
     *     2 分公司/合作伙伴L2企业
     *     3 部门/合作伙伴部门
     *     4 合作伙伴排除的部门
     *     5 客户L2企业
     *     6 客户L3部门
     *     7 客户L4部门
     *     8 客户排除的部门
     * */
    private String blockType;
    /**
     * blockType2, singleton and instance carry no value list here; they are free text stored
     * alongside blockType and are not cross-checked with it.
     */
    private String blockType2;
    private String singleton;
    private String instance;

    /**干系人顺序
     * 1 先责任人后干系人
     * 2 并行*/
    private String stakeholderOrder;
    /**关键点顺序
     * 1 先发动者后接收者
     * 2 并行*/
    private String keynodeOrder;

    /** 关键点索引
     * 最多6位，可预留支持10个关键点的范围。
     * 0-5 第一个关键点 | 6-11 第二个关键点 | 12-17 第三个关键点……
     * 初始化为否：000 001 000 000 000 000
     * 发出去后为：001 001 000 000 000 000
     * 收到以后为：011 001 000 000 000 000
     * or是0按照00，and是1按照11
     */
    private String keynodeIndex;

    /**角色成员订单内状态
     * 1 未开始
     * 2 待执行
     * 3 执行中
     * 4 已完成
     * order_milestone_action_status
     * */
    private String status;
    /**状态中文描述*/
    private String statusDisp;
    /**
     * memo is free text and plays no part in status handling here.
     */
    private String memo;
    /** 发布动作(引起状态将变为待执行2)：
     *   boss受邀的bizApplyReceived+bizApplyEstablish
     *   boss自己发布api/biz/publish
     *   受邀合作伙伴bizApplyEstablish
     *   合作伙伴自己发布api/biz/publish
     *   客户自己发布/api/biz/publish
     * */
    private String blockActionRelease;
    /**
     * Thingblock数据模式
     * $ref: BossRootElementDTO
     * */
    private String blockActionDataSchema;
    /**
     * ThingblockBaseDTO + extend
     * */
    private String blockActionData;
    /**修改Thingblock
     * $ref: ThingblockBaseDTO*/
    private String blockActionModify;
    /**
     * 完成动作*/
    private String blockActionComplete;
    /**
     * 撤销动作*/
    private String blockActionCancel;
    /**
     * transitionGuard
     * transitionActionAutoRelease
     * #presenceCompare("W1.W2",3,actionId/actionStatusTime);
     * #stakeholderAssigned();#keynodeArrive()
     * */
    private String blockActionAutoRelease;
    /**
     * 自动完成动作：actionId/actionComplete
     * 子状态到达某阶段，该状态自动完成
     * 当转移动作一个条件时，无需guard条件，直接事件触发的动作链
     *  子状态1：final1;
     *  子状态2：common
     */
    private String blockActionAutoComplete;


    public String getThingblockId() {
        return thingblockId;
    }

    public void setThingblockId(String thingblockId) {
        // Copies the id into the inherited objId through setObjId, so the generic id and
        // thingblockId match after this call; setting objId alone leaves thingblockId unchanged.
        this.thingblockId = thingblockId;
        this.setObjId(thingblockId);
    }

    public String getThingblockType() {
        return thingblockType;
    }

    public void setThingblockType(String thingblockType) {
        this.thingblockType = thingblockType;
    }

    public String getThingblockName() {
        return thingblockName;
    }

    public void setThingblockName(String thingblockName) {
        this.thingblockName = thingblockName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getLimitCondition() {
        return limitCondition;
    }

    public void setLimitCondition(String limitCondition) {
        this.limitCondition = limitCondition;
    }

    public String getBlockScope() {
        return blockScope;
    }

    /**
     * blockScope and blockType are set separately, so a combination the field comments rule out,
     * such as scope 1 with type 5, is still accepted.
     */
    public void setBlockScope(String blockScope) {
        this.blockScope = blockScope;
    }

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public String getBlockType2() {
        return blockType2;
    }

    public void setBlockType2(String blockType2) {
        this.blockType2 = blockType2;
    }

    public String getSingleton() {
        return singleton;
    }

    public void setSingleton(String singleton) {
        this.singleton = singleton;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public String getStakeholderOrder() {
        return stakeholderOrder;
    }

    public void setStakeholderOrder(String stakeholderOrder) {
        this.stakeholderOrder = stakeholderOrder;
    }

    public String getKeynodeOrder() {
        return keynodeOrder;
    }

    /**
     * Both order fields take the codes 1 or 2 as text, and any other value is stored unchanged.
     */
    public void setKeynodeOrder(String keynodeOrder) {
        this.keynodeOrder = keynodeOrder;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores only the code; statusDisp is not derived from it, so after changing status from 2 to
     * 3 a caller must also update statusDisp or the two will disagree.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBlockActionRelease() {
        return blockActionRelease;
    }

    /**
     * Storing a release action does not move status to 2; that transition must be written
     * separately through setStatus.
     */
    public void setBlockActionRelease(String blockActionRelease) {
        this.blockActionRelease = blockActionRelease;
    }

    public String getBlockActionDataSchema() {
        return blockActionDataSchema;
    }

    /**
     * Stores the schema reference as text, and blockActionData is not validated against it.
     */
    public void setBlockActionDataSchema(String blockActionDataSchema) {
        this.blockActionDataSchema = blockActionDataSchema;
    }

    public String getBlockActionComplete() {
        return blockActionComplete;
    }

    public void setBlockActionComplete(String blockActionComplete) {
        this.blockActionComplete = blockActionComplete;
    }

    public String getBlockActionCancel() {
        return blockActionCancel;
    }

    public void setBlockActionCancel(String blockActionCancel) {
        this.blockActionCancel = blockActionCancel;
    }

    public String getKeynodeIndex() {
        return keynodeIndex;
    }

    /**
     * Accepts any string. The six-characters-per-keynode layout in the field comment is neither
     * built nor length-checked here, so a value of the wrong length is kept as given.
     */
    public void setKeynodeIndex(String keynodeIndex) {
        this.keynodeIndex = keynodeIndex;
    }

    public String getStatusDisp() {
        return statusDisp;
    }

    public void setStatusDisp(String statusDisp) {
        this.statusDisp = statusDisp;
    }

    public String getBlockActionAutoRelease() {
        return blockActionAutoRelease;
    }

    /**
     * The guard expressions shown in the field comment, such as #keynodeArrive(), are only stored;
     * this class does not evaluate them.
     */
    public void setBlockActionAutoRelease(String blockActionAutoRelease) {
        this.blockActionAutoRelease = blockActionAutoRelease;
    }

    public String getBlockActionAutoComplete() {
        return blockActionAutoComplete;
    }

    public void setBlockActionAutoComplete(String blockActionAutoComplete) {
        this.blockActionAutoComplete = blockActionAutoComplete;
    }

    public String getBlockActionModify() {
        return blockActionModify;
    }

    public void setBlockActionModify(String blockActionModify) {
        this.blockActionModify = blockActionModify;
    }

    public String getBlockActionData() {
        return blockActionData;
    }

    public void setBlockActionData(String blockActionData) {
        this.blockActionData = blockActionData;
    }
}
