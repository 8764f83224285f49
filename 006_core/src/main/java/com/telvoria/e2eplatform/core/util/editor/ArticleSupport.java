/*
 * Saves article or shop HTML under a fixed data root and loads it back, keeping the composed
 * folders inside their base. Both save methods build a folder from the site and article ids and
 * create it. They then handle the images that `ArticleSaveSupport.parseImageList` reports, add a
 * UTF-8 meta tag before `</head>` when it is missing, and replace `index.html`. `SaveArticle`
 * copies images and rewrites their URLs to relative `images/` paths, while `saveSite` registers
 * the image ids with `FileManageSDK` and leaves the URLs as they are. `loadArticle` rebuilds the
 * same kind of path, reads `index.html` and passes it through `ArticleLoadSupport.parseImage`.
 * Each save reports success only when the HTML write returns "OK"; a failed load returns a string
 * starting with "NG|".
 */
package com.telvoria.e2eplatform.core.util.editor;

import com.telvoria.e2eplatform.common.sdk.FileManageSDK;
import com.telvoria.e2eplatform.core.dto.file.E2eDocDTO;
import com.telvoria.e2eplatform.core.util.editor.dto.ArticleReport;
import com.telvoria.e2eplatform.core.util.editor.dto.ImageInfo;

import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArticleSupport {

    private static final Logger logger = LoggerFactory.getLogger(ArticleSupport.class);

    /**
     * Taken from the JVM property, so it matches `File.separator`, which the methods below use
     * instead.
     */
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    /**
     * Root of every path built here; each save and load checks its result against this root or a
     * folder beneath it.
     */
    static final String APP_DATA_PATH = "/data/iserver/resource";
    static final String ARTICAL_IMAGE_FOLDER_NAME = "images";
    /**
     * When the local-data flag equals this value, folders sit directly under the root. For any
     * other value, `SaveArticle` inserts the fixed `LocalData` folder, while `loadArticle` inserts
     * the flag value itself as the folder name.
     */
    public static final String APP_MAG_LOCAL_DATA = "Mag";
    static final String APP_LOCAL_DATA_FOLDER = "LocalData";

    /**
     * On a Unix-like system this evaluates to /data/iserver/resource/Temp/UploadImageTemp.
     */
    static final String UPLOAD_IMAGE_TEMP_PATH = APP_DATA_PATH + ArticleSupport.FILE_SEPARATOR + "Temp"
        + ArticleSupport.FILE_SEPARATOR + "UploadImageTemp";
    public static final String UPLOAD_WORD_TEMP_PATH = APP_DATA_PATH + ArticleSupport.FILE_SEPARATOR + "Temp"
        + ArticleSupport.FILE_SEPARATOR + "UploadWordTemp";
    public static final String PROJECT_FOLDER = "";

    /**
     * 图片类型；EXISTS 表示已存在、保存时无需复制的图片
     */
    public enum IMAGE_TYPE {
        /**
         * The only type tested in this file is `EXISTS`: images of that type are not copied, and
         * images of any other type are copied from their source to their target path.
         */
        NEW_UPLOAD, EXISTS, WORD_IMPORT

    };

    /**
     * Same folder as `UPLOAD_IMAGE_TEMP_PATH`, but with a trailing separator so a file name can be
     * appended directly.
     */
    public static final String Image_SavePath_Temp = APP_DATA_PATH + ArticleSupport.FILE_SEPARATOR + "Temp"
        + ArticleSupport.FILE_SEPARATOR + "UploadImageTemp" + ArticleSupport.FILE_SEPARATOR;

    /**
     * 功能描述: 保存文章
     * 
     * @param: siteID 站点编号
     * @param: articalID 文章编号
     * @param: articalContentHtml 文章内容
     * @param: localDataPath 本地数据标志
     * @return: ArticleReport
     */
    public static ArticleReport SaveArticle(String siteID, String articalID,
        String articalContentHtml, String localDataPath) {
        logger.info("<======SaveActical START======>");
        logger.info("站点编号【" + siteID + "】");
        logger.info("文章编号【" + articalID + "】");
        logger.info("文章内容【" + articalContentHtml + "】");
        boolean chkRet;
        ArticleReport ret = new ArticleReport();
        ret.setArticalID(articalID);
        ret.setSiteID(siteID);
        // Starts as failed; every early return leaves it false, and only a successful HTML write
        // below sets it to true.
        ret.setProcessResult(false);

        String siteFolder = "";
        String localDataFolder = "";
        // Throws `NullPointerException` when `localDataPath` is null. Example: "Mag" with site
        // "s1" gives /data/iserver/resource/s1, while any other flag gives
        // /data/iserver/resource/LocalData/s1.
        if (!localDataPath.equals(APP_MAG_LOCAL_DATA)) {
            localDataFolder = APP_LOCAL_DATA_FOLDER + File.separator;
        }
        siteFolder = APP_DATA_PATH + File.separator + localDataFolder + siteID;
        // A site id such as "../x" normalizes to a path outside the base folder and is rejected
        // before any folder is created.
        if (!isWithin(APP_DATA_PATH + File.separator + localDataFolder, siteFolder)) {
            logger.info("1.判断站点文件夹是否存在|NG|" + "站点编号无效！");
            ret.setArticalMsg("站点编号无效！");
            logger.info("<======SaveActical E N D======>");
            return ret;
        }
        chkRet = ArticleSaveSupport.chkFolderExistAndCreate(siteFolder);
        if (!chkRet) {
            logger.info("1.判断站点文件夹是否存在|NG|" + "创建站点文件夹失败，请检查用户权限！");
            ret.setArticalMsg("创建站点文件夹失败，请检查用户权限！");
            logger.info("<======SaveActical E N D======>");
            return ret;
        }
        logger.info("1.判断站点文件夹是否存在|OK");

        String articalFolder = APP_DATA_PATH + File.separator + localDataFolder + siteID
            + File.separator + articalID;
        // Checked against the site folder rather than the root, so an article id like "../s2" that
        // would point at another site is rejected.
        if (!isWithin(siteFolder, articalFolder)) {
            logger.info("1.判断文章文件夹是否存在|NG|" + "文章编号无效！");
            ret.setArticalMsg("文章编号无效！");
            logger.info("<======SaveActical E N D======>");
            return ret;
        }
        // On failure this reuses the site-folder message, so the text names the site folder even
        // though the article folder could not be created.
        chkRet = ArticleSaveSupport.chkFolderExistAndCreate(articalFolder);
        if (!chkRet) {
            logger.info("1.判断文章文件夹是否存在|NG|" + "创建站点文件夹失败，请检查用户权限！");
            ret.setArticalMsg("创建站点文件夹失败，请检查用户权限！");
            logger.info("<======SaveActical E N D======>");
            return ret;
        }
        logger.info("2.判断文章文件夹是否存在|OK");

        // The site and article folders created above remain on disk when the content is rejected
        // here.
        if (StringUtils.isEmpty(articalContentHtml)
            || StringUtils.isBlank(articalContentHtml)) {
            logger.info("3.判断文章内容|NG|文章内容为空！");
            ret.setArticalMsg("文章内容为空！");
            logger.info("<======SaveActical E N D======>");
            return ret;
        }
        logger.info("3.判断文章内容|OK");
        logger.info("4.保存文章内容");

        // The result is kept in `chkRet` instead of causing a return, so the save continues; the
        // flag later decides whether images are copied.
        String imageFolderPath = articalFolder + File.separator + ARTICAL_IMAGE_FOLDER_NAME;
        chkRet = ArticleSaveSupport.chkFolderExistAndCreate(imageFolderPath);
        logger.info("4.1.判断文章图片文件夹是否存在|NG|" + "创建文章图片文件夹失败，请检查用户权限！");

        //文章中图片信息
        ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
        //取得文章中所有图片信息并生成新文档路径
        imageList = ArticleSaveSupport.parseImageList(siteID, articalID, articalContentHtml,
            imageList, localDataPath);
        // The count decides the branch: images are processed when there are any, otherwise the
        // images folder is deleted.
        int imageCount = imageList.size();
        if (imageCount > 0) {

            logger.info("4.2.文章中有【" + imageCount + "】张图片！");
            ret.setImageList(imageList);
            // Only the message is set here; the loop below still rewrites every URL but skips
            // copying, and the message survives the final `defaultIfEmpty`.
            if (!chkRet) {
                logger.info("4.2.创建文章文件夹失败，不处理图片信息！");
                ret.setArticalMsg("创建文章文件夹失败，不处理图片信息！");
            }

            ImageInfo currImage = null;
            String copyImageResult = "";

            String replaceImageContent = "";
            String replaceTargetImageContent = "";
            // 遍历图片，进行复制操作
            for (int cnt = 0; cnt < imageCount; cnt++) {
                currImage = imageList.get(cnt);
                //如果不存在则从临时路径拷贝
                if (chkRet && (currImage.getImageType() != IMAGE_TYPE.EXISTS)) {
                    logger.info("====>复制图片【" + (cnt + 1) + "】【" + currImage.getImageSourcePath()
                        + "】至【" + currImage.getImageTargetPath() + "】");
                    copyImageResult = ArticleSaveSupport.saveImage(currImage.getImageSourcePath(),
                        currImage.getImageTargetPath());
                    // A failed copy is only logged and does not change `processResult`.
                    if (StringUtils.equals(copyImageResult, "OK")) {
                        logger.info("====>复制成功");
                    } else {
                        logger.warn("====>复制失败！" + copyImageResult);
                    }
                }
                //替换文件中的图片地址
                replaceImageContent = currImage.getImageUrl();
                // The page is written as `index.html` beside the `images` folder, so a relative
                // path resolves there. Example: an image named abc.png becomes images/abc.png.
                replaceTargetImageContent = ARTICAL_IMAGE_FOLDER_NAME + "/"
                    + currImage.getImageName();
                logger.info("====>替换图片【" + (cnt + 1) + "】信息!【" + replaceImageContent + "】至【"
                    + replaceTargetImageContent + "】");
                // Replaces every occurrence of the URL, so an image referenced twice is rewritten
                // in both places.
                articalContentHtml = StringUtils.replace(articalContentHtml, replaceImageContent,
                    replaceTargetImageContent);
            }

        } else {
            logger.info("4.2.文章中没有图片！");
            //文章中没有图片时删除整个图片目录
            ArticleSaveSupport.delTotalImage(imageFolderPath);

        }
        logger.info("4.3.检查meta编码格式！");
        String chkStr = "<META http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">";
        // The match is exact and case-sensitive, and the tag is inserted only before a literal
        // `</head>`. Content without that tag is left unchanged.
        if (StringUtils.indexOf(articalContentHtml, chkStr) < 0) {
            logger.info("追加编码格式UTF-8");
            articalContentHtml = StringUtils.replace(articalContentHtml, "</head>", chkStr
                + "</head>");

        }

        logger.info("4.4.准备写入文章！");
        String articalPath = articalFolder + File.separator + "index.html";
        File articalFile = new File(articalPath);
        // An existing page is deleted before writing; the result of `delete` is not checked.
        if (articalFile.exists()) {
            articalFile.delete();
        }
        String writeResult = ArticleSaveSupport.saveHtml(articalContentHtml, articalPath);
        if (StringUtils.equals(writeResult, "OK")) {
            logger.info("4.4.写入文章成功！");
            // 图片未能处理时保留其提示
            ret.setArticalMsg(StringUtils.defaultIfEmpty(ret.getArticalMsg(), "处理文章成功！"));
            ret.setProcessResult(true);
        } else {
            logger.warn("4.4.写入文章内容！" + writeResult);
            ret.setArticalMsg("处理文章失败！");
            ret.setProcessResult(false);
        }

        logger.info("<======SaveActical E N D======>");
        return ret;
    }

    /**
     * 功能描述: 保存商铺信息
     * 
     * @param: objId 对象唯一标识
     * @param: articalContentHtml 文章内容
     * @param: path 保存路径
     * @param: token 文档服务令牌
     * @return: ArticleReport
     */
    public static ArticleReport saveSite(String objId, String articalContentHtml,
        String path, String token) {
        // Follows the same steps as `SaveArticle`, but the base folder comes from the caller,
        // there is no article level, and images go to the document service instead of being
        // copied.
        logger.info("<======saveSite START======>");
        logger.info("站点编号【" + objId + "】");
        logger.info("文章内容【" + articalContentHtml + "】");
        boolean chkRet;
        ArticleReport ret = new ArticleReport();
        ret.setArticalID("");
        ret.setSiteID(objId);
        ret.setProcessResult(false);

        String siteFolder = path + File.separator + objId;
        // The check is made against the caller's `path`, so an `objId` such as "../x" is rejected.
        if (!isWithin(path + File.separator, siteFolder)) {
            logger.info("1.判断站点文件夹是否存在|NG|" + "站点编号无效！");
            ret.setArticalMsg("站点编号无效！");
            logger.info("<======SaveActical E N D======>");
            return ret;
        }
        chkRet = ArticleSaveSupport.chkFolderExistAndCreate(siteFolder);
        if (!chkRet) {
            logger.info("1.判断站点文件夹是否存在|NG|" + "创建站点文件夹失败，请检查用户权限！");
            ret.setArticalMsg("创建站点文件夹失败，请检查用户权限！");
            logger.info("<======SaveActical E N D======>");
            return ret;
        }
        logger.info("1.判断站点文件夹是否存在|OK");

        if (StringUtils.isEmpty(articalContentHtml)
            || StringUtils.isBlank(articalContentHtml)) {
            logger.info("3.判断商铺内容|NG|文章内容为空！");
            ret.setArticalMsg("商铺内容为空！");
            logger.info("<======SaveActical E N D======>");
            return ret;
        }
        logger.info("3.判断商铺内容|OK");
        logger.info("4.保存商铺内容");

        String imageFolderPath = siteFolder + File.separator + ARTICAL_IMAGE_FOLDER_NAME;
        chkRet = ArticleSaveSupport.chkFolderExistAndCreate(imageFolderPath);
        logger.info("4.1.判断文章图片文件夹是否存在|NG|" + "创建文章图片文件夹失败，请检查用户权限！");

        //文章中图片信息
        ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
        //取得文章中所有图片信息并生成新文档路径
        imageList = ArticleSaveSupport.parseImageList(objId, "", articalContentHtml,
            imageList, APP_MAG_LOCAL_DATA);
        // `parseImageList` was called with an empty article id and the Mag flag, so the image
        // paths are derived for the site level only.
        int imageCount = imageList.size();
        if (imageCount > 0) {

            logger.info("4.2.文章中有【" + imageCount + "】张图片！");
            ret.setImageList(imageList);
            if (!chkRet) {
                logger.info("4.2.创建文章文件夹失败，不处理图片信息！");
                ret.setArticalMsg("创建文章文件夹失败，不处理图片信息！");
            }

            // 文章图片入库
            List<E2eDocDTO> e2eDocDTOList = new ArrayList<>();
            // Each image id becomes one document entry with docType INFO, bound to `objId`. No
            // image URLs are replaced in the HTML in this method.
            for (ImageInfo imageInfo : imageList) {
                E2eDocDTO doc = new E2eDocDTO();
                doc.setDocId(imageInfo.getImageID());
                doc.setObjectId(objId);
                doc.setObjectType("");
                doc.setObjectName("");
                doc.setDocType("INFO");
                e2eDocDTOList.add(doc);
            }
            // All images are sent in one call with the caller's token; `processResult` depends
            // only on the HTML write below.
            FileManageSDK.getInstance().inboundMultiFile(e2eDocDTOList, token);
        } else {
            logger.info("4.2.文章中没有图片！");
            //文章中没有图片时删除整个图片目录
            ArticleSaveSupport.delTotalImage(imageFolderPath);
        }
        logger.info("4.3.检查meta编码格式！");
        String chkStr = "<META http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">";
        if (StringUtils.indexOf(articalContentHtml, chkStr) < 0) {
            logger.info("追加编码格式UTF-8");
            articalContentHtml = StringUtils.replace(articalContentHtml, "</head>", chkStr
                + "</head>");
        }

        logger.info("4.4.准备写入文章！");
        // The page sits directly in the site folder, which is where `loadArticle` looks when the
        // article id is empty.
        String articalPath = siteFolder + File.separator + "index.html";
        File articalFile = new File(articalPath);
        if (articalFile.exists()) {
            articalFile.delete();
        }
        String writeResult = ArticleSaveSupport.saveHtml(articalContentHtml, articalPath);
        if (StringUtils.equals(writeResult, "OK")) {
            logger.info("4.4.写入文章成功！");
            // 图片未能处理时保留其提示
            ret.setArticalMsg(StringUtils.defaultIfEmpty(ret.getArticalMsg(), "处理文章成功！"));
            ret.setProcessResult(true);
        } else {
            logger.warn("4.4.写入文章内容！" + writeResult);
            ret.setArticalMsg("处理文章失败！");
            ret.setProcessResult(false);
        }

        logger.info("<======SaveActical E N D======>");
        return ret;
    }

    /**
     * 功能描述: 加载文章
     * 
     * @param: siteID 站点编号
     * @param: articalID 文章编号
     * @param: appDataPath 本地数据标志
     * @return: java.lang.String
     */
    public static String loadArticle(String siteID, String articalID, String appDataPath) {
        logger.info("<======LoadActical START======>");
        String articalIDPath = "";
        // With an empty or null article id, the page is read from the site folder itself, matching
        // what `saveSite` writes.
        if (!StringUtils.isEmpty(articalID)) {
            articalIDPath = articalID + File.separator;
        }
        String articalPath = "";
        // Example: flag "LocalData", site "s1" and article "a1" give
        // /data/iserver/resource/LocalData/s1/a1/index.html; flag "Mag" gives
        // /data/iserver/resource/s1/a1/index.html.
        if (!StringUtils.equals(appDataPath, APP_MAG_LOCAL_DATA)) {
            articalPath = APP_DATA_PATH + File.separator + appDataPath + File.separator + siteID
                + File.separator + articalIDPath + "index.html";
        } else {
            articalPath = APP_DATA_PATH + File.separator + siteID + File.separator + articalIDPath
                + "index.html";
        }
        // Only containment in the root is checked here, so an invalid path returns the same
        // message as a missing file.
        if (!isWithin(APP_DATA_PATH, articalPath)) {
            logger.warn("加载文件【" + articalPath + "】失败，文件路径无效！");
            logger.info("<======LoadActical E N D======>");
            return "NG|" + "文件不存在或已删除！";
        }
        File articalFile = new File(articalPath);
        if (!articalFile.exists()) {
            logger.warn("加载文件【" + articalFile + "】失败，文件不存在！");
            logger.info("<======LoadActical E N D======>");
            return "NG|" + "文件不存在或已删除！";
        }
        String articalContent = ArticleLoadSupport.loadHtml(articalPath);
        // `loadHtml` reports failure with a result starting with "NG", and it is mapped here to a
        // generic load-failure message.
        if (articalContent.startsWith("NG")) {
            logger.warn("加载文件【" + articalFile + "】失败，" + articalContent);
            logger.info("<======LoadActical E N D======>");
            return "NG|" + "文件加载失败！";
        }
        logger.info("----------------------------------------------------------------");
        logger.info(articalContent);
        logger.info("----------------------------------------------------------------");
        // The returned text is the output of `parseImage`, not the raw file, and it is logged
        // before and after the conversion.
        logger.info("替换图片路径！");
        //替换图片地址
        articalContent = ArticleLoadSupport.parseImage(siteID, articalID, articalContent,
            appDataPath);
        logger.info("----------------------------------------------------------------");
        logger.info(articalContent);
        logger.info("----------------------------------------------------------------");
        logger.info("<======LoadActical E N D======>");
        return articalContent;
    }

    /**
     * 判断目标路径是否位于基准文件夹之内
     */
    private static boolean isWithin(String baseFolder, String target) {
        // Both paths are made absolute against the working directory and normalized without
        // touching the file system. `Path.startsWith` compares whole name elements, so
        // /data/iserver/resource2 does not count as inside /data/iserver/resource. A string that
        // cannot form a path yields false.
        try {
            Path base = Paths.get(baseFolder).toAbsolutePath().normalize();
            return Paths.get(target).toAbsolutePath().normalize().startsWith(base);
        } catch (InvalidPathException e) {
            return false;
        }
    }

}
