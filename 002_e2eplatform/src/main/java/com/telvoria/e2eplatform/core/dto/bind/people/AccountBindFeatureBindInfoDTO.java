package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountFeatureDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Links an account to one of its feature records. Null members are omitted from output, so a
 * deserialized instance can hold null for either side whose key was absent.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AccountBindFeatureBindInfoDTO extends BindRelationDTO {
	/**
	 * 人员信息
	 * */
	private AccountDTO account;
	/**
	 * 人员特征信息
	 * */
	private AccountFeatureDTO accountFeature;
	
	/**
	 * @return the accountFeature
	 */
	public AccountFeatureDTO getAccountFeature() {
		return accountFeature;
	}
	
	/**
	 * @param accountFeature
	 *            the accountFeature to set
	 */
	public void setAccountFeature(AccountFeatureDTO accountFeature) {
		this.accountFeature = accountFeature;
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
