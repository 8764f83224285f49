/*
 * An EquipDTO under its own type name, adding no fields; empty values are left out of its JSON.
 */
package com.telvoria.e2eplatform.core.dto.equip;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class YoupieDTO extends EquipDTO {

}
