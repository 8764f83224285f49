/*
 * Pairs an organ record with an app as one binding. Both sides are held as whole DTOs, not ids.
 */
package com.telvoria.e2eplatform.core.dto.bind.app;

import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class OrganAppBindInfoDTO extends BindRelationDTO {

    /**
     * Lets Jackson create an empty instance and then fill organ and app through the setters.
     */
    public OrganAppBindInfoDTO() {
    }

    private OrganDTO organ;

    private AppDTO app;

    public OrganDTO getOrgan() {
        return this.organ;
    }

    public void setOrgan(OrganDTO organ) {
        this.organ = organ;
    }

    public AppDTO getApp() {
        return this.app;
    }

    public void setApp(AppDTO app) {
        this.app = app;
    }

}
