/*
 * A thread that, when run, hands one operation-log record and its token to the OperLogSDK
 * singleton's postaction, away from the caller's thread.
 */
package com.telvoria.e2eplatform.core.task;

import com.telvoria.e2eplatform.common.dto.OperlogDTO;
import com.telvoria.e2eplatform.common.sdk.OperLogSDK;

public class OperlogPostTask extends Thread {

	 private String token;
	 private OperlogDTO operlogDTO;

	 public OperlogPostTask(OperlogDTO operlogDTO, String token) {
	     this.operlogDTO = operlogDTO;
	     this.token = token;
	 }
	 
	 @Override
	 public void run() {
		 OperLogSDK.getInstance().postaction(operlogDTO, token);
	 }
}
