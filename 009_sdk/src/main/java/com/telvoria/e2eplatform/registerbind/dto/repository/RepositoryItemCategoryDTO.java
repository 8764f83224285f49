/*
 * Adds an itemId string to BindElementDTO. Because of the NON_EMPTY setting, Jackson drops itemId
 * from its output when it is null or empty, just as it does the inherited properties.
 */
package com.telvoria.e2eplatform.registerbind.dto.repository;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class RepositoryItemCategoryDTO extends BindElementDTO {

    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
