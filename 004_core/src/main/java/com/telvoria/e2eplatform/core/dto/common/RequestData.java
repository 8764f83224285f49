/*
 * Client request envelope: a subset of PayloadData that carries only block parameters, the generic
 * application payload and documents, without connection info or component parameters. It is marked
 * Serializable for Java serialization, and NON_EMPTY inclusion omits null or empty fields from
 * JSON.
 */
package com.telvoria.e2eplatform.core.dto.common;

import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * 客户端请求报文
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class RequestData<T> implements Serializable {

    /**
     * 块参数据
     */
    private ThingblockDTO thingblock;

    /**
     * 实体应用数据
     */
    private T appData;

    /**
     * 文档信息
     */
    private List<E2eDocDTO> docList;

    public ThingblockDTO getThingblock() {
        return thingblock;
    }

    public void setThingblock(ThingblockDTO thingblock) {
        this.thingblock = thingblock;
    }

    public T getAppData() {
        return appData;
    }

    public void setAppData(T appData) {
        this.appData = appData;
    }

    public List<E2eDocDTO> getDocList() {
        return docList;
    }

    public void setDocList(List<E2eDocDTO> docList) {
        this.docList = docList;
    }

}
