/*
 * Carries one server-type equipment record as a Jackson-mapped bean: its serial number, dates,
 * access-point, SIM, network, location and customer fields, plus a list of YoupieDTO children. It
 * inherits the platform fields of PlatformDTO. Its serial-number setter feeds that parent's
 * identifier chain, so one value fills three fields.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class IServerDTO extends PlatformDTO {
	
	private String equipmentSn;
	private String recipientsDate;
	private String activDate;
	private String apSsid;
	private String apMacmac;
	private String simIccid;
	private String simNumber;
	private String availNetworks;
	private String location;
	private String customerId;
	
	private List<YoupieDTO> youpieList;
	public String getEquipmentSn() {
		return equipmentSn;
	}
	/**
	 * Setting the serial number also calls setPlatformId, which in PlatformDTO stores platformId
	 * and passes it on to setObjId. So setEquipmentSn("SN1") leaves equipmentSn, platformId and
	 * objId all "SN1". A later setPlatformId with another value changes only the last two, so
	 * whichever setter runs last decides the ids.
	 */
	public void setEquipmentSn(String equipmentSn) {
		this.equipmentSn = equipmentSn;
		
		setPlatformId(equipmentSn);
	}
	public String getRecipientsDate() {
		return recipientsDate;
	}
	public void setRecipientsDate(String recipientsDate) {
		this.recipientsDate = recipientsDate;
	}
	public String getActivDate() {
		return activDate;
	}
	public void setActivDate(String activDate) {
		this.activDate = activDate;
	}
	public String getApSsid() {
		return apSsid;
	}
	public void setApSsid(String apSsid) {
		this.apSsid = apSsid;
	}
	public String getApMacmac() {
		return apMacmac;
	}
	public void setApMacmac(String apMacmac) {
		this.apMacmac = apMacmac;
	}
	public String getSimIccid() {
		return simIccid;
	}
	public void setSimIccid(String simIccid) {
		this.simIccid = simIccid;
	}
	public String getSimNumber() {
		return simNumber;
	}
	public void setSimNumber(String simNumber) {
		this.simNumber = simNumber;
	}
	public String getAvailNetworks() {
		return availNetworks;
	}
	public void setAvailNetworks(String availNetworks) {
		this.availNetworks = availNetworks;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public List<YoupieDTO> getYoupieList() {
		return youpieList;
	}
	public void setYoupieList(List<YoupieDTO> youpieList) {
		this.youpieList = youpieList;
	}
	
	
}
