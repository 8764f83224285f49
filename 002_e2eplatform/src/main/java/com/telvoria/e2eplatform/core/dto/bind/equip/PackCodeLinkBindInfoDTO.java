/*
 * Links a pack code to any bindable element, such as an AppFunctionDTO, through a field typed by
 * their common parent.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.PackCodeDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PackCodeLinkBindInfoDTO extends BindRelationDTO {

    public PackCodeLinkBindInfoDTO() {
    }

    private PackCodeDTO packcode;

    /**
     * Jackson writes the fields of the runtime subclass. On input it builds a plain BindElementDTO
     * unless type data is configured, so subclass fields are not restored.
     */
    private BindElementDTO element;

    public PackCodeDTO getPackcode() {
        return this.packcode;
    }

    public void setPackcode(PackCodeDTO packcode) {
        this.packcode = packcode;
    }

    public BindElementDTO getElement() {
        return this.element;
    }

    public void setElement(BindElementDTO element) {
        this.element = element;
    }

}
