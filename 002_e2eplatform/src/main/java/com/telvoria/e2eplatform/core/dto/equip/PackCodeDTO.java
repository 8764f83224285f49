/*
 * Holds one pack code record as a Jackson bean on top of BindElementDTO. All of its fields are
 * plain strings with no parsing or checks, and the pack code number doubles as the inherited
 * object id.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class PackCodeDTO extends BindElementDTO {
	
	private String packcodeNo;
	private String packcodeRate;
	private String	packLevel;
	private String  packType;
	/**
	 * Stored as given; nothing in this class compares it with packcodeNo or packLevel.
	 */
	private String	parentPackcodeNo;
	private String	memo;
	private String  status;
	public String getPackcodeNo() {
		return packcodeNo;
	}
	/**
	 * Also passes the same value to the inherited setObjId, so assigning the number here sets the
	 * object id too.
	 */
	public void setPackcodeNo(String packcodeNo) {
		this.packcodeNo = packcodeNo;
		
		setObjId(packcodeNo);
	}
	public String getPackcodeRate() {
		return packcodeRate;
	}
	public void setPackcodeRate(String packcodeRate) {
		this.packcodeRate = packcodeRate;
	}
	public String getPackLevel() {
		return packLevel;
	}
	public void setPackLevel(String packLevel) {
		this.packLevel = packLevel;
	}
	public String getParentPackcodeNo() {
		return parentPackcodeNo;
	}
	public void setParentPackcodeNo(String parentPackcodeNo) {
		this.parentPackcodeNo = parentPackcodeNo;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getPackType() {
		return packType;
	}
	public void setPackType(String packType) {
		this.packType = packType;
	}
	
	
}
