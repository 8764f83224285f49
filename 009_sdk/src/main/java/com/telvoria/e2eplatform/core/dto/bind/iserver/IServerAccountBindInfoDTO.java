/*
 * Declares no members; Jackson leaves null or empty inherited BindRelationDTO properties out of
 * its output.
 */
package com.telvoria.e2eplatform.core.dto.bind.iserver;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class IServerAccountBindInfoDTO extends BindRelationDTO {

}
