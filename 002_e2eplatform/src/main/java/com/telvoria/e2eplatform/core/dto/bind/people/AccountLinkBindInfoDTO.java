package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Links an account to another account with a relationship type. Both sides are AccountDTO, so the
 * direction comes only from which setter is used. An empty relType is dropped like null.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AccountLinkBindInfoDTO extends BindRelationDTO {
	/**
	 * 人员信息
	 */
	private AccountDTO account;
	/**
	 * 关联的人员信息
	 */
	private AccountDTO linkedAccount;
	/**
	 * 关联人员关系
	 */
	private String relType;
	
	/**
	 * @return the account
	 */
	public AccountDTO getAccount() {
		return account;
	}
	
	/**
	 * @param account
	 *            the account to set
	 */
	public void setAccount(AccountDTO account) {
		this.account = account;
	}
	
	/**
	 * @return the linkedAccount
	 */
	public AccountDTO getLinkedAccount() {
		return linkedAccount;
	}
	
	/**
	 * @param linkedAccount
	 *            the linkedAccount to set
	 */
	public void setLinkedAccount(AccountDTO linkedAccount) {
		this.linkedAccount = linkedAccount;
	}
	
	/**
	 * @return the relType
	 */
	public String getRelType() {
		return relType;
	}
	
	/**
	 * @param relType
	 *            the relType to set
	 */
	public void setRelType(String relType) {
		this.relType = relType;
	}
	
}
