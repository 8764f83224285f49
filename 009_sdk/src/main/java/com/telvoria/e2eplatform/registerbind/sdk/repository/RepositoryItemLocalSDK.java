/*
 * Client for a remote repository-item REST service. Each public method builds a URL from the
 * stored base address, the fixed /repositoryitems/local root and its own subpath, then hands the
 * request to SDKUtil as an HTTP GET or POST and returns the ResponseData it yields. The base
 * address lives in a static field that only the three-argument getInstance sets, so that call must
 * come before any request. Reads send the token through SDKUtil's default parameter map, together
 * with optional range and paging values and filter fields taken from a DTO by the
 * getQueryParamsMap overloads. Writes append the token to the URL query string and post a DTO,
 * with a document list or a thingblock where the method takes one.
 */
package com.telvoria.e2eplatform.registerbind.sdk.repository;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemCategoryDTO;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemDTO;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemObjectDTO;
import com.telvoria.e2eplatform.registerbind.dto.repository.RepositoryItemObjectVerDTO;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

public class RepositoryItemLocalSDK {
	private static String restUrl;
	/**
	 * Fallbacks used by getInstance when the matching argument is null or blank.
	 */
	private static String defaultSvrIp = "127.0.0.1";
	private static String defaultSvrPort = "80";
	private static String defaultContextName = "rbsvr";
	/**
	 * Path segment shared by every endpoint in this class; each subpath is appended directly after
	 * it.
	 */
	private static String rootPath = "/repositoryitems/local";

	/**
	 * The one shared instance. It holds no state of its own, so all requests go to whatever
	 * restUrl was set last.
	 */
	private static RepositoryItemLocalSDK instance;

	/**
	 * Returns null until the three-argument overload has run once. It never builds or changes
	 * restUrl.
	 */
	public static RepositoryItemLocalSDK getInstance() {
		return instance;
	}

	public static synchronized RepositoryItemLocalSDK getInstance(
			String ip, String port, String context) {
		String url;
		// Checking the trimmed length treats a whitespace-only value the same as null or empty.
		if (ip == null || ip.trim().length() <= 0) {
			url = "http://" + defaultSvrIp;
		}
		else {
			url = "http://" + ip.trim();
		}
		
		if (port == null || port.trim().length() <= 0) {
			url += ":" + defaultSvrPort;
		}
		else {
			url += ":" + port.trim();
		}
		
		if (context == null || context.trim().length() <= 0) {
			url += "/" + defaultContextName;
		}
		else {
			url += "/" + context.trim();
		}
		// The URL is stored on every call, even when the instance already exists, so a later call
		// with other settings redirects every holder of the instance.
		restUrl = url;
		
		// The instance is created lazily on the first call and reused after that.
		if (instance == null) {
			instance = new RepositoryItemLocalSDK();
		}

		return instance;
	}
	
