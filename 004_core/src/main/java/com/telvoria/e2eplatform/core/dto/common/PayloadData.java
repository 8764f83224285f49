/*
 * Standard request envelope used for routing: it bundles connection context, block parameters, a
 * list of component parameters, a generic application payload and attached documents. Nothing here
 * validates or links these parts; each is set and read on its own, and NON_EMPTY inclusion omits
 * null fields and empty lists.
 */
package com.telvoria.e2eplatform.core.dto.common;

import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;
import com.telvoria.e2eplatform.core.dto.ucl.UclDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * 通用请求报文
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class PayloadData<T> {

    /**
     * 通讯环境信息
     */
    private ConnectionInfoDTO connectionInfo;

    /**
     * 块参数据
     */
    private ThingblockDTO thingblock;

    /**
     * 元件参数据
     */
    private List<UclDTO> uclList;

    /**
     * 实体应用数据
     */
    private T appData;

    /**
     * 文档信息
     */
    private List<E2eDocDTO> docList;

    public ConnectionInfoDTO getConnectionInfo() {
        return connectionInfo;
    }

    public void setConnectionInfo(ConnectionInfoDTO connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public ThingblockDTO getThingblock() {
        return thingblock;
    }

    public void setThingblock(ThingblockDTO thingblock) {
        this.thingblock = thingblock;
    }

    public List<UclDTO> getUclList() {
        return uclList;
    }

    public void setUclList(List<UclDTO> uclList) {
        this.uclList = uclList;
    }

    /**
     * Because T is erased at runtime, Jackson fills appData with a generic Map or List structure
     * for JSON objects and arrays unless the reader is given a concrete parameterized type.
     */
    public T getAppData() { return appData; }

    public void setAppData(T appData) { this.appData = appData; }

    public List<E2eDocDTO> getDocList() {
        return docList;
    }

    public void setDocList(List<E2eDocDTO> docList) {
        this.docList = docList;
    }

}
