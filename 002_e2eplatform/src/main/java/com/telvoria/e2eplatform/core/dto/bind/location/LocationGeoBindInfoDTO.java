/*
 * Binds a BindElementDTO to a GeographicInfoDTO, extending BindRelationDTO; both fields start null
 * and the setters keep the passed reference, so later changes to that object show here.
 */
package com.telvoria.e2eplatform.core.dto.bind.location;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.location.GeographicInfoDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class LocationGeoBindInfoDTO extends BindRelationDTO {
	private BindElementDTO element;
	
	private GeographicInfoDTO geographicInfo;

	public BindElementDTO getElement() {
		return element;
	}

	public void setElement(BindElementDTO element) {
		this.element = element;
	}

	public GeographicInfoDTO getGeographicInfo() {
		return geographicInfo;
	}

	/**
	 * A null argument clears the value, and NON_EMPTY then omits it from the JSON.
	 */
	public void setGeographicInfo(GeographicInfoDTO geographicInfo) {
		this.geographicInfo = geographicInfo;
	}
	
}
