/*
 * Pairs a BindElementDTO with the DistrictInfoDTO it is bound to, on top of BindRelationDTO's
 * fields; no validation runs, so either end may be null.
 */
package com.telvoria.e2eplatform.core.dto.bind.location;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.location.DistrictInfoDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_EMPTY keeps null fields out of the serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class LocationDistrictBindInfoDTO extends BindRelationDTO {
	private BindElementDTO element;
	
	private DistrictInfoDTO districtInfo;

	public BindElementDTO getElement() {
		return element;
	}

	public void setElement(BindElementDTO element) {
		this.element = element;
	}

	public DistrictInfoDTO getDistrictInfo() {
		return districtInfo;
	}

	public void setDistrictInfo(DistrictInfoDTO districtInfo) {
		this.districtInfo = districtInfo;
	}
	
}
