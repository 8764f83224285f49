/*
 * Carries only a creator id; because of NON_EMPTY, a null or empty id leaves an empty JSON object.
 */
package com.telvoria.e2eplatform.core.dto.thingblock;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class CreatorDTO {

    private String creatorId;

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
}
