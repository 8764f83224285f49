package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerMapDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Binds a customer to a customer map entry. Neither field carries its own documentation, and a
 * null value is omitted from the JSON output because of NON_EMPTY.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerMapBindInfoDTO extends BindRelationDTO {
	
	private CustomerDTO customer;
	private CustomerMapDTO customerMap;
	
	/**
	 * @return the customerMap
	 */
	public CustomerMapDTO getCustomerMap() {
		return customerMap;
	}
	
	/**
	 * @param customerMap
	 *            the customerMap to set
	 */
	public void setCustomerMap(CustomerMapDTO customerMap) {
		this.customerMap = customerMap;
	}
	
	/**
	 * @return the customer
	 */
	public CustomerDTO getCustomer() {
		return customer;
	}
	
	/**
	 * @param customer
	 *            the customer to set
	 */
	public void setCustomer(CustomerDTO customer) {
		this.customer = customer;
	}
	
}
