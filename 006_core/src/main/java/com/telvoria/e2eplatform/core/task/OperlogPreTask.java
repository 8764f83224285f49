/*
 * A thread that, when run, hands one operation-log record and its token to the OperLogSDK
 * singleton's preaction, away from the caller's thread.
 */
package com.telvoria.e2eplatform.core.task;

import com.telvoria.e2eplatform.common.dto.OperlogDTO;
import com.telvoria.e2eplatform.common.sdk.OperLogSDK;

public class OperlogPreTask extends Thread {

	 private String token;
	 private OperlogDTO operlogDTO;

	 public OperlogPreTask(OperlogDTO operlogDTO, String token) {
	     this.operlogDTO = operlogDTO;
	     this.token = token;
	 }
	 
	 @Override
	 public void run() {
		 OperLogSDK.getInstance().preaction(operlogDTO, token);
	 }
}
