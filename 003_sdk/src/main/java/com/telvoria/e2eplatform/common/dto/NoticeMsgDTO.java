/*
 * Notice message with receiver type, receiver id, content and status, all strings over
 * BindElementDTO. None of its setters touches objId, and null or empty values are left out of its
 * JSON.
 */
package com.telvoria.e2eplatform.common.dto;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class NoticeMsgDTO extends BindElementDTO {

    private String receiverType;
    private String receiverId;
    private String msgContent;
    private String status;

    public String getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public String getReceiverId() {
        return receiverId;
    }

    /**
     * Plain assignment; the receiver id is not copied into objId.
     */
    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
