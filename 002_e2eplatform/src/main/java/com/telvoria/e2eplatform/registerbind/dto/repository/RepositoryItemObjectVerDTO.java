/*
 * Item id, name and status over BindElementDTO, the same fields as RepositoryItemObjectDTO;
 * setItemId leaves objId alone, and null or empty values are left out of the JSON.
 */
package com.telvoria.e2eplatform.registerbind.dto.repository;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class RepositoryItemObjectVerDTO extends BindElementDTO {

    private String itemId;
    private String name;
    private String status;

    public String getItemId() {
        return itemId;
    }

    /**
     * Plain assignment; objId is not filled from the item id.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
