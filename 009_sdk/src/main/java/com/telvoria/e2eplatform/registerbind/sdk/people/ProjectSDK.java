/*
 * Wraps the project endpoints of a remote HTTP service as plain Java calls that return
 * ResponseData. getInstance(ip, port, context) must run first: it builds the static base URL and
 * creates the single shared instance. Every request method prefixes that URL to the "/projects"
 * root and its own sub-path. Query methods merge SDKUtil's default parameter map (token, range,
 * paging) with filter fields copied from a DTO and issue a GET. The create, modify, release and
 * approve methods put the token in the URL query and pass the project, document list and
 * thingblock to SDKUtil.httpPost.
 */
package com.telvoria.e2eplatform.registerbind.sdk.people;

import com.telvoria.e2eplatform.core.common.ConditionRangeValue;
import com.telvoria.e2eplatform.core.dto.common.ResponseData;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.CustomerDTO;
import com.telvoria.e2eplatform.core.dto.people.ProjectDTO;
import com.telvoria.e2eplatform.core.dto.thingblock.ThingblockDTO;
import com.telvoria.e2eplatform.core.sdk.SDKUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.domain.Pageable;

/**
 * <pre>
 *     主题: 工程项目相关SDK
 *     说明:
 * <pre/>
 */
public class ProjectSDK {
    private static String restUrl;
    private static String defaultSvrIp = "127.0.0.1";
    private static String defaultSvrPort = "80";
    private static String defaultContextName = "rbsvr";
    private static String rootPath = "/projects";
    /**
     * Single instance, created lazily by the three-argument getInstance. It holds no state of its
     * own, since all configuration lives in the static fields.
     */
    private static ProjectSDK instance;

    /**
     * 获得SDK实例,调用此方法时需要已经调用了另一个getInstance，并且已经在内存中为实例指定了IP，端口等信息。
     * @return
     */
    public static ProjectSDK getInstance() {
        // Returns null if getInstance(ip, port, context) has never been called. It neither builds
        // a URL nor creates an instance.
        return instance;
    }

    /**
     * 获得SDK实例,调用此方法时如果已经存在实例，则不会再重新创建。
     * @param ip
     * @param port
     * @param context
     * @return
     */
    public synchronized static ProjectSDK getInstance(String ip, String port, String context) {
        if(ip != null && ip.trim().length() > 0){
            restUrl = "http://" + ip.trim();
        }else{
            restUrl = "http://" + defaultSvrIp;
        }
        if(port != null && port.trim().length() > 0){
            restUrl += ":" + port.trim();
        }else{
            restUrl += ":" + defaultSvrPort;
        }
        if(context != null && context.trim().length() > 0){
            restUrl += "/" + context.trim();
        }else{
            restUrl += "/" + defaultContextName;
        }

        // Guarded by the method's class-level lock, so concurrent first calls create only one
        // instance.
        if(instance == null){
            instance = new ProjectSDK();
        }
        return instance;
    }

