/*
 * Binds a pack code to a sub pack code. Both are held as PackCodeDTO objects and dropped from the
 * JSON when null.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.PackCodeDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class PackCodePackBindInfoDTO extends BindRelationDTO {

    public PackCodePackBindInfoDTO() {
    }

    private PackCodeDTO packcode;

    /**
     * Nothing here stops the same PackCodeDTO from being set in both fields. The two setters run
     * independently.
     */
    private PackCodeDTO subPackcode;

    public PackCodeDTO getPackcode() {
        return this.packcode;
    }

    public void setPackcode(PackCodeDTO packcode) {
        this.packcode = packcode;
    }

    public PackCodeDTO getSubPackcode() {
        return this.subPackcode;
    }

    public void setSubPackcode(PackCodeDTO subPackcode) {
        this.subPackcode = subPackcode;
    }

}
