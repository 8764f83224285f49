/*
 * Carries one thingblockId string for JSON binding; when that value is null or empty, Jackson
 * writes the object with no fields.
 */
package com.telvoria.e2eplatform.core.dto.ucl;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ChainDTO implements Serializable {
    private String thingblockId;


    public String getThingblockId() {
        return thingblockId;
    }

    public void setThingblockId(String thingblockId) {
        this.thingblockId = thingblockId;
    }
}
