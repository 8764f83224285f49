/*
 * A plain mutable holder for up to two begin/end pairs each of dates, integers and decimals, with
 * no logic. Every field starts null and is only read and written through its getter and setter.
 * Nothing checks that a begin precedes its end or that a pair is complete.
 */
package com.telvoria.e2eplatform.core.common;

import java.math.BigDecimal;
import java.util.Date;

public class ConditionRangeValue {
	/**
	 * Each type comes as two independent begin/end pairs, suffixed 1 and 2. A null bound means the
	 * setter was never called, or it was called with null.
	 */
	private Date beginDate1;
	private Date endDate1;
	private Date beginDate2;
	private Date endDate2;
	private Integer beginInt1;
	private Integer endInt1;
	private Integer beginInt2;
	private Integer endInt2;
	private BigDecimal beginNum1;
	private BigDecimal endNum1;
	private BigDecimal beginNum2;
	private BigDecimal endNum2;

	public Date getBeginDate1() {
		return beginDate1;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes to that Date also
	 * change this bound. The Date getters likewise return the stored object.
	 */
	public void setBeginDate1(Date beginDate1) {
		this.beginDate1 = beginDate1;
	}

	public Date getEndDate1() {
		return endDate1;
	}

	public void setEndDate1(Date endDate1) {
		this.endDate1 = endDate1;
	}

	public Date getBeginDate2() {
		return beginDate2;
	}

	public void setBeginDate2(Date beginDate2) {
		this.beginDate2 = beginDate2;
	}

	public Date getEndDate2() {
		return endDate2;
	}

	public void setEndDate2(Date endDate2) {
		this.endDate2 = endDate2;
	}

	public Integer getBeginInt1() {
		return beginInt1;
	}

	public void setBeginInt1(Integer beginInt1) {
		this.beginInt1 = beginInt1;
	}

	public Integer getEndInt1() {
		return endInt1;
	}

	public void setEndInt1(Integer endInt1) {
		this.endInt1 = endInt1;
	}

	public Integer getBeginInt2() {
		return beginInt2;
	}

	public void setBeginInt2(Integer beginInt2) {
		this.beginInt2 = beginInt2;
	}

	public Integer getEndInt2() {
		return endInt2;
	}

	public void setEndInt2(Integer endInt2) {
		this.endInt2 = endInt2;
	}

	public BigDecimal getBeginNum1() {
		return beginNum1;
	}

	public void setBeginNum1(BigDecimal beginNum1) {
		this.beginNum1 = beginNum1;
	}

	public BigDecimal getEndNum1() {
		return endNum1;
	}

	public void setEndNum1(BigDecimal endNum1) {
		this.endNum1 = endNum1;
	}

	public BigDecimal getBeginNum2() {
		return beginNum2;
	}

	public void setBeginNum2(BigDecimal beginNum2) {
		this.beginNum2 = beginNum2;
	}

	public BigDecimal getEndNum2() {
		return endNum2;
	}

	public void setEndNum2(BigDecimal endNum2) {
		this.endNum2 = endNum2;
	}
}
