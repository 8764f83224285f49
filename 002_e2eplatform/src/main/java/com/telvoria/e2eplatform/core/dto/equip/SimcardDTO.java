/*
 * Holds one SIM card record as a Jackson bean over BindElementDTO: ICCID, IMSI, phone number,
 * carrier codes and names, and who provided and received the card. The ICCID setter also sets the
 * inherited object id, and every other field is a plain string stored as given.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class SimcardDTO extends BindElementDTO {
	
	private String cardIccid;
	private String cardImsi;
	private String phoneNum;
	private String telecom;//运营商
	private String telecom2;//运营商的程序外部代码
	private String telecom2Name;//运营商
	private String provideNo;
	/**
	 * Kept as text with no date parsing, so its format is whatever the caller supplied; under
	 * NON_EMPTY an empty string is left out of the JSON.
	 */
	private String provideDate;
	private String providerName;
	private String receiverName;
	
	public String getCardIccid() {
		return cardIccid;
	}
	/**
	 * Passes the ICCID on to setObjId, so the card's ICCID is also its object id. A later direct
	 * setObjId call with another value would end that match.
	 */
	public void setCardIccid(String cardIccid) {
		this.cardIccid = cardIccid;
		
		setObjId(cardIccid);
	}
	public String getCardImsi() {
		return cardImsi;
	}
	public void setCardImsi(String cardImsi) {
		this.cardImsi = cardImsi;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public String getTelecom() {
		return telecom;
	}
	public void setTelecom(String telecom) {
		this.telecom = telecom;
	}
	public String getTelecom2() {
		return telecom2;
	}
	public void setTelecom2(String telecom2) {
		this.telecom2 = telecom2;
	}
	public String getTelecom2Name() {
		return telecom2Name;
	}
	public void setTelecom2Name(String telecom2Name) {
		this.telecom2Name = telecom2Name;
	}
	public String getProvideNo() {
		return provideNo;
	}
	public void setProvideNo(String provideNo) {
		this.provideNo = provideNo;
	}
	public String getProvideDate() {
		return provideDate;
	}
	public void setProvideDate(String provideDate) {
		this.provideDate = provideDate;
	}
	public String getProviderName() {
		return providerName;
	}
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}
	public String getReceiverName() {
		return receiverName;
	}
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	
	
}
