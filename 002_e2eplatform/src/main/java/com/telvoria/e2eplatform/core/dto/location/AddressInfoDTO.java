/*
 * Holds only an address id, which setAddressId also copies into the inherited objId; null and
 * empty values are left out of its JSON.
 */
package com.telvoria.e2eplatform.core.dto.location;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class AddressInfoDTO extends BindElementDTO {

    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
        this.setObjId(addressId);
    }
}
