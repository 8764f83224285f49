/*
 * Holds one binding between an IServerDTO and an OrganDTO, on top of what BindRelationDTO carries;
 * the accessors only store and return references, with no checks.
 */
package com.telvoria.e2eplatform.core.dto.bind.iserver;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.IServerDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class IServerOrganBindInfoDTO extends BindRelationDTO {
	private IServerDTO iserver;
	
	private OrganDTO organ;

	public IServerDTO getIserver() {
		return iserver;
	}

	public void setIserver(IServerDTO iserver) {
		this.iserver = iserver;
	}

	public OrganDTO getOrgan() {
		return organ;
	}

	public void setOrgan(OrganDTO organ) {
		// Passing null clears the organ, which NON_EMPTY then leaves out of the JSON.
		this.organ = organ;
	}
	
}
