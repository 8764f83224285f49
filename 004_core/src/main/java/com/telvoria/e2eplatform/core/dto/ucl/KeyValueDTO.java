/*
 * Declares no properties; UclDTO carries it as the elements of a list.
 */
package com.telvoria.e2eplatform.core.dto.ucl;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class KeyValueDTO {

}
