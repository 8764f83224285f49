/*
 * Holds an app code and its large, medium and small logo addresses as a repository item. NON_EMPTY
 * writes only the fields that are set and not empty to JSON.
 */
package com.telvoria.e2eplatform.core.dto.app;

import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemObjectDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_EMPTY drops null values and zero-length strings on output. After setLogos(""), the "logos"
 * key is missing from the JSON, so an object read back from it holds null, not "".
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AppDTO extends RepositoryItemObjectDTO {

    /** 坑位应用编码 */
    private String appId;

    /** 坑位应用大图  网址 */

    private String logol;

    /** 坑位应用中图  网址  */

    private String logom;

    /** 坑位应用小图  网址 */

    private String logos;

    /**
     * 坑位应用编码
     */

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        // No check runs here, so a null or blank code is stored as given.
        this.appId = appId;
    }

    /**
     * 坑位应用大图    网址
     */

    public String getLogol() {
        return this.logol;
    }

    public void setLogol(String logol) {
        this.logol = logol;
    }

    /**
     * 坑位应用中图  网址
     */

    public String getLogom() {
        return this.logom;
    }

    public void setLogom(String logom) {
        this.logom = logom;
    }

    /**
     * 坑位应用小图    网址
     */

    public String getLogos() {
        return this.logos;
    }

    public void setLogos(String logos) {
        this.logos = logos;
    }

}
