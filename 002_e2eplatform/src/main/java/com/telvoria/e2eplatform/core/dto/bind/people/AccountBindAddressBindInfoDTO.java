package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.location.AddressInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Links an account to an address. With NON_EMPTY, a null account or addressInfo is left out of the
 * JSON, so readers must treat a missing key as unset.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AccountBindAddressBindInfoDTO extends BindRelationDTO {
	/**
	 * 人员信息
	 **/
	private AccountDTO account;
	/**
	 * 地址信息
	 **/
	private AddressInfoDTO addressInfo;
	
	/**
	 * @return the account
	 */
	public AccountDTO getAccount() {
		return account;
	}
	/**
	 * @param account the account to set
	 */
	public void setAccount(AccountDTO account) {
		this.account = account;
	}
	/**
	 * @return the addressInfo
	 */
	public AddressInfoDTO getAddressInfo() {
		return addressInfo;
	}
	/**
	 * @param addressInfo the addressInfo to set
	 */
	public void setAddressInfo(AddressInfoDTO addressInfo) {
		this.addressInfo = addressInfo;
	}
	
	
}
