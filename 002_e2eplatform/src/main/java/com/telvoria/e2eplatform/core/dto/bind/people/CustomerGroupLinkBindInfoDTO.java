package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerGroupDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Links a customer group to a second-level group. Both sides are CustomerGroupDTO, so the parent
 * and child direction is carried only by which setter is used.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerGroupLinkBindInfoDTO extends BindRelationDTO {
	/**
	 * 客户分组
	 */
	private CustomerGroupDTO cgroup;
	/**
	 * 二级分组
	 */
	private CustomerGroupDTO subCgroup;
	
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
	 * @return the subCgroup
	 */
	public CustomerGroupDTO getSubCgroup() {
		return subCgroup;
	}
	
	/**
	 * @param subCgroup
	 *            the subCgroup to set
	 */
	public void setSubCgroup(CustomerGroupDTO subCgroup) {
		this.subCgroup = subCgroup;
	}
	
}
