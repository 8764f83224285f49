/*
 * Repository item with name, status, a prdObjId and a list of selIds. Unlike the id setters of the
 * DTOs in ObjIdLinkTest, setItemId does not copy into objId.
 */
package com.telvoria.e2eplatform.registerbind.dto.repository;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class RepositoryItemDTO extends BindElementDTO {

    private String itemId;
    private String name;
    private String status;
    private String prdObjId;
    /**
     * Under NON_EMPTY a null or empty selIds list is left out of the JSON entirely.
     */
    private List<String> selIds;

    public String getItemId() {
        return itemId;
    }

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

    public String getPrdObjId() {
        return prdObjId;
    }

    public void setPrdObjId(String prdObjId) {
        this.prdObjId = prdObjId;
    }

    public List<String> getSelIds() {
        return selIds;
    }

    /**
     * Stores the caller's list itself, so later changes by the caller show here.
     */
    public void setSelIds(List<String> selIds) {
        this.selIds = selIds;
    }
}
