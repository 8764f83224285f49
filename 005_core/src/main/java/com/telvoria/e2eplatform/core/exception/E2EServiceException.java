/*
 * An unchecked exception that carries an error code alongside its message. Its constructors fill a
 * message template's {0} and {1} placeholders before passing the message to RuntimeException.
 */
package com.telvoria.e2eplatform.core.exception;

public class E2EServiceException extends RuntimeException {

	private static final long serialVersionUID = -8634700792767837033L;

	private String errorCode;

	public E2EServiceException() {
		super("E2E平台错误，请联系管理员！");
		errorCode = "99999";
	}

	public E2EServiceException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	/**
	 * String.replace swaps every occurrence, so "{0} or {0}" with "x" becomes "x or x". A null
	 * object makes replace throw NullPointerException.
	 */
	public E2EServiceException(String errorCode, String message, String object) {
		super(message.replace("{0}", object));
		this.errorCode = errorCode;
	}

	/**
	 * Placeholders are filled in order, so any "{1}" inside object1 is also replaced by object2.
	 */
	public E2EServiceException(String errorCode, String message, String object1, String object2) {
		super(message.replace("{0}", object1).replace("{1}", object2));
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
