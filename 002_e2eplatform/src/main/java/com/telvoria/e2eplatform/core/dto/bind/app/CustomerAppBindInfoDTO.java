/*
 * Pairs a customer with an app as one binding record. Null sides are left out when it is
 * serialized.
 */
package com.telvoria.e2eplatform.core.dto.bind.app;

import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerAppBindInfoDTO extends BindRelationDTO {

    public CustomerAppBindInfoDTO() {
    }

    private CustomerDTO customer;

    private AppDTO app;

    public CustomerDTO getCustomer() {
        return this.customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    public AppDTO getApp() {
        return this.app;
    }

    /**
     * Holds the passed reference itself. Edits made to that AppDTO after this call are seen here
     * and in any other binding that shares it.
     */
    public void setApp(AppDTO app) {
        this.app = app;
    }

}
