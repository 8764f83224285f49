/*
 * Carries a verification code, its code type and its status on top of the fields inherited from
 * BindElementDTO. The tests read the object id back from it as the number the code was issued for.
 */
package com.telvoria.e2eplatform.common.dto;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * With NON_EMPTY, Jackson drops fields that are null or empty strings, so an unset code or status
 * is absent from the JSON.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class VerifyCodeDTO extends BindElementDTO {

    private String code;
    private String codeType;
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