	/**
	 * GET with no filter, range or paging, so the default map gets nulls for both. The URL ends in
	 * /repositoryitems/local/roots.
	 */
	public ResponseData<List<RepositoryItemDTO>> getItemRoot(String token) {
		String thisPath = "/roots";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		// The anonymous TypeReference subclass keeps the full generic type, a ResponseData of a
		// list, available at run time so the reply can be read into it. A plain Class object could
		// not carry the type argument.
		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Same request shape as getItemRoot; only the subpath /categories/tree differs.
	 */
	public ResponseData<List<RepositoryItemDTO>> getItemCategoryTree(String token) {
		String thisPath = "/categories/tree";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Like getItemCategoryTree, but on /categories/tree/all.
	 */
	public ResponseData<List<RepositoryItemDTO>> getLocalItemTree(String token) {
		String thisPath = "/categories/tree/all";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Paged, filtered query. The default map carries the token, the range and the pageable. The
	 * filter fields are merged in afterwards with putAll, so a filter key with the same name as a
	 * default key would replace it.
	 */
	public ResponseData<List<RepositoryItemObjectDTO>> queryItemObject(
			RepositoryItemObjectDTO queryParams, ConditionRangeValue conditionRangeValue, 
			Pageable pageable, String token) {
		String thisPath = "/objs";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		// The overload is chosen at compile time from the declared type, here
		// RepositoryItemObjectDTO.
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemObjectDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemObjectDTO>>>() {
				});
		return responseData;
	}
	
	/**
	 * The filter is typed as RepositoryItemObjectDTO even though versions are returned, so the
	 * object-DTO overload builds the parameters.
	 */
	public ResponseData<List<RepositoryItemObjectVerDTO>> queryItemObjectVer(
			RepositoryItemObjectDTO queryParams, ConditionRangeValue conditionRangeValue, 
			Pageable pageable, String token) {
		String thisPath = "/objvers";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemObjectVerDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemObjectVerDTO>>>() {
				});
		return responseData;
	}

	public ResponseData<List<RepositoryItemObjectDTO>> queryItemObjectOfCategory(
			String itemId, RepositoryItemObjectDTO queryParams, ConditionRangeValue conditionRangeValue, 
			Pageable pageable, String token) {
		// itemId is joined into the path as given. For example, "c1" gives
		// .../local/categories/c1/objs, and a null itemId becomes the text null through string
		// concatenation.
		String thisPath = "/categories/" + itemId + "/objs";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemObjectDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemObjectDTO>>>() {
				});
		return responseData;
	}

