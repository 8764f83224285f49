/*
 * Operation log entry carrying the action URL and a status as strings; its setters do not copy
 * into objId, and empty values are dropped from the JSON.
 */
package com.telvoria.e2eplatform.common.dto;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class OperlogDTO extends BindElementDTO {

    private String actionUrl;
    private String status;

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
