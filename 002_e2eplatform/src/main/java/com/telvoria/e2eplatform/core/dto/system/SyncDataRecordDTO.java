/*
 * Carries one sync data record as a plain bean: the fields inherited from BindElementDTO plus a
 * signature, a payload string, a status and three time values, each held as an unparsed String.
 * The class-level NON_EMPTY rule makes Jackson leave out any of these properties that is null or
 * an empty string when serializing. A reader of the JSON must therefore treat an absent key the
 * same as an unset value.
 */
package com.telvoria.e2eplatform.core.dto.system;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * <p><strong>功能描述</strong>:同步数据记录信息数据传输对象</p>
 * <p><strong>使用场景</strong>:同步数据记录基础信息传输</p>
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class SyncDataRecordDTO extends BindElementDTO {

    /**
     * 数据签名
     */
    private String md5;
    /**
     * 时间戳串
     */
    private String payloadDataStr;
    /**
     * 同步状态
     */
    private String status;
    /**
     * 请求同步时间
     */
    private String requestTime;
    /**
     * 上次同步开始时间
     */
    private String lastBeginTime;
    /**
     * 上次同步结束时间
     */
    private String lastEndTime;
    
    /**
     * 数据签名
     */
    public String getMd5() {
        return md5;
    }

    /**
     * 数据签名
     */
    public void setMd5(String md5) {
        // Stored as given; no hash is computed or compared here.
        this.md5 = md5;
    }
    
    /**
     * 请求同步时间
     */
    public String getRequestTime() {
        return requestTime;
    }

    /**
     * 请求同步时间
     */
    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * 上次同步开始时间
     */
    public String getLastBeginTime() {
        return lastBeginTime;
    }

    /**
     * 上次同步开始时间
     */
    public void setLastBeginTime(String lastBeginTime) {
        this.lastBeginTime = lastBeginTime;
    }

    /**
     * 上次同步结束时间
     */
    public String getLastEndTime() {
        return lastEndTime;
    }

    /**
     * 上次同步结束时间
     */
    public void setLastEndTime(String lastEndTime) {
        // Time values are kept as text, so ordering or comparing them depends entirely on the
        // format the caller writes.
        this.lastEndTime = lastEndTime;
    }

    /**
     * 同步状态
     */
    public String getStatus() {
        return status;
    }

    /**
     * 同步状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 时间戳串
     */
    public String getPayloadDataStr() {
        return payloadDataStr;
    }

    /**
     * 时间戳串
     */
    public void setPayloadDataStr(String payloadDataStr) {
        this.payloadDataStr = payloadDataStr;
    }
}
