/*
 * Sends a sync payload to a thingblock-instance service by HTTP POST on a separate thread. The
 * three-argument getInstance fixes the static base URL. syncData packs the connection info,
 * thingblock, app data, doc list and ucl list into one PayloadData and starts a MyThread. The
 * thread's run method serialises that payload to JSON, posts it, and logs the result or any
 * exception instead of returning it.
 */
package com.telvoria.e2eplatform.registerbind.sdk;

import com.telvoria.e2eplatform.core.dto.common.PayloadData;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.ConnectionInfoDTO;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.CreatorDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;
import com.telvoria.e2eplatform.core.dto.ucl.UclDTO;
import com.telvoria.e2eplatform.core.mapper.JsonMapper;
import com.telvoria.e2eplatform.core.util.HttpUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataSyncSDK {

	private static final Logger logger = LoggerFactory.getLogger(DataSyncSDK.class);


	/**
	 * Each worker thread reads this when it runs, not when syncData is called, so a later
	 * reconfiguration changes where pending pushes go.
	 */
	private static String restUrl;
	private static String defaultSvrIp = "127.0.0.1";
	private static String defaultSvrPort = "8080";
	private static String defaultContextName = "tcsvr";
	private static String rootPath = "/thingblock/instances";

	private static DataSyncSDK instance;

	public static DataSyncSDK getInstance(){
		return instance;
	}

	public static synchronized DataSyncSDK getInstance(String ip, String port, String context) {
		if (ip != null && ip.trim().length() > 0) {
			restUrl = "http://" + ip.trim();
		} else {
			restUrl = "http://" + defaultSvrIp;
		}
		if (port != null && port.trim().length() > 0) {
			restUrl += ":" + port.trim();
		} else {
			restUrl += ":" + defaultSvrPort;
		}
		if (context != null && context.trim().length() > 0) {
			restUrl += "/" + context.trim();
		} else {
			restUrl += "/" + defaultContextName;
		}

		if (instance == null) instance = new DataSyncSDK();

		return instance;
	}


	// Pushes the payload on a background thread and returns an empty response immediately
	public <T> ResponseData syncData(ConnectionInfoDTO tokenInfo, ThingblockDTO thingblock, T appData
			, List<E2eDocDTO> docList, List<UclDTO> uclDTOList
			, String token) {

		PayloadData payloadData = new PayloadData();
		payloadData.setConnectionInfo(tokenInfo);

		// Sets the creator on the caller's own thingblock object from the connection's account id.
		// A null tokenInfo or thingblock throws here, before any thread starts.
		CreatorDTO creator = new CreatorDTO();
		creator.setCreatorId(tokenInfo.getAccountId());
		thingblock.setCreator(creator);
		payloadData.setThingblock(thingblock);
		payloadData.setAppData(appData);
		payloadData.setDocList(docList);
		payloadData.setUclList(uclDTOList);

		new MyThread(payloadData, token).start();

		return new ResponseData();
	}


	public class MyThread extends Thread{

		private PayloadData payloadData;
		private String token;

		public MyThread(PayloadData payloadData, String token){
			this.payloadData = payloadData;
			this.token = token;
		}

		@Override
		public void run() {

			logger.info("------------------ 数据推送Thread Begin");

			String thisPath = "/doaction";
			String url = restUrl + rootPath + thisPath;

			// The token travels as a query parameter; the URL logged below leaves it out.
			url += "?token=" + token;

			String param = JsonMapper.defaultMapper().toJson(payloadData);
			logger.info("url = [ "+restUrl + rootPath + thisPath+" ]");
			logger.info("param = [ "+param+" ]");

			String result = null;
			// Any failure is only logged, and result stays null in the log line. The caller
			// already holds its response and learns nothing of the outcome.
			try {
				result = HttpUtil.httpPost(url, param);
			} catch (Exception e) {
				e.printStackTrace();
				logger.info("数据同步报错啦！！！！！！",e);
			}
			logger.info("result="+result);

			logger.info("------------------ 数据推送Thread End");


		}

	}

}