    /**
     * <pre>
     *     功能: 查询工程项目
     *     说明:
     * <pre/>
     *
     * @param queryParam
     * @param rangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<ProjectDTO>> queryProject(ProjectDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        String thisPath = "";
        String url = restUrl + rootPath + thisPath;
        // Filter fields are added after the defaults, so putAll replaces any default entry whose
        // key matches a filter key.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));

        // The anonymous TypeReference subclass keeps the full generic type, element type included,
        // which erasure would otherwise hide. The raw ResponseData returned here reaches the
        // caller through an unchecked conversion.
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<ProjectDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询与客户相关联的工程项目列表
     *     说明:
     * <pre/>
     *
     * @param queryParam
     * @param rangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<ProjectDTO>> queryProjectOfCustomerRelated(ProjectDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // Same parameters as queryProject, sent to the "/related" sub-path instead of the root.
        String thisPath = "/related";
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<ProjectDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 根据projectId查询工程项目
     *     说明:
     * <pre/>
     *
     * @param projectId
     * @param token
     * @return
     */
    public ResponseData<ProjectDTO> getProject(String projectId, String token) {
        // The id is concatenated unencoded into the path, so a null id becomes the literal segment
        // "null".
        String thisPath = "/" + projectId;
        String url = restUrl + rootPath + thisPath;
        // A single-record lookup has no range or paging, so both are passed as null.
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);

        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<ProjectDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 获得工程项目创建人信息
     *     说明:
     * <pre/>
     *
     * @param projectId
     * @param token
     * @return
     */
    public ResponseData<AccountDTO> getCreatorOfProject(String projectId, String token) {
        // Same single-id pattern as getProject, with "/creator" appended after the id.
        String thisPath = "/" + projectId + "/creator";
        String url = restUrl + rootPath + thisPath;

        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<AccountDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 获取工程项目业主信息
     *     说明:
     * <pre/>
     *
     * @param projectId
     * @param token
     * @return
     */
    public ResponseData<CustomerDTO> getBizownerOfProject(String projectId, String token) {
        // Same single-id pattern, ending in "/bizowner" and typed as a customer rather than a
        // project.
        String thisPath = "/" + projectId + "/bizowner";
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, null, null);
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<CustomerDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 查询与工程项目关联的客户列表
     *     说明:
     * <pre/>
     *
     * @param projectId
     * @param queryParam
     * @param rangeValue
     * @param pageable
     * @param token
     * @return
     */
    public ResponseData<List<CustomerDTO>> queryCustomerOfProjectRelated(String projectId, CustomerDTO queryParam, ConditionRangeValue rangeValue, Pageable pageable, String token) {
        // Lists customers under a project id; the CustomerDTO overload of getQueryParamsMap
        // supplies the filters.
        String thisPath = "/" + projectId + "/customers";
        String url = restUrl + rootPath + thisPath;
        Map<String, String> params = SDKUtil.getDefaultParamMap(token, rangeValue, pageable);
        params.putAll(getQueryParamsMap(queryParam));
        ResponseData responseData = SDKUtil.httpGet(url, params, new TypeReference<ResponseData<List<CustomerDTO>>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 新增工程项目
     *     说明:
     * <pre/>
     *
     * @param projectDTO
     * @param token
     * @return
     */
    public ResponseData<ProjectDTO> createProject(ProjectDTO projectDTO, List<E2eDocDTO> docList, ThingblockDTO thingblock, String token) {
        // Unlike the GET methods, the token travels in the URL's query string, because the POST
        // carries only the three payload objects. It is appended without encoding.
        String thisPath = "/create?token=" + token;
        String url = restUrl + rootPath + thisPath;

        // projectDTO, docList and thingblock are handed to SDKUtil.httpPost in this order; how
        // they are packed into the request is decided inside SDKUtil.
        ResponseData responseData = SDKUtil.httpPost(url, projectDTO, docList, thingblock, new TypeReference<ResponseData<ProjectDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 修改工程项目
     *     说明:
     * <pre/>
     *
     * @param projectDTO
     * @param token
     * @return
     */
    public ResponseData<ProjectDTO> modifyProject(ProjectDTO projectDTO, List<E2eDocDTO> docList, ThingblockDTO thingblock, String token) {
        // Same POST shape as createProject, sent against "/modify".
        String thisPath = "/modify?token=" + token;
        String url = restUrl + rootPath + thisPath;
        ResponseData responseData = SDKUtil.httpPost(url, projectDTO, docList, thingblock, new TypeReference<ResponseData<ProjectDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 提交工程项目
     *     说明:
     * <pre/>
     *
     * @param projectDTO
     * @param token
     * @return
     */
    public ResponseData<ProjectDTO> createProjectRelease(ProjectDTO projectDTO, List<E2eDocDTO> docList, ThingblockDTO thingblock, String token) {
        // Same POST shape, sent against "/create/release".
        String thisPath = "/create/release?token=" + token;
        String url = restUrl + rootPath + thisPath;

        ResponseData responseData = SDKUtil.httpPost(url, projectDTO, docList, thingblock, new TypeReference<ResponseData<ProjectDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 审批工程项目
     *     说明:
     * <pre/>
     *
     * @param projectDTO
     * @param thingblock
     * @param token
     * @return
     */
    public ResponseData<ProjectDTO> createProjectApprove(ProjectDTO projectDTO, List<E2eDocDTO> docList, ThingblockDTO thingblock, String token) {
        // Same POST shape, sent against "/create/approve".
        String thisPath = "/create/approve?token=" + token;
        String url = restUrl + rootPath + thisPath;
        ResponseData responseData = SDKUtil.httpPost(url, projectDTO, docList, thingblock, new TypeReference<ResponseData<ProjectDTO>>() {
        });
        return responseData;
    }

    /**
     * <pre>
     *     功能: 用查询对象来构造查询条件
     *     说明:
     * <pre/>
     *
     * @param queryParams
     * @return
     */
    private Map<String, String> getQueryParamsMap(ProjectDTO queryParams) {
        // Returns a fresh map so the caller can merge it. A null DTO yields an empty map, which
        // adds no filters.
        Map<String, String> params = new HashMap<>();
        if (queryParams == null) {
            return params;
        }
        // isNotBlank skips null, empty and whitespace-only values, so a name of "  " sends no
        // projectName parameter. Non-blank values are sent untrimmed.
        if (StringUtils.isNotBlank(queryParams.getProjectId())) {
            params.put("projectId", queryParams.getProjectId());
        }
        if (StringUtils.isNotBlank(queryParams.getProjectName())) {
            params.put("projectName", queryParams.getProjectName());
        }
        if (StringUtils.isNotBlank(queryParams.getProjectNo())) {
            params.put("projectNo", queryParams.getProjectNo());
        }
        if (StringUtils.isNotBlank(queryParams.getProjectType())) {
            params.put("projectType", queryParams.getProjectType());
        }
        if (StringUtils.isNotBlank(queryParams.getProjectStatus())) {
            params.put("projectStatus", queryParams.getProjectStatus());
        }
        // createTime is passed through as the DTO's string, with no parsing or range handling
        // here.
        if (StringUtils.isNotBlank(queryParams.getCreateTime())) {
            params.put("createTime", queryParams.getCreateTime());
        }
        return params;
    }

    /**
     * <pre>
     *     功能: 用查询对象来构造查询条件
     *     说明:
     * <pre/>
     *
     * @param queryParams
     * @return
     */
    private Map<String, String> getQueryParamsMap(CustomerDTO queryParams) {
        // CustomerDTO counterpart of the method above, following the same null and blank rules for
        // its five fields.
        Map<String, String> params = new HashMap<>();
        if (queryParams == null) {
            return params;
        }
        if (StringUtils.isNotBlank(queryParams.getCustomerName())) {
            params.put("customerName", queryParams.getCustomerName());
        }
        if (StringUtils.isNotBlank(queryParams.getCustomerType())) {
            params.put("customerType", queryParams.getCustomerType());
        }
        if (StringUtils.isNotBlank(queryParams.getCustomerType2())) {
            params.put("customerType2", queryParams.getCustomerType2());
        }
        if (StringUtils.isNotBlank(queryParams.getCustomerStatus())) {
            params.put("customerStatus", queryParams.getCustomerStatus());
        }
        if (StringUtils.isNotBlank(queryParams.getCreateTime())) {
            params.put("createTime", queryParams.getCreateTime());
        }
        return params;
    }
}
