/*
 * Describes an external system as a Jackson bean over EquipDTO: its id, name, intro, a key, the
 * CDN type, two URLs and an extra IP field, all plain strings.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ThirdSystemDTO extends EquipDTO {
	
	private String systemId;
	private String name;
	private String intro;
	private String key;
	private String cdnType;//CDN类型
	/**
	 * Both URL fields are stored as raw strings; nothing here parses or checks them.
	 */
	private String urlSvr;
	private String urlAdmin;
	private String ipElse;
	
	
	
	public String getSystemId() {
		return systemId;
	}
	/**
	 * Copies the system id into the inherited object id through setObjId, the same pattern as
	 * PlatformDTO.setPlatformId.
	 */
	public void setSystemId(String systemId) {
		this.systemId = systemId;
		
		setObjId(systemId);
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
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getUrlSvr() {
		return urlSvr;
	}
	public void setUrlSvr(String urlSvr) {
		this.urlSvr = urlSvr;
	}
	public String getUrlAdmin() {
		return urlAdmin;
	}
	public void setUrlAdmin(String urlAdmin) {
		this.urlAdmin = urlAdmin;
	}
	public String getIpElse() {
		return ipElse;
	}
	public void setIpElse(String ipElse) {
		this.ipElse = ipElse;
	}
	public String getCdnType() {
		return cdnType;
	}
	public void setCdnType(String cdnType) {
		this.cdnType = cdnType;
	}
	
	
}
