/*
 * Checked application exception that carries only a message.
 */
package com.telvoria.e2eapp.mcard.mcardbigdata.web.exception;

public class E2EAppException extends Exception
{

	public E2EAppException(String message)
	{
		super(message);
	}
}