	public ResponseData<List<RepositoryItemObjectDTO>> queryItemObjectOfCategoryDirect(
			String itemId, RepositoryItemObjectDTO queryParams, ConditionRangeValue conditionRangeValue, 
			Pageable pageable, String token) {
		// Same request as queryItemObjectOfCategory except for the directobjs segment.
		String thisPath = "/categories/" + itemId + "/directobjs";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemObjectDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemObjectDTO>>>() {
				});
		return responseData;
	}

	/**
	 * The filter is typed as RepositoryItemObjectVerDTO, so the version overload of
	 * getQueryParamsMap is chosen.
	 */
	public ResponseData<List<RepositoryItemObjectVerDTO>> queryItemObjectVerOfCategory(
			String itemId, RepositoryItemObjectVerDTO queryParams, ConditionRangeValue conditionRangeValue, 
			Pageable pageable, String token) {
		String thisPath = "/categories/" + itemId + "/objvers";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemObjectVerDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemObjectVerDTO>>>() {
				});
		return responseData;
	}

	public ResponseData<List<RepositoryItemObjectVerDTO>> queryItemObjectVerOfObject(
			String itemId, RepositoryItemObjectVerDTO queryParams, ConditionRangeValue conditionRangeValue, 
			Pageable pageable, String token) {
		// The path uses the singular /obj/ segment, with itemId naming the object whose versions
		// are listed.
		String thisPath = "/obj/" + itemId + "/objvers";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemObjectVerDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemObjectVerDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Paged list of the caller's designing items, filtered by the item-DTO overload.
	 */
	public ResponseData<List<RepositoryItemDTO>> queryDesigningItemOfMine(RepositoryItemDTO queryParams, 
			ConditionRangeValue conditionRangeValue,
			Pageable pageable, String token) {
		String thisPath = "/designings";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Unpaged variant of queryDesigningItemOfMine: null is passed for the pageable, and the range
	 * still applies.
	 */
	public ResponseData<List<RepositoryItemDTO>> getDesigningItemListOfMine(RepositoryItemDTO queryParams,
			ConditionRangeValue conditionRangeValue, String token) {
		String thisPath = "/designings/list";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, null);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Tree of the caller's designing items. It takes no filter, range or paging.
	 */
	public ResponseData<List<RepositoryItemDTO>> getDesigningItemTreeOfMine(String token) {
		String thisPath = "/designings/tree";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * The id sits directly under the root path, so it shares a prefix with the fixed subpaths. For
	 * example, an itemId of "roots" would build the same URL as getItemRoot.
	 */
	public ResponseData<RepositoryItemDTO> getItem(String itemId, String token) {
		String thisPath = "/" + itemId;
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	public ResponseData<RepositoryItemDTO> getItemCategory(String itemId, String token) {
		// Single category fetched by id under /categories/.
		String thisPath = "/categories/" + itemId;
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	public ResponseData<RepositoryItemObjectDTO> getItemObject(String itemId, String token) {
		// Single object fetched by id under /objs/.
		String thisPath = "/objs/" + itemId;
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData<RepositoryItemObjectDTO> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<RepositoryItemObjectDTO>>() {
				});
		return responseData;
	}

	public ResponseData<RepositoryItemObjectVerDTO> getItemObjectVer(String itemId, String token) {
		// Single object version fetched by id under /objvers/.
		String thisPath = "/objvers/" + itemId;
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData<RepositoryItemObjectVerDTO> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<RepositoryItemObjectVerDTO>>() {
				});
		return responseData;
	}

	/**
	 * Paged children of the given item, with the item-DTO filter merged into the defaults.
	 */
	public ResponseData<List<RepositoryItemDTO>> queryChildItem(String itemId, RepositoryItemDTO queryParams,
			ConditionRangeValue conditionRangeValue, Pageable pageable, String token) {
		String thisPath = "/" + itemId + "/childitems";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Unpaged variant of queryChildItem, with the pageable passed as null.
	 */
	public ResponseData<List<RepositoryItemDTO>> getChildItemList(String itemId, RepositoryItemDTO queryParams,
			ConditionRangeValue conditionRangeValue, String token) {
		String thisPath = "/" + itemId + "/childitems/list";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, null);
		params.putAll(getQueryParamsMap(queryParams));

		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Linked items of an item. The filter map is merged first, and then type and dataVer are added
	 * only when not blank. Neither key is among the six the filter map writes, so they never
	 * collide with it.
	 */
	public ResponseData<List<RepositoryItemDTO>> queryLinkedItem(String itemId, 
			String dataVer, String type,
			RepositoryItemDTO queryParams, ConditionRangeValue conditionRangeValue, 
			Pageable pageable, String token) {
		String thisPath = "/" + itemId + "/linkeditems";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, pageable);
		params.putAll(getQueryParamsMap(queryParams));
		if (StringUtils.isNotBlank(type)) {
			params.put("type", type);
		}
		if (StringUtils.isNotBlank(dataVer)) {
			params.put("dataVer", dataVer);
		}
		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * Unpaged variant of queryLinkedItem, with the same handling of type and dataVer.
	 */
	public ResponseData<List<RepositoryItemDTO>> getLinkedItemList(String itemId, 
			String dataVer, String type,
			RepositoryItemDTO queryParams, ConditionRangeValue conditionRangeValue, 
			String token) {
		String thisPath = "/" + itemId + "/linkeditems/list";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, conditionRangeValue, null);
		params.putAll(getQueryParamsMap(queryParams));
		if (StringUtils.isNotBlank(type)) {
			params.put("type", type);
		}
		if (StringUtils.isNotBlank(dataVer)) {
			params.put("dataVer", dataVer);
		}
		ResponseData<List<RepositoryItemDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<RepositoryItemDTO>>>() {
				});
		return responseData;
	}

	/**
	 * GET returning thingblocks rather than repository items. It sends only the token.
	 */
	public ResponseData<List<ThingblockDTO>> getDesigningThingblockList(String token) {
		String thisPath = "/designingthings";
		String url = restUrl + rootPath + thisPath;
		Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

		ResponseData<List<ThingblockDTO>> responseData = SDKUtil.httpGet(url, params,
				new TypeReference<ResponseData<List<ThingblockDTO>>>() {
				});
		return responseData;
	}

	/**
	 * POST that builds no parameter map: the token is appended to the query string as given. The
	 * DTO is the body, docList is the third argument, and the thingblock slot is null.
	 */
	public ResponseData<RepositoryItemCategoryDTO> createCategory(RepositoryItemCategoryDTO repositoryItemCategoryDTO,
			List<E2eDocDTO> docList, String token) {
		// Plain concatenation: a null token gives token=null, and the value is not encoded.
		String thisPath = "/categories/create?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData<RepositoryItemCategoryDTO> responseData = SDKUtil.httpPost(url, repositoryItemCategoryDTO, docList, null,
				new TypeReference<ResponseData<RepositoryItemCategoryDTO>>() {
				});
		return responseData;
	}

	/**
	 * The target id is written into the DTO itself, so the caller's object is changed by this
	 * call.
	 */
	public ResponseData<RepositoryItemCategoryDTO> modifyCategory(String itemId,
			RepositoryItemCategoryDTO repositoryItemCategoryDTO, List<E2eDocDTO> docList, String token) {
		String thisPath = "/categories/modify?token=" + token;
		String url = restUrl + rootPath + thisPath;
		// A null DTO is replaced with an empty one, so the posted body always carries the item id.
		if (repositoryItemCategoryDTO == null) {
			repositoryItemCategoryDTO = new RepositoryItemCategoryDTO();
		}
		repositoryItemCategoryDTO.setItemId(itemId);

		ResponseData<RepositoryItemCategoryDTO> responseData = SDKUtil.httpPost(url, repositoryItemCategoryDTO, docList, null,
				new TypeReference<ResponseData<RepositoryItemCategoryDTO>>() {
				});
		return responseData;
	}

	/**
	 * Same request shape as createCategory, posted to /objs/create.
	 */
	public ResponseData<RepositoryItemObjectDTO> createItemObject(RepositoryItemObjectDTO repositoryItemObjectDTO,
			List<E2eDocDTO> docList, String token) {
		String thisPath = "/objs/create?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData<RepositoryItemObjectDTO> responseData = SDKUtil.httpPost(url, repositoryItemObjectDTO, docList, null,
				new TypeReference<ResponseData<RepositoryItemObjectDTO>>() {
				});
		return responseData;
	}

	/**
	 * Same pattern as modifyCategory. The caller's DTO receives itemId, or a fresh one does if
	 * null was passed.
	 */
	public ResponseData<RepositoryItemObjectDTO> modifyItemObject(String itemId,
			RepositoryItemObjectDTO repositoryItemObjectDTO, List<E2eDocDTO> docList, String token) {
		String thisPath = "/objs/modify?token=" + token;
		String url = restUrl + rootPath + thisPath;
		if (repositoryItemObjectDTO == null) {
			repositoryItemObjectDTO = new RepositoryItemObjectDTO();
		}
		repositoryItemObjectDTO.setItemId(itemId);

		ResponseData<RepositoryItemObjectDTO> responseData = SDKUtil.httpPost(url, repositoryItemObjectDTO, docList, null,
				new TypeReference<ResponseData<RepositoryItemObjectDTO>>() {
				});
		return responseData;
	}

	/**
	 * Same request shape as createCategory, posted to /objvers/create with a version DTO.
	 */
	public ResponseData<RepositoryItemObjectVerDTO> createItemObjectVer(
			RepositoryItemObjectVerDTO repositoryItemObjectVerDTO, List<E2eDocDTO> docList, String token) {
		String thisPath = "/objvers/create?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData<RepositoryItemObjectVerDTO> responseData = SDKUtil.httpPost(url, repositoryItemObjectVerDTO, docList, null,
				new TypeReference<ResponseData<RepositoryItemObjectVerDTO>>() {
				});
		return responseData;
	}

	/**
	 * Same pattern as modifyCategory, for object versions on /objvers/modify.
	 */
	public ResponseData<RepositoryItemObjectVerDTO> modifyItemObjectVer(String itemId,
			RepositoryItemObjectVerDTO repositoryItemObjectVerDTO, List<E2eDocDTO> docList, String token) {
		String thisPath = "/objvers/modify?token=" + token;
		String url = restUrl + rootPath + thisPath;
		if (repositoryItemObjectVerDTO == null) {
			repositoryItemObjectVerDTO = new RepositoryItemObjectVerDTO();
		}
		repositoryItemObjectVerDTO.setItemId(itemId);

		ResponseData<RepositoryItemObjectVerDTO> responseData = SDKUtil.httpPost(url, repositoryItemObjectVerDTO, docList, null,
				new TypeReference<ResponseData<RepositoryItemObjectVerDTO>>() {
				});
		return responseData;
	}

	/**
	 * Creates a plain repository item by posting to /create directly under the root path.
	 */
	public ResponseData<RepositoryItemDTO> createItem(RepositoryItemDTO repositoryItemDTO,
			List<E2eDocDTO> docList, String token) {
		String thisPath = "/create?token=" + token;
		String url = restUrl + rootPath + thisPath;

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpPost(url, repositoryItemDTO, docList, null,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	/**
	 * Same pattern as modifyCategory, posted to /modify with an item DTO.
	 */
	public ResponseData<RepositoryItemDTO> modifyItem(String itemId,
			RepositoryItemDTO repositoryItemDTO, List<E2eDocDTO> docList, String token) {
		String thisPath = "/modify?token=" + token;
		String url = restUrl + rootPath + thisPath;
		if (repositoryItemDTO == null) {
			repositoryItemDTO = new RepositoryItemDTO();
		}
		repositoryItemDTO.setItemId(itemId);

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpPost(url, repositoryItemDTO, docList, null,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	/**
	 * Builds a new DTO holding only itemId and prdObjId, the latter taken from prdItemId, and
	 * sends no documents or thingblock.
	 */
	public ResponseData<RepositoryItemDTO> changeParantItem(String itemId,
			String prdItemId, String token) {
		String thisPath = "/chgprditem?token=" + token;
		String url = restUrl + rootPath + thisPath;
		RepositoryItemDTO repositoryItemDTO = new RepositoryItemDTO();
		repositoryItemDTO.setItemId(itemId);
		repositoryItemDTO.setPrdObjId(prdItemId);

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpPost(url, repositoryItemDTO, null, null,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	/**
	 * The body carries the item id plus the list of selected ids; nothing else is set on the DTO.
	 */
	public ResponseData<RepositoryItemDTO> deleteItem(String itemId, List<String> selIds, String token) {
		String thisPath = "/delete?token=" + token;
		String url = restUrl + rootPath + thisPath;
		RepositoryItemDTO repositoryItemDTO = new RepositoryItemDTO();
		repositoryItemDTO.setItemId(itemId);
		repositoryItemDTO.setSelIds(selIds);

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpPost(url, repositoryItemDTO, null, null,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	/**
	 * Same body as deleteItem; only the path /revert differs.
	 */
	public ResponseData<RepositoryItemDTO> revertItem(String itemId, List<String> selIds, String token) {
		String thisPath = "/revert?token=" + token;
		String url = restUrl + rootPath + thisPath;
		RepositoryItemDTO repositoryItemDTO = new RepositoryItemDTO();
		repositoryItemDTO.setItemId(itemId);
		repositoryItemDTO.setSelIds(selIds);

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpPost(url, repositoryItemDTO, null, null,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	/**
	 * Only selIds is set on the item DTO. The caller's thingblockDTO goes in the fourth argument,
	 * which the other posts leave null.
	 */
	public ResponseData<RepositoryItemDTO> publishItem(List<String> selIds, 
			ThingblockDTO thingblockDTO, String token) {
		String thisPath = "/publish?token=" + token;
		String url = restUrl + rootPath + thisPath;
		RepositoryItemDTO repositoryItemDTO = new RepositoryItemDTO();
		repositoryItemDTO.setSelIds(selIds);

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpPost(url, repositoryItemDTO, null, thingblockDTO,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	/**
	 * No item id is sent. status goes on the item DTO, and the instance id goes on a new
	 * ThingblockDTO posted alongside it.
	 */
	public ResponseData<RepositoryItemDTO> approveItem(String superThingblockInstanceId, String status, String token) {
		String thisPath = "/approve?token=" + token;
		String url = restUrl + rootPath + thisPath;
		RepositoryItemDTO repositoryItemDTO = new RepositoryItemDTO();
		repositoryItemDTO.setStatus(status);
		ThingblockDTO thingblockDTO = new ThingblockDTO();
		thingblockDTO.setSuperThingblockInstanceId(superThingblockInstanceId);

		ResponseData<RepositoryItemDTO> responseData = SDKUtil.httpPost(url, repositoryItemDTO, null, thingblockDTO,
				new TypeReference<ResponseData<RepositoryItemDTO>>() {
				});
		return responseData;
	}

	/**
	 * Copies up to six filter fields into a new map, skipping any value that is null, empty or
	 * only whitespace. For example, objType "doc" with name "  " gives {objType=doc}. The map is
	 * new on each call, so callers can merge into it freely.
	 */
	Map<String, String> getQueryParamsMap(RepositoryItemDTO queryParams) {
		Map<String, String> params = new HashMap<>();
		// A null filter yields an empty map, so the caller's putAll adds nothing and the defaults
		// stand alone.
		if (queryParams == null) {
			return params;
		}

		if (StringUtils.isNotBlank(queryParams.getObjType())) {
			params.put("objType", queryParams.getObjType());
		}
		if (StringUtils.isNotBlank(queryParams.getObjId())) {
			params.put("objId", queryParams.getObjId());
		}
		if (StringUtils.isNotBlank(queryParams.getObjName())) {
			params.put("objName", queryParams.getObjName());
		}
		if (StringUtils.isNotBlank(queryParams.getItemId())) {
			params.put("itemId", queryParams.getItemId());
		}
		if (StringUtils.isNotBlank(queryParams.getName())) {
			params.put("name", queryParams.getName());
		}
		if (StringUtils.isNotBlank(queryParams.getStatus())) {
			params.put("status", queryParams.getStatus());
		}

		return params;
	}

	/**
	 * Same six keys and blank-skipping as the item-DTO overload, read from an object DTO. The
	 * three overloads hold the same logic, so a change to the keys has to be made in each one.
	 */
	Map<String, String> getQueryParamsMap(RepositoryItemObjectDTO queryParams) {
		Map<String, String> params = new HashMap<>();
		if (queryParams == null) {
			return params;
		}

		if (StringUtils.isNotBlank(queryParams.getObjType())) {
			params.put("objType", queryParams.getObjType());
		}
		if (StringUtils.isNotBlank(queryParams.getObjId())) {
			params.put("objId", queryParams.getObjId());
		}
		if (StringUtils.isNotBlank(queryParams.getObjName())) {
			params.put("objName", queryParams.getObjName());
		}
		if (StringUtils.isNotBlank(queryParams.getItemId())) {
			params.put("itemId", queryParams.getItemId());
		}
		if (StringUtils.isNotBlank(queryParams.getName())) {
			params.put("name", queryParams.getName());
		}
		if (StringUtils.isNotBlank(queryParams.getStatus())) {
			params.put("status", queryParams.getStatus());
		}

		return params;
	}

	/**
	 * Version-DTO overload. It is reached only where the argument's declared type is
	 * RepositoryItemObjectVerDTO, as in queryItemObjectVerOfCategory and
	 * queryItemObjectVerOfObject.
	 */
	Map<String, String> getQueryParamsMap(RepositoryItemObjectVerDTO queryParams) {
		Map<String, String> params = new HashMap<>();
		if (queryParams == null) {
			return params;
		}

		if (StringUtils.isNotBlank(queryParams.getObjType())) {
			params.put("objType", queryParams.getObjType());
		}
		if (StringUtils.isNotBlank(queryParams.getObjId())) {
			params.put("objId", queryParams.getObjId());
		}
		if (StringUtils.isNotBlank(queryParams.getObjName())) {
			params.put("objName", queryParams.getObjName());
		}
		if (StringUtils.isNotBlank(queryParams.getItemId())) {
			params.put("itemId", queryParams.getItemId());
		}
		if (StringUtils.isNotBlank(queryParams.getName())) {
			params.put("name", queryParams.getName());
		}
		if (StringUtils.isNotBlank(queryParams.getStatus())) {
			params.put("status", queryParams.getStatus());
		}

		return params;
	}
}
