/*
 * Relays browser Ajax calls to backend services and returns the backend's JSON body as it is. GET
 * and POST calls are forwarded by building an http URL from configured host and port plus the
 * caller's restPath, after isServerPath screens that path. Login and organization switching are
 * not forwarded; they run here through E2EAppWebContext against the current request. The editor
 * endpoint rewrites image URLs in rich text, writes it as index.html under a per-request UUID
 * folder, uploads it to the common service and deletes it. Failures handled here come back as JSON
 * with status 99999 and a msg, written as UTF-8.
 */
package com.telvoria.e2eplatform.core.controller;

import com.alibaba.fastjson.JSONObject;
import com.telvoria.e2eplatform.core.config.E2ESvrConfig;
import com.telvoria.e2eplatform.core.context.E2EAppWebContext;
import com.telvoria.e2eplatform.core.dto.people.AccountDTO;
import com.telvoria.e2eplatform.core.dto.people.AccountFeatureDTO;
import com.telvoria.e2eplatform.core.exception.E2EServiceException;
import com.telvoria.e2eplatform.core.util.FileUploadUtils;
import com.telvoria.e2eplatform.core.util.HttpUtil;
import com.telvoria.e2eplatform.core.util.editor.ArticleSaveSupport;
import com.telvoria.e2eplatform.core.util.editor.dto.ImageInfo;
import com.telvoria.e2eplatform.registerbind.constant.AccountConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Ajax控制器
 */
@RestController
@RequestMapping("/ajax")
public class AjaxController {

    private static final Logger logger = LoggerFactory.getLogger(AjaxController.class);

    /**
     * Supplies host, port and context values for each backend; get() reads it through reflection,
     * so the getters it calls must follow the get<Name>svrIp / get<Name>svrPort pattern and return
     * String.
     */
    @Autowired
    private E2ESvrConfig e2eSvrConfig;

    /**
     * GET请求
     *
     * @param restPath  请求接口业务路径
     * @throws IOException 异常
     */
    @RequestMapping(value = "/get", method = RequestMethod.GET, produces = {"application/json; charset=UTF-8"})
    public void get(HttpServletResponse response,
                    @RequestParam("restPath") String restPath,
                    @RequestParam(value = "svr", required = false) String svr) throws IOException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        // Defaults to the rbsvr getters; a non-blank svr splices its exact text into the name,
        // e.g. svr=Common gives getCommonsvrIp and getCommonsvrPort, while svr=common would look
        // for getcommonsvrIp.
        String svrIpMethodName = "getRbsvrIp";
        String svrPortMethodName = "getRbsvrPort";

        if (StringUtils.isNotBlank(svr)) {
            svrIpMethodName = "get" + svr + "svrIp";
            svrPortMethodName = "get" + svr + "svrPort";
        }

        // The path is checked before any reflection or network work, so a rejected path gets the
        // 99999 reply without touching the config.
        if (!isServerPath(restPath)) {
            response.setHeader("Content-type", "application/json; charset=UTF-8");
            response.setCharacterEncoding("UTF-8");
            response.getWriter().write(unsupportedPathResponse());
            return;
        }

        Class<? extends E2ESvrConfig> e2eSvrConfigClass = e2eSvrConfig.getClass();

        // getMethod finds only public no-argument methods, inherited ones included; a name that
        // matches none throws NoSuchMethodException out of the handler instead of producing a JSON
        // error reply.
        Method svrIpMethod = e2eSvrConfigClass.getMethod(svrIpMethodName);
        String svrIp = (String) svrIpMethod.invoke(e2eSvrConfig);

        Method svrPortMethod = e2eSvrConfigClass.getMethod(svrPortMethodName);
        String svrPort = (String) svrPortMethod.invoke(e2eSvrConfig);

        String url = "http://" + svrIp + ":" + svrPort + restPath;

        String resStr;
        try {
            resStr = HttpUtil.httpGet(url, null);
            // A blank backend reply becomes an empty JSON object, so the client gets parseable
            // JSON instead of an empty body.
            resStr = StringUtils.isBlank(resStr) ? "{}" : resStr;
        } catch (Exception e) {
            // Any exception thrown by the forwarding call becomes a 99999 reply carrying the
            // exception message instead of propagating.
            e.printStackTrace();
            logger.error("http get请求转发异常", e);
            JSONObject resObj = new JSONObject();
            resObj.put("status", "99999");
            resObj.put("msg", e.getMessage());
            resStr = resObj.toJSONString();
        }

        response.setHeader("Content-type", "application/json; charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write(resStr);
    }

