/*
 * Wraps one raw PayloadData for routing, so its generic application payload is read back without a
 * concrete type.
 */
package com.telvoria.e2eplatform.core.dto.common;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 路由请求报文
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class RouteRequestData {

    /**
     * 标准化客户端请求报文
     */
    PayloadData payloadData;

    public PayloadData getPayloadData() {
        return payloadData;
    }

    public void setPayloadData(PayloadData payloadData) {
        this.payloadData = payloadData;
    }
}
