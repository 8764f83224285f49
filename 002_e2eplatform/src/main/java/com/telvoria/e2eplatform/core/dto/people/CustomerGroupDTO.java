/*
 * Carries one customer group as a Jackson bean over BindElementDTO: its id, grade, names, type,
 * remark, building and room counts, status, and two lists of bound items, one for linked
 * sub-groups and one for group bind records. As in CustomerDemandDTO, the id setter does not call
 * setObjId, so only the caller sets the inherited object id.
 */
package com.telvoria.e2eplatform.core.dto.people;

import com.telvoria.e2eplatform.core.dto.bind.people.CustomerGroupBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.bind.people.CustomerGroupLinkBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class CustomerGroupDTO extends BindElementDTO {
	
	private String cgroupId;
	private String cgroupGrade;
	private String cgroupName;
	private String cgroupNameAb;
	private String cgroupType;
	private String remark;
	/**
	 * The three counts are strings, so nothing here adds or compares them. Under NON_EMPTY a value
	 * of "0" is still written to JSON, while "" is dropped.
	 */
	private String buildingNum;
	private String livingRoomNum;
	private String commercialRoomNum;
	private String cgroupStatus;
	
	//sub objects
	private List<CustomerGroupLinkBindInfoDTO> subCgroupBindInfoList;
	/**
	 * The two lists hold different element types: CustomerGroupLinkBindInfoDTO for sub-groups and
	 * CustomerGroupBindInfoDTO here. Both setters store the given list reference without copying
	 * it.
	 */
	private List<CustomerGroupBindInfoDTO> customerGroupBindInfoList;
	
	public String getCgroupId() {
		return cgroupId;
	}
	public void setCgroupId(String cgroupId) {
		this.cgroupId = cgroupId;
	}
	public String getCgroupGrade() {
		return cgroupGrade;
	}
	public void setCgroupGrade(String cgroupGrade) {
		this.cgroupGrade = cgroupGrade;
	}
	public String getCgroupName() {
		return cgroupName;
	}
	public void setCgroupName(String cgroupName) {
		this.cgroupName = cgroupName;
	}
	public String getCgroupNameAb() {
		return cgroupNameAb;
	}
	public void setCgroupNameAb(String cgroupNameAb) {
		this.cgroupNameAb = cgroupNameAb;
	}
	public String getCgroupType() {
		return cgroupType;
	}
	public void setCgroupType(String cgroupType) {
		this.cgroupType = cgroupType;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getBuildingNum() {
		return buildingNum;
	}
	public void setBuildingNum(String buildingNum) {
		this.buildingNum = buildingNum;
	}
	public String getLivingRoomNum() {
		return livingRoomNum;
	}
	public void setLivingRoomNum(String livingRoomNum) {
		this.livingRoomNum = livingRoomNum;
	}
	public String getCommercialRoomNum() {
		return commercialRoomNum;
	}
	public void setCommercialRoomNum(String commercialRoomNum) {
		this.commercialRoomNum = commercialRoomNum;
	}
	public String getCgroupStatus() {
		return cgroupStatus;
	}
	public void setCgroupStatus(String cgroupStatus) {
		this.cgroupStatus = cgroupStatus;
	}
	public List<CustomerGroupBindInfoDTO> getCustomerGroupBindInfoList() {
		return customerGroupBindInfoList;
	}
	/**
	 * Takes the list as it is, so a later change to the caller's list shows up in this object.
	 */
	public void setCustomerGroupBindInfoList(
			List<CustomerGroupBindInfoDTO> customerGroupBindInfoList) {
		this.customerGroupBindInfoList = customerGroupBindInfoList;
	}
	public List<CustomerGroupLinkBindInfoDTO> getSubCgroupBindInfoList() {
		return subCgroupBindInfoList;
	}
	public void setSubCgroupBindInfoList(
			List<CustomerGroupLinkBindInfoDTO> subCgroupBindInfoList) {
		this.subCgroupBindInfoList = subCgroupBindInfoList;
	}
	
	
}
