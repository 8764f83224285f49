/*
 * Acts as an HTTP client for a remote customer-group service, turning each Java call into a GET or
 * POST against a URL under one base address. The base address lives in the static restUrl and is
 * built by the three-argument getInstance, so that call must come before any request; the
 * no-argument getInstance only returns the singleton that already exists. Query methods merge
 * SDKUtil's default parameters (token, range, paging) with filter maps from the getQueryParamsMap
 * overloads, then read the reply through SDKUtil.httpGet. Write methods post a DTO body through
 * SDKUtil.httpPost. Every method returns the parsed ResponseData as it comes back.
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.bind.people.CustomerGroupBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.bind.people.CustomerGroupLinkBindInfoDTO;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerGroupDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerMapDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class CustomerGroupSDK {

	/**
	 * Shared by every caller through the singleton. It holds scheme, host, port and context with
	 * no trailing slash, and rootPath plus each method's path are appended to it.
	 */
	private static String restUrl;
	private static String defaultSvrIp = "127.0.0.1";
	private static String defaultSvrPort = "80";
	private static String defaultContextName = "rbsvr";
	
	/**
	 * Prefix for every endpoint of this client; method paths either start with a slash or are
	 * empty, so they join it directly.
	 */
	private static String rootPath = "/cgroups";

	private static CustomerGroupSDK instance;

	/**
	 * Returns null until the three-argument overload has run once, and it never sets restUrl
	 * itself.
	 */
	public static CustomerGroupSDK getInstance() {
		return instance;
	}

	public static synchronized CustomerGroupSDK getInstance(String ip, String port, String context) {

		// Build Rest Url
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

		// Only the first call creates the object; later calls keep it and only change the shared
		// URL.
		if (instance == null) {
			instance = new CustomerGroupSDK();
		}

		return instance;
	}

	// 查找客户团队信息列表
	public ResponseData<List<CustomerGroupDTO>> queryCgroup(CustomerGroupDTO queryParams,
			ConditionRangeValue rangeValue, Pageable pageable, String token) {

		// The empty path makes this request hit the /cgroups collection itself.
		String thisPath = "";
		String url = restUrl + rootPath + thisPath;

		// Filter entries are added after the defaults, so a filter key equal to a default key
		// would replace the default value.
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		// The result is held as a raw ResponseData, so the element type comes only from the
		// TypeReference used to parse the reply.
		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<CustomerGroupDTO>>>() {
				});
		return responseData;
	}

	// 查找客户管理员管理的团队列表
	public ResponseData<List<CustomerGroupDTO>> queryCgroupOfCustomerAdmin(String customerId,
			CustomerGroupDTO queryParams, ConditionRangeValue rangeValue, Pageable pageable, String token) {

		// customerId is inserted into the path as given, with no encoding; for example, "c1" gives
		// /cgroups/customer/c1/admin/cgroups.
		String thisPath = "/customer/" + customerId + "/admin/cgroups";
		String url = restUrl + rootPath + thisPath;

		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<CustomerGroupDTO>>>() {
				});
		return responseData;
	}

	// 查找客户管理员管理的团队关系列表
	public ResponseData<List<CustomerGroupLinkBindInfoDTO>> queryCgroupTreeOfCustomerAdmin(String customerId,
			CustomerGroupDTO queryParams, ConditionRangeValue rangeValue, Pageable pageable, String token) {

		// Takes the same filters as queryCgroupOfCustomerAdmin but calls the cgrouptree endpoint,
		// whose reply is parsed as link records instead of groups.
		String thisPath = "/customer/" + customerId + "/admin/cgrouptree";
		String url = restUrl + rootPath + thisPath;

		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<CustomerGroupLinkBindInfoDTO>>>() {
				});
		return responseData;
	}

	// 查找属于该用户的团队列表
	public ResponseData<List<CustomerGroupDTO>> queryCgroupOfCustomer(String customerId, CustomerGroupDTO queryParams,
			ConditionRangeValue rangeValue, Pageable pageable, String token) {

		// Unlike the admin variant, this path has no /admin segment, so it lists groups the
		// customer belongs to rather than groups it manages.
		String thisPath = "/customer/" + customerId + "/cgroups";
		String url = restUrl + rootPath + thisPath;

		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<CustomerGroupDTO>>>() {
				});
		return responseData;
	}

	// 查找属于该用户的团队关系列表
	public ResponseData<List<CustomerGroupLinkBindInfoDTO>> queryCgroupTreeOfCustomer(String customerId,
			CustomerGroupDTO queryParams, ConditionRangeValue rangeValue, Pageable pageable, String token) {

		String thisPath = "/customer/" + customerId + "/cgrouptree";
		String url = restUrl + rootPath + thisPath;

		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<CustomerGroupLinkBindInfoDTO>>>() {
				});
		return responseData;
	}

	// 获取客户团队
	public ResponseData<CustomerGroupDTO> getCustomerGroup(String cgroupId, String token) {

		// A single lookup takes no filters or paging, so only the token goes into the defaults,
		// with null range and pageable.
		String thisPath = "/" + cgroupId;
		String url = restUrl + rootPath + thisPath;

		// 构造参数
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<CustomerGroupDTO>>() {
		});
		return responseData;
	}

	// 获取团队下属客户列表
	public ResponseData<List<CustomerDTO>> queryCustomerOfCgroup(String cgroupId, CustomerDTO queryParams,
			ConditionRangeValue rangeValue, Pageable pageable, String token) {

		String thisPath = "/" + cgroupId + "/customers";
		String url = restUrl + rootPath + thisPath;

		// 构造参数
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		// The filters come from CustomerDTO fields, not group fields, because the reply is a list
		// of customers.
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {
		});
		return responseData;
	}

	// 获取团队下属客户绑定信息列表
	public ResponseData<List<CustomerGroupBindInfoDTO>> queryCustomerGroupBindInfoOfCgroup(String cgroupId,
			CustomerDTO queryParams, CustomerGroupBindInfoDTO queryParamsRel, ConditionRangeValue rangeValue,
			Pageable pageable, String token) {

		String thisPath = "/" + cgroupId + "/customerBindInfos";
		String url = restUrl + rootPath + thisPath;

		// 构造参数
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		// Customer filters and bind filters use disjoint keys, so the order of these two putAll
		// calls does not change the result.
		params.putAll(getQueryParamsMap(queryParams));
		params.putAll(getQueryParamsMap(queryParamsRel));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<CustomerGroupBindInfoDTO>>>() {
				});
		return responseData;
	}

	// 获取团队的下属团队列表
	public ResponseData<List<CustomerGroupDTO>> querySubCgroupOfCgroup(String cgroupId, CustomerGroupDTO queryParams,
			ConditionRangeValue rangeValue, Pageable pageable, String token) {

		String thisPath = "/" + cgroupId + "/cgroups";
		String url = restUrl + rootPath + thisPath;

		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<CustomerGroupDTO>>>() {
				});
		return responseData;
	}

	// 获取团队的下属团队关系列表
	public ResponseData<List<CustomerGroupLinkBindInfoDTO>> queryCgroupTreeOfCgroup(String cgroupId,
			CustomerGroupDTO queryParams, ConditionRangeValue rangeValue, Pageable pageable, String token) {

		String thisPath = "/" + cgroupId + "/cgrouptree";
		String url = restUrl + rootPath + thisPath;

		Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<CustomerGroupLinkBindInfoDTO>>>() {
				});
		return responseData;
	}

	// 获取团队下属客户地理坐标列表
	public ResponseData<List<CustomerMapDTO>> queryMapOfCustomer(String cgroupId, Pageable pageable, String token) {

		// Takes no filter object or range, only paging and the token.
		String thisPath = "/" + cgroupId + "/maps";
		String url = restUrl + rootPath + thisPath;

		// 构造参数
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, pageable);

		ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerMapDTO>>>() {
		});
		return responseData;
	}

	// 客户团队建档
	public ResponseData<CustomerGroupDTO> createCgroup(CustomerGroupDTO cgroup, String token) {

		// POST calls put the token into the URL query string rather than a parameter map,
		// concatenated without encoding.
		String thisPath = "/create?token=" + token;
		String url = restUrl + rootPath + thisPath;

		// The group DTO is sent as the request body; the two null arguments are passed through to
		// httpPost unchanged.
		ResponseData responseData = SDKUtil.httpPost(url, cgroup, null, null,
				new TypeReference<ResponseData<CustomerGroupDTO>>() {
				});
		return responseData;
	}

	// 更新客户团队信息
	public ResponseData<CustomerGroupDTO> modifyCgroup(CustomerGroupDTO cgroup, String token) {

		// Has the same request shape as createCgroup; only the endpoint name differs.
		String thisPath = "/modify?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData responseData = SDKUtil.httpPost(url, cgroup, null, null,
				new TypeReference<ResponseData<CustomerGroupDTO>>() {
				});
		return responseData;
	}

	// 客户团队建档审批
	public ResponseData<CustomerGroupDTO> approveCgroup(CustomerGroupDTO cgroup, String token) {

		// Also posts the whole group DTO, so the server reads the approval fields from the same
		// object type used for create and modify.
		String thisPath = "/approve?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData responseData = SDKUtil.httpPost(url, cgroup, null, null,
				new TypeReference<ResponseData<CustomerGroupDTO>>() {
				});
		return responseData;
	}

	// 客户团队人员设置
	public ResponseData customerManage(CustomerGroupDTO cgroup, String token) {

		// The reply is read as a raw ResponseData, so any payload it carries is left untyped.
		String thisPath = "/customers/manage?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData responseData = SDKUtil.httpPost(url, cgroup, null, null, new TypeReference<ResponseData>() {
		});
		return responseData;
	}

	// 客户加入团队申请
	public ResponseData customerApply(CustomerGroupBindInfoDTO cgroupBindInfo, String token) {

		// Posts a bind-info record rather than a group DTO.
		String thisPath = "/customers/apply?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData responseData = SDKUtil.httpPost(url, cgroupBindInfo, null, null, new TypeReference<ResponseData>() {
		});
		return responseData;
	}

	// 客户加入团队的申请审批
	public ResponseData customerApprove(CustomerGroupBindInfoDTO cgroupBindInfo, String token) {

		// Uses the same body type as customerApply; only the endpoint name differs.
		String thisPath = "/customers/approve?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData responseData = SDKUtil.httpPost(url, cgroupBindInfo, null, null, new TypeReference<ResponseData>() {
		});
		return responseData;
	}

	// 获取查询条件参数队
	Map<String, String> getQueryParamsMap(CustomerGroupDTO queryParams) {
		// Builds a fresh map on each call, so callers can merge it into their own parameters
		// without affecting other requests.
		Map<String, String> params = new HashMap<String, String>();

		// A null filter object yields an empty map, which leaves only the default parameters in
		// the query.
		if (queryParams == null) {
			return params;
		}

		// isNotBlank skips null, empty and whitespace-only values; for example, cgroupName "  "
		// and cgroupType "A" produce just {cgroupType=A}.
		if (StringUtils.isNotBlank(queryParams.getCgroupId())) {
			params.put("cgroupId", queryParams.getCgroupId());
		}

		if (StringUtils.isNotBlank(queryParams.getCgroupName())) {
			params.put("cgroupName", queryParams.getCgroupName());
		}

		if (StringUtils.isNotBlank(queryParams.getCgroupNameAb())) {
			params.put("cgroupNameAb", queryParams.getCgroupNameAb());
		}

		if (StringUtils.isNotBlank(queryParams.getCgroupType())) {
			params.put("cgroupType", queryParams.getCgroupType());
		}

		if (StringUtils.isNotBlank(queryParams.getCgroupStatus())) {
			params.put("cgroupStatus", queryParams.getCgroupStatus());
		}

		return params;
	}

	// 获取查询条件参数队
	Map<String, String> getQueryParamsMap(CustomerDTO queryParams) {
		// Each key matches the DTO field name it is copied from, the same convention as the group
		// overload.
		Map<String, String> params = new HashMap<String, String>();

		// With null input, queryCustomerOfCgroup sends only the default parameters.
		if (queryParams == null) {
			return params;
		}

		if (StringUtils.isNotBlank(queryParams.getCustomerId())) {
			params.put("customerId", queryParams.getCustomerId());
		}

		if (StringUtils.isNotBlank(queryParams.getCustomerName())) {
			params.put("customerName", queryParams.getCustomerName());
		}

		if (StringUtils.isNotBlank(queryParams.getCustomerStatus())) {
			params.put("customerStatus", queryParams.getCustomerStatus());
		}

		return params;
	}

	/**
	 * Builds filters from bind-info fields. Null input gives an empty map and blank fields are
	 * left out, as in the other overloads.
	 */
	Map<String, String> getQueryParamsMap(CustomerGroupBindInfoDTO queryParams) {
		Map<String, String> params = new HashMap<String, String>();

		if (queryParams == null) {
			return params;
		}

		// Only bindStatus and relType are read from the bind-info object; any other field set on
		// it is ignored.
		if (StringUtils.isNotBlank(queryParams.getBindStatus())) {
			params.put("bindStatus", queryParams.getBindStatus());
		}

		if (StringUtils.isNotBlank(queryParams.getRelType())) {
			params.put("relType", queryParams.getRelType());
		}

		return params;
	}

}
