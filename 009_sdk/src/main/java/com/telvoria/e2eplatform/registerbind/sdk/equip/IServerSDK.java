/*
 * Client for a REST resource rooted at "/iservers" that builds request URLs, merges parameters and
 * issues GET calls. The three-argument getInstance must run first: it composes the base URL from
 * IP, port and context, stores it in the static restUrl and lazily creates the shared instance.
 * Every query method appends rootPath plus an optional sub-path to that base. Each takes the token
 * and optional paging map from SDKUtil.getDefaultParamMap, adds any call-specific filters, and
 * lets SDKUtil.httpGet deserialize the reply into ResponseData of the declared DTO type.
 */
package com.telvoria.e2eplatform.registerbind.sdk.equip;

import com.telvoria.e2eplatform.core.dto.app.AppDTO;
import com.telvoria.e2eplatform.core.dto.app.AppVerDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.equip.IServerDTO;
import com.telvoria.e2eplatform.core.dto.equip.PeripherDTO;
import com.telvoria.e2eplatform.core.dto.equip.PlatformDTO;
import com.telvoria.e2eplatform.core.dto.equip.YoupieDTO;
import com.telvoria.e2eplatform.core.dto.location.GeographicInfoDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.OrganDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class IServerSDK {

   /**
    * Static and overwritten by every call to getInstance(ip, port, context), so a later call
    * repoints all existing holders of the singleton to the new server.
    */
   private static String restUrl;
   /**
    * Used when the ip argument is null or blank; the port and context defaults below follow the
    * same rule.
    */
   private static String defaultSvrIp = "127.0.0.1";
   private static String defaultSvrPort= "80";
   private static String defaultContextName = "rbsvr";
   /**
    * Placed between restUrl and each method's sub-path, so every request targets base +
    * "/iservers" + sub-path.
    */
   private static String rootPath = "/iservers";
   /**
    * Singleton instance
    */
   private static IServerSDK instance;

    /**
     * 获取实例
     * @return
     */
    public static IServerSDK getInstance(){
       // Returns null until the three-argument overload has run at least once.
       return instance;
    }

    /**
     * 初始化实例，生成URL
     * @param ip
     * @param port
     * @param context
     * @return
     */
   synchronized public static IServerSDK getInstance(String ip, String port, String context){

      String url;
      if( ip!=null && ip.trim().length()>0)
         url = "http://" + ip.trim();
      else
         url = "http://" + defaultSvrIp;

      if( port!=null && port.trim().length()>0)
         url = url + ":" + port.trim();
      else
         url = url + ":" + defaultSvrPort;

      if( context!=null && context.trim().length()>0)
         url = url + "/" + context.trim();
      else
         url = url + "/" + defaultContextName;
      // Assigned on every call, even when the instance already exists; synchronized keeps the URL
      // build and the lazy creation from interleaving between callers.
      restUrl = url;

      // Created only on the first call; later calls return the same object and change only
      // restUrl.
      if( instance==null)
         instance = new IServerSDK();

      return instance;
   }


   /**
    * Empty thisPath targets the collection itself; paging comes from pageable and filters from
    * queryParams.
    */
   public ResponseData<List<IServerDTO>> queryIServer( IServerDTO queryParams, Pageable pageable, String token ){
      String thisPath = "";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,pageable);

      // The filter map is merged after the defaults, so a filter key equal to a default key
      // replaces the default value.
      params.putAll(getQueryParamsMap(queryParams));

      // The anonymous TypeReference subclass keeps the full generic type, so the JSON body maps to
      // a List of IServerDTO rather than untyped maps.
      ResponseData<List<IServerDTO>> responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<IServerDTO>>>() {});

      return responseData;
   }

   public ResponseData<IServerDTO> getIServer( String iserverSn, String deviceType, String token ){
      // iserverSn is concatenated directly as a path segment; a null value becomes the literal
      // text "null".
      String thisPath = "/" + iserverSn;
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,null);
      // deviceType is sent only when it contains a non-whitespace character; otherwise only the
      // default parameters go out.
      if( StringUtils.isNotEmpty(deviceType) && StringUtils.isNotBlank(deviceType))
         params.put("deviceType", deviceType);

      ResponseData<IServerDTO> responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<IServerDTO>>() {});

      return responseData;

   }

   /**
    * Same pattern as getIServer, with a "/customer" suffix after the serial number and no paging.
    */
   public ResponseData<CustomerDTO> getCustomerOfIServer( String iserverSn, String token ){
      String thisPath = "/" + iserverSn + "/customer";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,null);

      ResponseData<CustomerDTO> responseData = SDKUtil.httpGet( url, params, new TypeReference<ResponseData<CustomerDTO>>() {});

      return responseData;

   }

   /**
    * Passes null for pageable, so no paging parameters are added and the server decides how many
    * organs to return.
    */
   public ResponseData<List<OrganDTO>> queryOrganOfIServer( String iserverSn, String token ){
      String thisPath = "/" + iserverSn + "/organs";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,null);

      ResponseData<List<OrganDTO>> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<OrganDTO>>>() {});

      return responseData;

   }

   public ResponseData<List<AccountDTO>> queryAccountOfIServer( String iserverSn, String accountName, Pageable pageable, String token ){
      String thisPath = "/" + iserverSn + "/accounts";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,pageable);
      // accountName is added only when it has non-whitespace content, as with deviceType in
      // getIServer.
      if( StringUtils.isNotEmpty(accountName) && StringUtils.isNotBlank(accountName))
         params.put("accountName", accountName);

      ResponseData<List<AccountDTO>> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<AccountDTO>>>() {});

      return responseData;

   }

   public ResponseData<List<YoupieDTO>> queryYoupieOfIServer( String iserverSn,Pageable pageable, String token ){
      String thisPath = "/" + iserverSn + "/youpies";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,pageable);

      ResponseData<List<YoupieDTO>> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<YoupieDTO>>>() {});

      return responseData;

   }


   public ResponseData<List<PeripherDTO>> queryPeripherOfIServer( String iserverSn,Pageable pageable, String token ){
      String thisPath = "/" + iserverSn + "/periphers";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,pageable);

      ResponseData<List<PeripherDTO>> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<PeripherDTO>>>() {});

      return responseData;

   }

   /**
    * Declared with a raw List, so Jackson binds each element to its generic types, with JSON
    * objects arriving as maps rather than DTOs.
    */
   public ResponseData<List> queryFacilityOfIServer( String iserverSn,Pageable pageable, String token ){
      String thisPath = "/" + iserverSn + "/facilities";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,pageable);

      ResponseData<List> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List>>() {});

      return responseData;

   }

   public ResponseData<List<AppDTO>> queryAppOfIServer( String iserverSn,Pageable pageable, String token ){
      String thisPath = "/" + iserverSn + "/apps";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,pageable);

      ResponseData<List<AppDTO>> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<AppDTO>>>() {});

      return responseData;

   }

   public ResponseData<List<AppVerDTO>> queryAppVerOfIServer( String iserverSn,Pageable pageable, String token ){
      String thisPath = "/" + iserverSn + "/appvers";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,pageable);

      ResponseData<List<AppVerDTO>> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<AppVerDTO>>>() {} );

      return responseData;

   }

   /**
    * Also untyped like queryFacilityOfIServer; callers must inspect element types themselves.
    */
   public ResponseData<List> query3thsystemOfIServer( String iserverSn,Pageable pageable, String token ){
      String thisPath = "/" + iserverSn + "/3thsystem";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,pageable);

      ResponseData<List> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List>>() {} );

      return responseData;

   }

   /**
    * No paging parameters; the whole platform list comes back in one response.
    */
   public ResponseData<List<PlatformDTO>> queryPlatformOfIServer( String iserverSn, String token ){
      String thisPath = "/" + iserverSn + "/platforms";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,null);

      ResponseData<List<PlatformDTO>> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<PlatformDTO>>>() {});

      return responseData;

   }

   public ResponseData<List<IServerDTO>> queryIServerOfIServer( String iserverSn, String token ){
      String thisPath = "/" + iserverSn + "/iservers";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,null);

      ResponseData<List<IServerDTO>> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<List<IServerDTO>>>() {});

      return responseData;

   }

   /**
    * The path segment is "locations", but the reply is bound to a single GeographicInfoDTO, not a
    * list.
    */
   public ResponseData<GeographicInfoDTO> getLocationOfIServer( String iserverSn, String token ){
      String thisPath = "/" + iserverSn + "/locations";
      String url =  restUrl + rootPath + thisPath;

      Map<String, String> params = SDKUtil.getDefaultParamMap( token,null,null);

      ResponseData<GeographicInfoDTO> responseData =
              SDKUtil.httpGet( url, params, new TypeReference<ResponseData<GeographicInfoDTO>>() {});

      return responseData;

   }

   /**
    * 根据参数对组成参数Map
    * @param queryParams
    * @return
    */
   Map<String, String> getQueryParamsMap( IServerDTO queryParams ){
      // A fresh map on each call; the caller merges it into the default parameters.
      Map<String, String> params = new HashMap<String, String>();

      // Null criteria yield an empty map, so queryIServer then sends only the token and paging
      // parameters.
      if( queryParams==null)
         return params;

      // Only non-blank fields become parameters. For example, equipType "router" with an empty
      // modelCode produces just {equipType=router}.
      if( StringUtils.isNotBlank(queryParams.getEquipType()) )
         params.put("equipType", queryParams.getEquipType());

      if( StringUtils.isNotBlank(queryParams.getModelCode()) )
         params.put("modelCode", queryParams.getModelCode());

      if( StringUtils.isNotBlank(queryParams.getModelName()) )
         params.put("modelName", queryParams.getModelName());

      if( StringUtils.isNotBlank(queryParams.getMversionCode()) )
         params.put("mversionCode", queryParams.getMversionCode());

      if( StringUtils.isNotBlank(queryParams.getMversionName()) )
         params.put("mversionName", queryParams.getMversionName());

      if( StringUtils.isNotBlank(queryParams.getEquipSn()) )
         params.put("equipSn", queryParams.getEquipSn());


      // Holds at most six entries, one for each checked field, in no particular order since
      // HashMap is unordered.
      return params;
   }

}
