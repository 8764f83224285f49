/*
 * Describes a platform node as a Jackson bean over EquipDTO, with id, level, name, intro and
 * parent fields. It is the base of IServerDTO, whose serial setter routes through setPlatformId
 * here.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class PlatformDTO extends EquipDTO {
	
	private String platformId;
	private String platformLevel;
	private String name;
	private String intro;
	private String parentPlatfromType;
	private String parentPlatformId;
	
	public String getPlatformId() {
		return platformId;
	}
	/**
	 * Mirrors the id into the inherited objId through setObjId, so subclasses that call this keep
	 * both in step.
	 */
	public void setPlatformId(String platformId) {
		this.platformId = platformId;
		
		setObjId(platformId);
	}
	public String getPlatformLevel() {
		return platformLevel;
	}
	public void setPlatformLevel(String platformLevel) {
		this.platformLevel = platformLevel;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	/**
	 * The JSON key follows this getter's spelling, parentPlatfromType, so renaming the getter
	 * changes the key that clients must send.
	 */
	public String getParentPlatfromType() {
		return parentPlatfromType;
	}
	public void setParentPlatfromType(String parentPlatfromType) {
		this.parentPlatfromType = parentPlatfromType;
	}
	public String getParentPlatformId() {
		return parentPlatformId;
	}
	public void setParentPlatformId(String parentPlatformId) {
		this.parentPlatformId = parentPlatformId;
	}
	
	
}
