/*
 * Describes one version of an app. It holds the packaged file, descriptive text, the logos for
 * that version, the supported systems, bitness and languages, and install and uninstall flags. It
 * also carries the owning AppDTO as a nested object next to the plain appId code. Every field is a
 * String except that nested object, and NON_EMPTY leaves unset or empty fields out of the JSON.
 */
package com.telvoria.e2eplatform.core.dto.app;

import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemObjectVerDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Null fields, including a null app, are omitted on output. A non-null app is written as a nested
 * object under the "app" key.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AppVerDTO extends RepositoryItemObjectVerDTO {

    /** 坑位应用编码 */
    private String appId;

    /** 坑位应用文件大小 */
    private String fileSize;

    /** 坑位应用文件id */
    private String fileId;

    /** 坑位应用功能简介 */
    private String funcIntro;

    /** 坑位应用当前版本的特性 */
    private String verFeature;

    /** 坑位应用开发者 */
    private String developer;

    /** 坑位应用大图 */
    private String logol;

    /** 坑位应用中图 */
    private String logom;

    /** 坑位应用小图 */
    private String logos;

    /** 坑位应用适配系统 */
    private String supportOs;

    /** 坑位应用适配位数 */
    private String supportBit;

    /** 坑位应用所支持的系统语言 */
    private String supportLanguage;

    /** 坑位应用安装后是否需要重启 */
    private String installNeedRestart;

    /** 坑位应用是否支持卸载 */
    private String uninstallEnable;
    /**
     * Nothing keeps app.getAppId() equal to appId. Each setter changes only its own field, so
     * callers that set both must keep them matching.
     */
    private AppDTO app;

    /**
     * 坑位应用编码
     */

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 坑位应用文件大小
     */

    public String getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * 坑位应用文件id
     */

    public String getFileId() {
        return this.fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * 坑位应用功能简介
     */

    public String getFuncIntro() {
        return this.funcIntro;
    }

    public void setFuncIntro(String funcIntro) {
        this.funcIntro = funcIntro;
    }

    /**
     * 坑位应用当前版本的特性
     */

    public String getVerFeature() {
        return this.verFeature;
    }

    public void setVerFeature(String verFeature) {
        this.verFeature = verFeature;
    }

    /**
     * 坑位应用开发者
     */

    public String getDeveloper() {
        return this.developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    /**
     * 坑位应用大图
     */

    public String getLogol() {
        return this.logol;
    }

    public void setLogol(String logol) {
        this.logol = logol;
    }

    /**
     * 坑位应用中图
     */

    public String getLogom() {
        return this.logom;
    }

    public void setLogom(String logom) {
        this.logom = logom;
    }

    /**
     * 坑位应用小图
     */

    public String getLogos() {
        return this.logos;
    }

    public void setLogos(String logos) {
        this.logos = logos;
    }

    /**
     * 坑位应用适配系统
     */

    public String getSupportOs() {
        return this.supportOs;
    }

    public void setSupportOs(String supportOs) {
        this.supportOs = supportOs;
    }

    /**
     * 坑位应用适配位数
     */

    public String getSupportBit() {
        return this.supportBit;
    }

    public void setSupportBit(String supportBit) {
        this.supportBit = supportBit;
    }

    /**
     * 坑位应用所支持的系统语言
     */

    public String getSupportLanguage() {
        return this.supportLanguage;
    }

    public void setSupportLanguage(String supportLanguage) {
        this.supportLanguage = supportLanguage;
    }

    /**
     * 坑位应用安装后是否需要重启
     */

    public String getInstallNeedRestart() {
        return this.installNeedRestart;
    }

    public void setInstallNeedRestart(String installNeedRestart) {
        this.installNeedRestart = installNeedRestart;
    }

    /**
     * 坑位应用是否支持卸载
     */

    public String getUninstallEnable() {
        return this.uninstallEnable;
    }

    public void setUninstallEnable(String uninstallEnable) {
        this.uninstallEnable = uninstallEnable;
    }

    public AppDTO getApp() {
        return this.app;
    }

    public void setApp(AppDTO app) {
        // Stores the given reference, so later changes to that AppDTO also show through this
        // version object.
        this.app = app;
    }

}
