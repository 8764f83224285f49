package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerGroupDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Puts a customer into a customer group (cgroup). relType describes the group-to-customer
 * relation. Because it is a String, NON_EMPTY drops it from the JSON when it is empty as well as
 * when it is null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerGroupBindInfoDTO extends BindRelationDTO {
	/**
	 * 客户分组
	 */
	private CustomerGroupDTO cgroup;
	/**
	 * 客户
	 */
	private CustomerDTO customer;
	/**
	 * 客户分组-客户管理关系
	 */
	private String relType;
	
	/**
	 * @return the cgroup
	 */
	public CustomerGroupDTO getCgroup() {
		return cgroup;
	}
	
	/**
	 * @param cgroup
	 *            the cgroup to set
	 */
	public void setCgroup(CustomerGroupDTO cgroup) {
		this.cgroup = cgroup;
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
