/*
 * Declares no properties of its own; any that are added fall under NON_EMPTY.
 */
package com.telvoria.e2eplatform.core.dto.thingblock;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class StakeholderDTO {

}
