/*
 * Holds one document record for JSON exchange, built on BindElementDTO. Setting docId through its
 * setter also sets the inherited objId, so code that works on BindElementDTO sees the same id.
 * Every other field is a plain string property that is stored unchanged. Because of NON_EMPTY,
 * null and empty strings are left out of the output, so a reader sees a missing key rather than
 * "".
 */
package com.telvoria.e2eplatform.core.dto.file;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class E2eDocDTO extends BindElementDTO {

    /**
     * setDocId copies this value into the inherited objId.
     */
    private String docId;
    /**
     * Kept apart from docId: setDocIds touches neither docId nor objId.
     */
    private String docIds;
    private String docName;
    private String docType;
    private String docType1;
    private String docType2;
    private String docType3;
    private String dirId;
    private String status;
    private String iserverSn;
    /**
     * accountId, customerId/customerName and organId/organName are stored side by side; nothing
     * here checks that a name matches its id.
     */
    private String accountId;
    private String customerId;
    private String customerName;
    private String organId;
    private String organName;
    /**
     * objectType, objectId and objectName are separate from the inherited objId; of this class's
     * setters, only setDocId writes objId.
     */
    private String objectType;
    private String objectId;
    private String objectName;

    public String getDocId() {
        return docId;
    }

    /**
     * Calls setObjId after storing the value, so a Jackson read that fills docId also fills objId;
     * a null argument is passed on to setObjId as well.
     */
    public void setDocId(String docId) {
        this.docId = docId;
        this.setObjId(docId);
    }

    public String getDocIds() {
        return docIds;
    }

    public void setDocIds(String docIds) {
        this.docIds = docIds;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocType1() {
        return docType1;
    }

    public void setDocType1(String docType1) {
        this.docType1 = docType1;
    }

    public String getDocType2() {
        return docType2;
    }

    public void setDocType2(String docType2) {
        this.docType2 = docType2;
    }

    public String getDocType3() {
        return docType3;
    }

    public void setDocType3(String docType3) {
        this.docType3 = docType3;
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIserverSn() {
        return iserverSn;
    }

    public void setIserverSn(String iserverSn) {
        this.iserverSn = iserverSn;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