    /**
     * POST请求
     *
     * @param requestData  请求JSON对象
     * @throws IOException 异常
     */
    @RequestMapping(value = "/post", method = RequestMethod.POST, produces = {"application/json; charset=UTF-8"})
    public void post(HttpServletRequest request,
                     HttpServletResponse response,
                     @RequestParam("restPath") String restPath,
                     @RequestBody JSONObject requestData) throws IOException {

        String resStr;

        // Login and organ-switch paths are matched by prefix and never forwarded; they are
        // answered by handleByE2EAppWebContext against this request.
        boolean isContextSupportPath = restPath.startsWith("/rbsvr/login") || restPath.startsWith("/rbsvr/chooseOrgan");
        if (isContextSupportPath) { // svr层处理，无需转发
            JSONObject appData = requestData.getJSONObject("appData");
            // appData is required for these two paths; when it is missing the reply is written
            // here, because the return skips the shared write at the end.
            if(appData == null) {
                JSONObject resObj = new JSONObject();
                resObj.put("status", "99999");
                resObj.put("msg","请求参数appData不能为空");
                response.setHeader("Content-type", "application/json; charset=UTF-8");
                response.setCharacterEncoding("UTF-8");
                response.getWriter().write(resObj.toJSONString());
                return;
            }
            resStr = handleByE2EAppWebContext(request, restPath, appData);

        } else if (!isServerPath(restPath)) {
            resStr = unsupportedPathResponse();
        } else { // 转发到rbsvr处理

            // POST always targets rbsvr; there is no svr selector as in get().
            String url = "http://" + e2eSvrConfig.getRbsvrIp() + ":" + e2eSvrConfig.getRbsvrPort() + restPath;

            // The whole request body, not only appData, is re-serialized and sent as the POST
            // payload.
            String requestStr = requestData.toJSONString();

            try {
                resStr = HttpUtil.httpPost(url, requestStr);
                resStr = StringUtils.isBlank(resStr) ? "{}" : resStr;
            } catch (Exception e) {
                e.printStackTrace();
                logger.error("http post请求转发异常", e);
                JSONObject resObj = new JSONObject();
                resObj.put("status", "99999");
                resObj.put("msg", e.getMessage());
                resStr = resObj.toJSONString();
            }
        }

        response.setHeader("Content-type", "application/json; charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write(resStr);
    }


    /**
     * 上传富文本
     */
    @RequestMapping(value = "/editor/create", method = RequestMethod.POST, produces = {"application/json; charset=UTF-8"})
    public void createEditor(HttpServletRequest request,
                             HttpServletResponse response,
                             @RequestParam("token") String token,
                             @RequestBody JSONObject requestData) throws IOException {

        String resStr = "";

        // Both fields are cast straight to String, so a non-string JSON value raises
        // ClassCastException; a missing editorType only skips the ueditor wrapping.
        String editorContent = (String) requestData.get("editorContent");
        String editorType = (String) requestData.get("editorType");

        // With one argument isNoneEmpty is true only for non-null, non-empty content; anything
        // else gets the 99999 reply from the else branch.
        if(StringUtils.isNoneEmpty(editorContent)) {
            ArrayList<ImageInfo> imageList = new ArrayList<>();
            String docIdsParams = "";
            // Each ImageInfo returned here drives the rewrite: its URL is replaced by
            // images/<name> and its ID appended as a docIds parameter, e.g. two entries with IDs 7
            // and 9 give &docIds=7&docIds=9.
            imageList = ArticleSaveSupport.parseImageList("", "", editorContent, imageList, "");
            for(ImageInfo imageInfo : imageList) {
                String searchString = imageInfo.getImageUrl();
                String replacement = "images/" + imageInfo.getImageName();
                // 替换图片路径
                editorContent = StringUtils.replace(editorContent, searchString, replacement);
                docIdsParams += "&docIds="+imageInfo.getImageID();
            }

            // 生成系统唯一的ID
            String objId = UUID.randomUUID().toString();
            // For editorType ueditor the content is wrapped in a full HTML page whose head already
            // declares UTF-8; other types are written as given.
            if(StringUtils.equals(editorType, "ueditor")) {
                editorContent = "<html>\n" +
                        "<head>\n" +
                        "<title></title>\n" +
                        "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">\n" +
                        "</head>\n" +
                        "<body>\n" +
                        editorContent +
                        "</body>\n" +
                        "</html>";
            }

            String chkStr = "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">";

            // The match is on this exact string, so a differently formatted charset meta counts as
            // absent; content with no </head> is left unchanged by the replace.
            if(StringUtils.indexOf(editorContent, chkStr) < 0){
                editorContent = StringUtils.replace(editorContent, "</head>", chkStr+"</head>");
            }

            // 持久化html文件
            logger.debug("写入富文本文件index.html");
            // Each request gets its own folder named by the UUID, so concurrent uploads do not
            // write to the same index.html.
            String folderPath = "/data/iserver/resource/upload/file/temp/"+objId;
            File folder = new File(folderPath);
            // If the folder cannot be created, opening the file below fails and the catch produces
            // the error reply.
            if(!folder.exists()){
                folder.mkdirs();
            }
            String filePath = folderPath + "/index.html";
            // 出错时也关闭输出流
            try (FileOutputStream fos = new FileOutputStream(filePath);
                 OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8")) {
                osw.write(editorContent);
                osw.flush();
                osw.close();
                fos.close();
            }catch (Exception e){
                // Setting resStr here both records the error reply and, being non-empty,
                // suppresses the upload below.
                logger.error("持久化html文件报错",e);
                JSONObject resObj = new JSONObject();
                resObj.put("status", "99999");
                resObj.put("msg", "处理富文本失败");
                resStr = resObj.toJSONString();
            }
            // 上传html文件（未能写入时不上传）
            if (StringUtils.isEmpty(resStr)) {
                logger.debug("上传富文本文件index.html");
                String restUrl = "http://" + e2eSvrConfig.getCommonsvrIp() + ":" + e2eSvrConfig.getCommonsvrPort() + "/" + e2eSvrConfig.getCommonsvrContext();
                String url = restUrl + "/docs/uploadMulti?token="+token+docIdsParams;
                // Whatever the upload utility returns becomes the response body sent to the
                // client.
                resStr = FileUploadUtils.uploadHtml(url,filePath);
            }

            // Cleanup follows both a successful upload and a failed write; folder.delete removes
            // the folder only once it is empty, that is after index.html is gone.
            logger.debug("删除富文本文件index.html");
            File file = new File(filePath);
            file.delete();
            folder.delete();

        }else{
            JSONObject resObj = new JSONObject();
            resObj.put("status", "99999");
            resObj.put("msg", "处理富文本失败");
            resStr = resObj.toJSONString();
        }
        response.setHeader("Content-type", "application/json; charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write(resStr);
    }


    /**
     * Rejects null, paths not starting with '/', and any containing a backslash or '@'; e.g.
     * /rbsvr/a passes while rbsvr/a and /a@b fail.
     */
    private static boolean isServerPath(String restPath) {
        return restPath != null && restPath.startsWith("/") && restPath.indexOf('\\') < 0 && restPath.indexOf('@') < 0;
    }

    /**
     * Shared 99999 reply for rejected paths, used by both get() and post().
     */
    private static String unsupportedPathResponse() {
        JSONObject resObj = new JSONObject();
        resObj.put("status", "99999");
        resObj.put("msg", "请求路径不支持");
        return resObj.toJSONString();
    }

    /**
     * Runs login or organ switching inside this web application and reports status 10000 with the
     * request's token info as result, or the E2EServiceException's own error code and message;
     * other exceptions propagate.
     */
    private String handleByE2EAppWebContext(HttpServletRequest request, String restPath, JSONObject appData) {
        JSONObject resObj = new JSONObject();

        if (restPath.startsWith("/rbsvr/login")) { // 登录接口特殊处理
            String accountName = appData.getString("accountName");
            String password = appData.getString("password");
            // The raw password is sent as its hex MD5; a blank or missing password becomes an
            // empty string.
            String passwordMd5 = StringUtils.isBlank(password) ? "" : DigestUtils.md5Hex(password);

            AccountDTO accountDTO = new AccountDTO();
            accountDTO.setAccountName(accountName);
            accountDTO.setPassword(passwordMd5);

            // Mobile phone and verify code are always passed as a MOBILE feature, even when null,
            // next to the account name and password; which credentials count is left to
            // E2EAppWebContext.login.
            String mobilePhone = appData.getString("mobilePhone");
            String verifyCode = appData.getString("verifyCode");

            AccountFeatureDTO accountFeature = new AccountFeatureDTO();
            accountFeature.setFeatureType(AccountConstant.FeatureType.MOBILE);
            accountFeature.setFeatureValue(mobilePhone);
            accountFeature.setExt1(verifyCode);

            try {
                E2EAppWebContext.login(request, accountDTO, accountFeature);
                resObj.put("status", "10000");
                resObj.put("msg", "success");
                resObj.put("result", E2EAppWebContext.getTokenInfo(request));
            } catch (E2EServiceException e) {
                resObj.put("status", e.getErrorCode());
                resObj.put("msg", e.getMessage());
            }

        } else if (restPath.startsWith("/rbsvr/chooseOrgan")) { // 切换机构接口特殊处理
            String organId = appData.getString("organId");

            try {
                // The switch uses the token already held for this request, and token info is read
                // afterwards so the result reflects the new organ.
                E2EAppWebContext.changeOrgan(request, organId, E2EAppWebContext.getToken(request));
                resObj.put("status", "10000");
                resObj.put("msg", "success");
                resObj.put("result", E2EAppWebContext.getTokenInfo(request));
            } catch (E2EServiceException e) {
                resObj.put("status", e.getErrorCode());
                resObj.put("msg", e.getMessage());
            }

        } else {
            resObj.put("status", "99999");
            resObj.put("msg", "请求路径不支持");
        }

        return resObj.toJSONString();
    }
}
