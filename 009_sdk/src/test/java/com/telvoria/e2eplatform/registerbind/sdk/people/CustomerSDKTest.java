/*
 * Integration tests for CustomerSDK against the server StandIn.get() gives. Two customers with the
 * same random name are created and one has its status changed by id. queryCustomer by name must
 * then return both in creation order, and an unknown id must not get "10000".
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.registerbind.sdk.StandIn;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class CustomerSDKTest {

    private static final CustomerSDK SDK = CustomerSDK.getInstance(
            StandIn.get().getHost(), String.valueOf(StandIn.get().getHttpPort()), "rbsvr");

    private static CustomerDTO customer(String id, String name, String status) {
        CustomerDTO customer = new CustomerDTO();
        customer.setCustomerId(id);
        customer.setCustomerName(name);
        customer.setCustomerStatus(status);
        return customer;
    }

    @Test
    public void createdAndModifiedCustomersComeBackFromQueries() {
        String name = "customer-" + UUID.randomUUID();
        CustomerDTO first = SDK.createCustomer(customer(null, name, "0"), "t").getResult();
        // Creating the same name twice must give two records, since the name query below expects
        // both.
        CustomerDTO second = SDK.createCustomer(customer(null, name, "0"), "t").getResult();
        assertEquals(name, first.getCustomerName());

        // The name is null here, yet the get below expects the name kept and only the status
        // changed to 1.
        assertEquals("10000", SDK.modifyCustomer(customer(first.getCustomerId(), null, "1"), "t").getStatus());
        CustomerDTO got = SDK.getCustomer(first.getCustomerId(), "t").getResult();
        assertEquals(name, got.getCustomerName());
        assertEquals("1", got.getCustomerStatus());

        List<CustomerDTO> listed = SDK.queryCustomer(name, null, "t").getResult();
        assertEquals(2, listed.size());
        assertEquals(first.getCustomerId(), listed.get(0).getCustomerId());
        assertEquals(second.getCustomerId(), listed.get(1).getCustomerId());
    }

    @Test
    public void unknownCustomerIsAnsweredWithAFailureStatus() {
        assertNotEquals("10000", SDK.getCustomer("no-such-customer", "t").getStatus());
    }
}
