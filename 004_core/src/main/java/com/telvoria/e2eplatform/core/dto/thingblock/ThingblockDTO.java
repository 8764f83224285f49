/*
 * Extends the base thingblock with its owner, creator, stakeholders, attachments and three lists
 * of nested ThingblockDTO objects, so one instance can carry a whole tree of defines, instances
 * and action nodes. Parents are referenced only by id strings, so serializing a tree moves
 * downward and reaches a parent object only if one is placed in a child list. NON_EMPTY leaves out
 * null or empty lists.
 */
package com.telvoria.e2eplatform.core.dto.thingblock;

import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ThingblockDTO extends ThingblockBaseDTO {
    /**
     * The two parent ids are independent: a child can name a parent define, a parent instance,
     * both or neither, and neither id is checked against that parent's child lists.
     */
    private String superThingblockInstanceId;
    private String superThingblockDefineId;

    /**所有者*/
    private CustomerDTO bizowner;
    /**创建者*/
    private CreatorDTO creator;
    /**角色和成员
     * 列表 (查询置灰，修改可编辑)*/
    private List<StakeholderDTO> stakeholders;

    /**子对象 {xxxx: xxx,xxxx: xxx...}*/
    private List<ThingblockDTO> childThingblockDefines;
    /**子对象 {xxxx: xxx,xxxx: xxx...}*/
    private List<ThingblockDTO> childThingblockInstances;
    /**动作定义*/
    private List<ThingblockDTO> tcnodeActions;
    /**文件*/
    private List<E2eDocDTO> attachmentList;

    public String getSuperThingblockInstanceId() {
        return superThingblockInstanceId;
    }

    public void setSuperThingblockInstanceId(String superThingblockInstanceId) {
        this.superThingblockInstanceId = superThingblockInstanceId;
    }

    public String getSuperThingblockDefineId() {
        return superThingblockDefineId;
    }

    public void setSuperThingblockDefineId(String superThingblockDefineId) {
        this.superThingblockDefineId = superThingblockDefineId;
    }

    public CustomerDTO getBizowner() {
        return bizowner;
    }

    public void setBizowner(CustomerDTO bizowner) {
        this.bizowner = bizowner;
    }

    public CreatorDTO getCreator() {
        return creator;
    }

    public void setCreator(CreatorDTO creator) {
        this.creator = creator;
    }

    public List<StakeholderDTO> getStakeholders() {
        return stakeholders;
    }

    /**
     * The setters keep the caller's list object rather than a copy, so later changes to that list
     * show through the getter.
     */
    public void setStakeholders(List<StakeholderDTO> stakeholders) {
        this.stakeholders = stakeholders;
    }

    public List<ThingblockDTO> getChildThingblockDefines() {
        return childThingblockDefines;
    }

    public void setChildThingblockDefines(List<ThingblockDTO> childThingblockDefines) {
        this.childThingblockDefines = childThingblockDefines;
    }

    public List<ThingblockDTO> getChildThingblockInstances() {
        return childThingblockInstances;
    }

    public void setChildThingblockInstances(List<ThingblockDTO> childThingblockInstances) {
        this.childThingblockInstances = childThingblockInstances;
    }

    public List<ThingblockDTO> getTcnodeActions() {
        return tcnodeActions;
    }

    /**
     * tcnodeActions reuses ThingblockDTO for action nodes, the type the base class numbers 4, but
     * nothing stops blocks of other types being added to it.
     */
    public void setTcnodeActions(List<ThingblockDTO> tcnodeActions) {
        this.tcnodeActions = tcnodeActions;
    }

    public List<E2eDocDTO> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<E2eDocDTO> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
