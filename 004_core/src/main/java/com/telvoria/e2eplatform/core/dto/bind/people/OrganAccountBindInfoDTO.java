/*
 * Links a user account to an organization and carries the attributes of that membership: role,
 * position, status, join and confirmation dates and a sponsor, besides the fields from
 * BindRelationDTO. All values are held as unchecked strings or object references, and NON_EMPTY
 * inclusion leaves null or empty ones out of the JSON.
 */
package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class OrganAccountBindInfoDTO extends BindRelationDTO {

    /**
     * 组织机构
     */
    private OrganDTO organ;

    /**
     * 用户账号
     */
    private AccountDTO account;

    /**
     * 用户角色
     */
    private String userRole;

    /**
     * 岗位
     */
    private String userPosition;

    /**
     * 账号状态
     */
    private String userStatus;

    /**
     * 入职日期
     */
    private String joinDate;

    /**
     * 转正日期
     */
    private String officialDate;

    /**
     * 推荐人
     */
    private String sponsor;

    /**
     * Role, position and status are free strings here; no code in this class restricts them to a
     * fixed set of values.
     */
    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public OrganDTO getOrgan() {
        return organ;
    }

    public void setOrgan(OrganDTO organ) {
        this.organ = organ;
    }

    public AccountDTO getAccount() {
        return account;
    }

    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Both dates are plain Strings with no parsing, so their format is whatever the caller
     * supplies; CommonConstant.DateFormat.DATE is one pattern this codebase defines for dates.
     */
    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getOfficialDate() {
        return officialDate;
    }

    public void setOfficialDate(String officialDate) {
        this.officialDate = officialDate;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }
}
