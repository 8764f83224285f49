/*
 * Holds four strings (data_md5, ucl_md5, algorithm_id and algorithm_args) as a serializable
 * Jackson bean, filled either all at once by the four-argument constructor or one by one through
 * setters after the empty constructor.
 */
package com.telvoria.e2eplatform.core.dto.ucl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * No value is computed or checked here; the digests arrive as ready strings, and NON_EMPTY omits
 * any that are null or empty from the output.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class VerificationDTO implements Serializable {

    private String data_md5;

    private String ucl_md5;

    private String algorithm_id;

    private String algorithm_args;

    public VerificationDTO() {

    }

    public VerificationDTO(String data_md5, String ucl_md5, String algorithm_id, String algorithm_args) {
        this.data_md5 = data_md5;
        this.ucl_md5 = ucl_md5;
        this.algorithm_id = algorithm_id;
        this.algorithm_args = algorithm_args;
    }

    public String getData_md5() {
        return data_md5;
    }

    public void setData_md5(String data_md5) {
        this.data_md5 = data_md5;
    }

    public String getUcl_md5() {
        return ucl_md5;
    }

    public void setUcl_md5(String ucl_md5) {
        this.ucl_md5 = ucl_md5;
    }

    public String getAlgorithm_id() {
        return algorithm_id;
    }

    public void setAlgorithm_id(String algorithm_id) {
        this.algorithm_id = algorithm_id;
    }

    public String getAlgorithm_args() {
        return algorithm_args;
    }

    public void setAlgorithm_args(String algorithm_args) {
        this.algorithm_args = algorithm_args;
    }
}
