/*
 * Adds a bind id, bind type and bind status to the object type, id and name inherited from
 * E2EBaseObject. All six are strings, and NON_EMPTY leaves unset ones out of the JSON.
 */
package com.telvoria.e2eplatform.core.dto.common;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 两个业务对象之间的绑定关系
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class BindRelationDTO extends E2EBaseObject {

    private String bindId;
    private String bindType;
    private String bindStatus;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }
}
