/*
 * Carries one binding between an object node and the customer it belongs to, on top of the fields
 * inherited from BindRelationDTO; with NON_EMPTY inclusion, Jackson leaves out either property
 * when it is null or empty, so a payload may omit the node or the customer.
 */
package com.telvoria.e2eplatform.core.dto.bind.base;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 对象归属客户业务绑定信息类
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ObjectBizownerBindInfoDTO extends BindRelationDTO {
    /**
     * 业务主体绑定的对象节点
     */
    private BindElementDTO objNode;

    /**
     * 客户对象
     */
    private CustomerDTO customer;

    public BindElementDTO getObjNode() {
        return objNode;
    }

    public void setObjNode(BindElementDTO objNode) {
        this.objNode = objNode;
    }

    public CustomerDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }
}
