/*
 * Holds one customer's record for JSON exchange. setCustomerId also copies the id into the
 * inherited objId, and the other setters store their strings unchanged. Because of NON_EMPTY, null
 * and empty fields are dropped from the output.
 */
package com.telvoria.e2eplatform.core.dto.people;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class CustomerDTO extends BindElementDTO {

    private String customerId;
    private String customerName;
    /**
     * customerType and customerType2 are separate free strings; nothing here checks one against
     * the other.
     */
    private String customerType;
    private String customerType2;
    private String customerStatus;
    /**
     * customerManager is a single string; nothing in this class links it to an account.
     */
    private String customerManager;
    /**
     * Kept as a string, with no parsing or format check.
     */
    private String createTime;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        // Runs after the field is stored, so objId follows customerId whenever this setter is
        // used, including by Jackson.
        this.setObjId(customerId);
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType2() {
        return customerType2;
    }

    public void setCustomerType2(String customerType2) {
        this.customerType2 = customerType2;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerManager() {
        return customerManager;
    }

    public void setCustomerManager(String customerManager) {
        this.customerManager = customerManager;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
