/*
 * Carries two strings, event_id and thinkblock_id, as a serializable Jackson bean with plain
 * getters and setters.
 */
package com.telvoria.e2eplatform.core.dto.ucl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * NON_EMPTY makes Jackson skip either field when it is null or an empty string, so a blank id
 * never appears as a key.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class DescMsgDTO implements Serializable {
    private String event_id;

    private String  thinkblock_id;

    public String getThinkblock_id() {
        return thinkblock_id;
    }

    public void setThinkblock_id(String thinkblock_id) {
        this.thinkblock_id = thinkblock_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }
}
