package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.ProjectDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Links a project to a customer. With NON_EMPTY, unset members are skipped when serializing, so a
 * partly filled binding produces JSON with only the keys that were set.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ProjectCustomerBindInfoDTO extends BindRelationDTO {
	/**
	 * 项目信息
	 **/
	private ProjectDTO project;
	
	/**
	 * 客户信息
	 **/
	private CustomerDTO customer;
	
	/**
	 * @return the project
	 */
	public ProjectDTO getProject() {
		return project;
	}
	
	/**
	 * @param project
	 *            the project to set
	 */
	public void setProject(ProjectDTO project) {
		this.project = project;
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
