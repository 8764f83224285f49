/*
 * Holds object type, id and name as strings with plain accessors. Being Serializable lets
 * subclasses such as BindRelationDTO go through Java serialization, and NON_EMPTY drops null or
 * empty fields from the JSON. Nothing here checks or derives a value, so callers set all three
 * themselves.
 */
package com.telvoria.e2eplatform.core.dto.common;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * 所有业务对象的基类：对象类型、对象ID、对象名称
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class E2EBaseObject implements Serializable {

    private String objType;
    private String objId;
    private String objName;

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

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }
}
