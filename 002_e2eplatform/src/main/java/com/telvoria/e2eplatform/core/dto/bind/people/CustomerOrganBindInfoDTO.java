package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Assigns a customer to the organization it belongs to. Either reference may be null, and a null
 * reference is then absent from the serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerOrganBindInfoDTO extends BindRelationDTO {
	/**
	 * 客户
	 */
	private CustomerDTO customer;
	/**
	 * 客户归属的组织
	 */
	private OrganDTO organ;
	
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
	
	/**
	 * @return the organ
	 */
	public OrganDTO getOrgan() {
		return organ;
	}
	
	/**
	 * @param organ
	 *            the organ to set
	 */
	public void setOrgan(OrganDTO organ) {
		this.organ = organ;
	}
	
}
