package com.telvoria.e2eplatform.core.dto.bind.people;

import com.telvoria.e2eplatform.core.dto.common.BindRelationDTO;
import com.telvoria.e2eplatform.core.dto.equip.EquipDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Links an account to an equipment record. Null members are not serialized, so clients see a key
 * only after that side has been set.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AccountBindDeviceBindInfoDTO extends BindRelationDTO {
	/**
	 * 人员
	 * */
	private AccountDTO account;
	/**
	 * 设备
	 * */
	private EquipDTO equip;
	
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
	 * @return the equip
	 */
	public EquipDTO getEquip() {
		return equip;
	}
	
	/**
	 * @param equip
	 *            the equip to set
	 */
	public void setEquip(EquipDTO equip) {
		this.equip = equip;
	}
	
}
