package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Links two organizations with a type string. Nothing in this class distinguishes organ1 from
 * organ2 beyond their names. An empty type string is omitted from the JSON like null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class OrganLinkBindInfoDTO extends BindRelationDTO {
	/**
	 * 组织(1)
	 */
	private OrganDTO organ1;
	/**
	 * 组织(2)
	 */
	private OrganDTO organ2;
	
	/**
	 * 关联类型
	 */
	private String type;
	
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	
	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * @return the organ1
	 */
	public OrganDTO getOrgan1() {
		return organ1;
	}
	
	/**
	 * @param organ1
	 *            the organ1 to set
	 */
	public void setOrgan1(OrganDTO organ1) {
		this.organ1 = organ1;
	}
	
	/**
	 * @return the organ2
	 */
	public OrganDTO getOrgan2() {
		return organ2;
	}
	
	/**
	 * @param organ2
	 *            the organ2 to set
	 */
	public void setOrgan2(OrganDTO organ2) {
		this.organ2 = organ2;
	}
	
}
