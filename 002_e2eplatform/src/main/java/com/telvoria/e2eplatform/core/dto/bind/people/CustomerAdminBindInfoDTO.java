package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Relates a customer to its administrator. Both are CustomerDTO and are told apart only by field,
 * so swapping the setters reverses the relation. An empty relType string is omitted like null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerAdminBindInfoDTO extends BindRelationDTO {
	/**
	 * 客户
	 */
	private CustomerDTO customer;
	/**
	 * 管理员
	 */
	private CustomerDTO subCustomer;
	/**
	 * 客户-管理员管理关系
	 */
	private String relType;
	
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
	 * @return the subCustomer
	 */
	public CustomerDTO getSubCustomer() {
		return subCustomer;
	}
	
	/**
	 * @param subCustomer
	 *            the subCustomer to set
	 */
	public void setSubCustomer(CustomerDTO subCustomer) {
		this.subCustomer = subCustomer;
	}
	
	/**
	 * @return the relType
	 */
	public String getRelType() {
		return relType;
	}
	
	/**
	 * @param relType
	 *            the relType to set
	 */
	public void setRelType(String relType) {
		this.relType = relType;
	}
	
}
