/*
 * Pairs an account with an app as one binding, in addition to the relation data inherited from
 * BindRelationDTO.
 */
package com.telvoria.e2eplatform.core.dto.bind.app;

import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AccountAppBindInfoDTO extends BindRelationDTO {

    /**
     * Jackson needs this no-argument constructor to create the object when reading JSON, before it
     * calls the setters.
     */
    public AccountAppBindInfoDTO() {
    }

    private AccountDTO account;

    private AppDTO app;

    public AccountDTO getAccount() {
        return this.account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public AppDTO getApp() {
        return this.app;
    }

    public void setApp(AppDTO app) {
        this.app = app;
    }

}
