/*
 * Carries one customer demand as a Jackson bean over BindElementDTO. It holds the demand's level
 * and status, the project, customer and organ it belongs to (an id and a name for each), six
 * free-text description slots, and lists of related customer maps, organs, accounts, things and
 * equipment. Unlike the equipment DTOs, no setter here calls setObjId, so the inherited object id
 * stays unset unless a caller sets it. NON_EMPTY leaves out null and empty values, so an empty
 * child list and a missing one look the same in JSON.
 */
package com.telvoria.e2eplatform.core.dto.people;

import com.telvoria.e2eplatform.core.dto.bind.people.CustomerRepositoryItemBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class CustomerDemandDTO extends BindElementDTO {
	
	private String demandId;
	private String demandLevel;
	/**
	 * Each id sits beside its display name with nothing linking the two, so changing one leaves
	 * the other stale until it is set as well.
	 */
	private String projectId;
	private String projectName;
	private String customerId;
	private String customerName;
	private String organId;
	private String organName;
	/**
	 * demandDesc and demandDesc1 to demandDesc5 are six independent text slots; no setter fills or
	 * shifts one from another.
	 */
	private String demandDesc;
	private String demandDesc1;
	private String demandDesc2;
	private String demandDesc3;
	private String demandDesc4;
	private String demandDesc5;
	private String demandStatus;
	
	//subObjects
	private List<CustomerMapDTO> customerMapList;
	/**
	 * Setters store the caller's list reference and getters return that same list, so adding to a
	 * list obtained from a getter changes this object.
	 */
	private List<OrganDTO> organList;
	private List<AccountDTO> accountList;
	/**
	 * thingList and equipList share the element type CustomerRepositoryItemBindInfoDTO, so only
	 * the field an item sits in tells the two groups apart.
	 */
	private List<CustomerRepositoryItemBindInfoDTO> thingList;
	private List<CustomerRepositoryItemBindInfoDTO> equipList;
	public String getDemandId() {
		return demandId;
	}
	/**
	 * Stores the id alone; code that needs the object id for a demand must call setObjId itself.
	 */
	public void setDemandId(String demandId) {
		this.demandId = demandId;
	}
	public String getDemandLevel() {
		return demandLevel;
	}
	public void setDemandLevel(String demandLevel) {
		this.demandLevel = demandLevel;
	}
	public String getProjectId() {
		return projectId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getOrganId() {
		return organId;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public String getOrganName() {
		return organName;
	}
	public void setOrganName(String organName) {
		this.organName = organName;
	}
	public String getDemandDesc() {
		return demandDesc;
	}
	public void setDemandDesc(String demandDesc) {
		this.demandDesc = demandDesc;
	}
	public String getDemandDesc1() {
		return demandDesc1;
	}
	public void setDemandDesc1(String demandDesc1) {
		this.demandDesc1 = demandDesc1;
	}
	public String getDemandDesc2() {
		return demandDesc2;
	}
	public void setDemandDesc2(String demandDesc2) {
		this.demandDesc2 = demandDesc2;
	}
	public String getDemandDesc3() {
		return demandDesc3;
	}
	public void setDemandDesc3(String demandDesc3) {
		this.demandDesc3 = demandDesc3;
	}
	public String getDemandDesc4() {
		return demandDesc4;
	}
	public void setDemandDesc4(String demandDesc4) {
		this.demandDesc4 = demandDesc4;
	}
	public String getDemandDesc5() {
		return demandDesc5;
	}
	public void setDemandDesc5(String demandDesc5) {
		this.demandDesc5 = demandDesc5;
	}
	public String getDemandStatus() {
		return demandStatus;
	}
	public void setDemandStatus(String demandStatus) {
		this.demandStatus = demandStatus;
	}
	
	public List<CustomerMapDTO> getCustomerMapList() {
		return customerMapList;
	}
	public void setCustomerMapList(List<CustomerMapDTO> customerMapList) {
		this.customerMapList = customerMapList;
	}
	public List<OrganDTO> getOrganList() {
		return organList;
	}
	public void setOrganList(List<OrganDTO> organList) {
		this.organList = organList;
	}
	public List<AccountDTO> getAccountList() {
		return accountList;
	}
	public void setAccountList(List<AccountDTO> accountList) {
		this.accountList = accountList;
	}
	public List<CustomerRepositoryItemBindInfoDTO> getThingList() {
		return thingList;
	}
	public void setThingList(List<CustomerRepositoryItemBindInfoDTO> thingList) {
		this.thingList = thingList;
	}
	public List<CustomerRepositoryItemBindInfoDTO> getEquipList() {
		return equipList;
	}
	public void setEquipList(List<CustomerRepositoryItemBindInfoDTO> equipList) {
		this.equipList = equipList;
	}
	
	
}
