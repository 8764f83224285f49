/*
 * Pairs an app with one of its versions as a binding. NON_EMPTY drops either side from the JSON
 * when it is null.
 */
package com.telvoria.e2eplatform.core.dto.bind.app;

import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.app.AppVerDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AppVerBindInfoDTO extends BindRelationDTO {

    public AppVerBindInfoDTO() {
    }

    private AppDTO app;

    /**
     * This field is separate from appVer.getApp(). This class neither reads that value nor keeps
     * it in step with the app field.
     */
    private AppVerDTO appVer;

    public AppDTO getApp() {
        return this.app;
    }

    public void setApp(AppDTO app) {
        this.app = app;
    }

    public AppVerDTO getAppVer() {
        return this.appVer;
    }

    public void setAppVer(AppVerDTO appVer) {
        this.appVer = appVer;
    }

}
