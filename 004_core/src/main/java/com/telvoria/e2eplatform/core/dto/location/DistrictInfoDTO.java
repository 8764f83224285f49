/*
 * Adds no fields to BindElementDTO; its JSON holds only the inherited properties that are not null
 * or empty.
 */
package com.telvoria.e2eplatform.core.dto.location;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class DistrictInfoDTO extends BindElementDTO {

}
