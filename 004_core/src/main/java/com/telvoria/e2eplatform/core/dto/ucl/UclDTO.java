/*
 * Aggregates one record: its ucl_id and timestamp, nested ChainDTO, ContentObjDTO, SrcMsgDTO,
 * VerificationDTO and DescMsgDTO parts, a list of KeyValueDTO entries, a raw content string, and
 * thingblock and tcInstance ids and names. Callers either fill it through the seven-argument
 * constructor and then set the remaining fields, or build it empty and use the setters. Nothing
 * checks that any part is present.
 */
package com.telvoria.e2eplatform.core.dto.ucl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * NON_EMPTY drops null nested objects, null or empty strings, and a null or empty visibleCodes
 * list from the JSON; for example, an empty list gives no visibleCodes key at all.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class UclDTO {
    private String ucl_id;

    private String timestamp;

    private ChainDTO chainDTO;

    private ContentObjDTO content_obj;

    private String contentStr;

    private SrcMsgDTO src_msg;

    private VerificationDTO verificationDTO;

    private DescMsgDTO desc_msg;

    private List<KeyValueDTO> visibleCodes;

    private String thingblock_id;

    private String thingblockName;

    private String tcInstanceId;

    private String tcInstanceName;

    public UclDTO() {

    }

    /**
     * Sets seven of the thirteen fields. Timestamp, contentStr, thingblock_id, thingblockName,
     * tcInstanceId and tcInstanceName stay null, and so are omitted from the JSON, until their
     * setters are called.
     */
    public UclDTO(String ucl_id, ChainDTO chainDTO, ContentObjDTO content_obj, SrcMsgDTO src_msg, VerificationDTO verificationDTO, DescMsgDTO desc_msg, List<KeyValueDTO> visibleCodes) {
        this.ucl_id = ucl_id;
        this.chainDTO = chainDTO;
        this.content_obj = content_obj;
        this.src_msg = src_msg;
        this.verificationDTO = verificationDTO;
        this.desc_msg = desc_msg;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show up in this object and in its JSON.
        this.visibleCodes = visibleCodes;
    }

    public String getUcl_id() {
        return ucl_id;
    }

    public void setUcl_id(String ucl_id) {
        this.ucl_id = ucl_id;
    }

    public ChainDTO getChainDTO() {
        return chainDTO;
    }

    public void setChainDTO(ChainDTO chainDTO) {
        this.chainDTO = chainDTO;
    }

    public ContentObjDTO getContent_obj() {
        return content_obj;
    }

    public void setContent_obj(ContentObjDTO content_obj) {
        this.content_obj = content_obj;
    }

    public SrcMsgDTO getSrc_msg() {
        return src_msg;
    }

    public void setSrc_msg(SrcMsgDTO src_msg) {
        this.src_msg = src_msg;
    }

    public VerificationDTO getVerificationDTO() {
        return verificationDTO;
    }

    public void setVerificationDTO(VerificationDTO verificationDTO) {
        this.verificationDTO = verificationDTO;
    }

    public DescMsgDTO getDesc_msg() {
        return desc_msg;
    }

    public void setDesc_msg(DescMsgDTO desc_msg) {
        this.desc_msg = desc_msg;
    }

    public List<KeyValueDTO> getVisibleCodes() {
        return visibleCodes;
    }

    public void setVisibleCodes(List<KeyValueDTO> visibleCodes) {
        this.visibleCodes = visibleCodes;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public String getThingblock_id() {
        return thingblock_id;
    }

    public void setThingblock_id(String thingblock_id) {
        this.thingblock_id = thingblock_id;
    }

    public String getThingblockName() {
        return thingblockName;
    }

    public void setThingblockName(String thingblockName) {
        this.thingblockName = thingblockName;
    }

    public String getTcInstanceId() {
        return tcInstanceId;
    }

    public void setTcInstanceId(String tcInstanceId) {
        this.tcInstanceId = tcInstanceId;
    }

    public String getTcInstanceName() {
        return tcInstanceName;
    }

    public void setTcInstanceName(String tcInstanceName) {
        this.tcInstanceName = tcInstanceName;
    }
}
