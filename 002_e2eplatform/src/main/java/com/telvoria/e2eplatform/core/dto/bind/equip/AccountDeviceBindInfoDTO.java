/*
 * Pairs a YoupieDTO with an EquipDTO as one binding. Either side is omitted from the JSON when it
 * is null.
 */
package com.telvoria.e2eplatform.core.dto.bind.equip;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AccountDeviceBindInfoDTO extends BindRelationDTO {

    public AccountDeviceBindInfoDTO() {
    }

    /**
     * Serialized under the "youpie" key, which is taken from the getter name.
     */
    private YoupieDTO youpie;

    private EquipDTO equip;

    public YoupieDTO getYoupie() {
        return this.youpie;
    }

    public void setYoupie(YoupieDTO youpie) {
        this.youpie = youpie;
    }

    public EquipDTO getEquip() {
        return this.equip;
    }

    /**
     * Stores the reference as given. No check ties it to the youpie side.
     */
    public void setEquip(EquipDTO equip) {
        this.equip = equip;
    }

}
