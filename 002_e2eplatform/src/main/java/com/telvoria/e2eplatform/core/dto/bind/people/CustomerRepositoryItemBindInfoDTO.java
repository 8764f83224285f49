package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDemandDTO;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Binds a customer demand to a repository item. The organ id, quantity and description are carried
 * as plain strings, and an empty string is omitted from the JSON just like a null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class CustomerRepositoryItemBindInfoDTO extends BindRelationDTO {
	/**
	 * 客户需求信息
	 */
	private CustomerDemandDTO customerDemand;
	
	/**
	 * 原材料库存品
	 */
	private RepositoryItemDTO Item;
	
	/**
	 * 管理关系
	 */
	private String relType;
	/**
	 * 管理关系名称
	 */
	private String relTypeName;
	/**
	 * 机构id
	 */
	private String organId;
	
	/**
	 * 需求数量
	 */
	private String demandNum;
	
	/**
	 * 按台量要求
	 */
	private String demandDesc;
	
	/**
	 * @return the customerDemand
	 */
	public CustomerDemandDTO getCustomerDemand() {
		return customerDemand;
	}
	
	/**
	 * @param customerDemand
	 *            the customerDemand to set
	 */
	public void setCustomerDemand(CustomerDemandDTO customerDemand) {
		this.customerDemand = customerDemand;
	}
	
	/**
	 * @return the item
	 */
	public RepositoryItemDTO getItem() {
		// The field is capitalized, but Jackson takes the property name from getItem and setItem,
		// so the JSON key is item. Renaming these accessors changes the key.
		return Item;
	}
	
	/**
	 * @param item
	 *            the item to set
	 */
	public void setItem(RepositoryItemDTO item) {
		this.Item = item;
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
	
	/**
	 * @return the relTypeName
	 */
	public String getRelTypeName() {
		return relTypeName;
	}
	
	/**
	 * @param relTypeName
	 *            the relTypeName to set
	 */
	public void setRelTypeName(String relTypeName) {
		this.relTypeName = relTypeName;
	}
	
	/**
	 * @return the organId
	 */
	public String getOrganId() {
		return organId;
	}
	
	/**
	 * @param organId
	 *            the organId to set
	 */
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	
	/**
	 * @return the demandNum
	 */
	public String getDemandNum() {
		return demandNum;
	}
	
	/**
	 * @param demandNum
	 *            the demandNum to set
	 */
	public void setDemandNum(String demandNum) {
		// demandNum is kept as text. No numeric parsing or range check happens here, so any string
		// is accepted.
		this.demandNum = demandNum;
	}
	
	/**
	 * @return the demandDesc
	 */
	public String getDemandDesc() {
		return demandDesc;
	}
	
	/**
	 * @param demandDesc
	 *            the demandDesc to set
	 */
	public void setDemandDesc(String demandDesc) {
		this.demandDesc = demandDesc;
	}
	
}
