package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Binds an organization to the account acting as its SVP. The account is a plain AccountDTO, so
 * the SVP role is implied only by this binding.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class OrganSvpBindInfoDTO extends BindRelationDTO {
	/**
	 * 机构
	 * */
	private OrganDTO organ;
	/**
	 * SVP
	 * */
	private AccountDTO account;
	
	/**
	 * @return the organ
	 */
	public OrganDTO getOrgan() {
		return organ;
	}
	
	/**
	 * @param organ
	 *            the organ to set
	 */
	public void setOrgan(OrganDTO organ) {
		this.organ = organ;
	}
	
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
	
}
