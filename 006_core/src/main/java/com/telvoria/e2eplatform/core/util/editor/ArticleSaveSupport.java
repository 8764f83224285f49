/*
 * Prepares article images for saving from editor HTML, and writes files to disk. parseImageList
 * scans the HTML for <img> tags and uses parseImageInfo and the getImage* helpers to build one
 * ImageInfo per tag, holding its URL, name, ID, type, temp source path and target path under the
 * AppData tree. Tags with no usable src are dropped. The folder helpers check, create or empty the
 * target folder. saveImage copies an image file and saveHtml writes HTML; both report "OK", or
 * "NG|" plus the error message, instead of throwing.
 */
package com.telvoria.e2eplatform.core.util.editor;

import com.telvoria.e2eplatform.core.util.editor.dto.ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTML编辑器文章保存辅助类
 * 
 */
public class ArticleSaveSupport {

	/** 日志 **/
	private static final Logger log = LoggerFactory.getLogger(ArticleSaveSupport.class);

	
	/**
	 * 图片保存文件夹存在性验证 - [保存前]
	 * @param folderPath
	 * @return
	 */
	public static boolean chkFolderExist(String folderPath){
		// Returns true for any existing path, whether it is a file or a directory.
		boolean chkRet = false;
		
		File folderDir = new File(folderPath);
		
		//验证路径是否存在
		chkRet = folderDir.exists();
		
		return chkRet;
	}
	
	/**
	 * 图片保存文件夹存在性验证及创建- [保存前]
	 * @param folderPath
	 * @return
	 */
	public static boolean chkFolderExistAndCreate(String folderPath){
		
		boolean chkRet = false;
		
		// An existing path, even a plain file, returns true without creating anything.
		chkRet = chkFolderExist(folderPath);
		
		if(chkRet){
			return true;
		}
		
		File folderDir = new File(folderPath);
		
		//不存在时创建路径
		try{
			// mkdirs also creates missing parent folders; false means creation failed, and any
			// exception is reported the same way.
			chkRet = folderDir.mkdirs();
		}catch(Exception e){
			chkRet = false;
		}
		
		return chkRet;
	}
	
	/**
	 * 图片保存文件夹保存前清理工作
	 * @param imageFolderPath - 图片保存文件夹路径
	 * @return
	 */
	public static boolean delTotalImage(String imageFolderPath){
		
		File imageFolder = new File(imageFolderPath);
		
		//存在性验证 - 文件夹不存在不属于错误
		if(!imageFolder.exists()){
			// A missing folder has nothing to clear, so it counts as success.
			return true;
		}
		
		//读取文件夹下所有文件明细
		File[] imageList = imageFolder.listFiles();
		
		int fileCount = imageList.length;
		File delFile = null;
		
		//逐个删除
		for(int cnt = 0; cnt < fileCount; cnt++){
			delFile = imageList[cnt];
			
			//只删除文件，不删除文件夹
			if(delFile.isFile()){
				// Only plain files directly in the folder are removed; subfolders and their
				// contents are left, and the method returns true whenever it finishes.
				delFile.delete();
			}
		}
		
		return true;
	}
	
	/**
	 * 图片保存方法
	 * 
	 * @param sourcePath
	 * @param targetPath
	 * @return
	 */
	public static String saveImage(String sourcePath, String targetPath) {
		// 临时存储路径文件输入流、站点存储路径输出流，出错时也关闭
		try (FileInputStream in = new FileInputStream(new File(sourcePath));
				FileOutputStream out = new FileOutputStream(new File(targetPath))) {

			// 设置2M缓冲区
			int length = 2097152;
			// Copies in chunks of up to 2 MiB; the target file is created or overwritten.
			byte[] buffer = new byte[length];

			int ins = 0;
			while ((ins = in.read(buffer)) != -1) {
				// Writes only the ins bytes actually read, since the last read usually fills just
				// part of the buffer.
				out.write(buffer, 0, ins);
			}

			in.close();

			// 设置立即保存到文件中
			out.flush();
			out.close();

		} catch (Exception e) {

			// Open, read or write errors become "NG|" plus the message; "OK" is returned only
			// after the whole copy.
			return "NG|" + e.getMessage();
		}

		return "OK";
	}

	/**
	 * HTML保存方法
	 * 
	 * @param htmlContent
	 * @param savePath
	 * @return
	 */
	public static String saveHtml(String htmlContent, String savePath) {

		// 生成文件输出流，转换为流写入器；出错时也关闭
		try (FileOutputStream fos = new FileOutputStream(savePath);
				OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8")) {

			//输出HTML内容
			osw.write(htmlContent);
			//立即更新缓存
			osw.flush();

			//关闭输出流
			osw.close();
			fos.close();

			// The file at savePath is replaced with the content, encoded as UTF-8.
			return "OK";
		} catch (Exception e) {
			return "NG|" + e.getMessage();
		}
	}
	
	
	/**
	 * 图片解析方法
	 * 
	 * @param siteID 站点ID
	 * @param articalID 文章ID
	 * @param articalContentHtml 待解析正文html
	 * @param imageList 图片对象集合
	 * @param appFolder AppData文件夹
	 * @return
	 */
	public static ArrayList<ImageInfo> parseImageList(String siteID, String articalID,
			String articalContentHtml, ArrayList<ImageInfo> imageList, String appFolder) {

		log.info("\u89e3\u6790HTML\u6587\u7ae0\u56fe\u7247\u5185\u5bb9\uff1a");

		if (StringUtils.isEmpty(articalContentHtml) || StringUtils.isBlank(articalContentHtml)) {
			return imageList;
		}

		// 截取<img>正则表达式
		String imgRex = "(<img[^>]*>)";
		// 正则表达式节选对象
		Pattern p = Pattern.compile(imgRex);
		// 要验证的字符串
		Matcher m = p.matcher(articalContentHtml);
		int count = 1;
		String imageContent = "";
		ImageInfo imageInfo = null;
		while (m.find()) {
			imageInfo = new ImageInfo();
			imageContent = m.group();
			imageInfo.setImageHtml(imageContent);

			log.info("==>\u3010" + count + "\u3011" + imageContent);

			// Each match starts as an ImageInfo holding only the tag HTML; parseImageInfo fills in
			// the rest or returns null.
			imageInfo = parseImageInfo(siteID, articalID, imageInfo, appFolder);

			// 解析异常时跳过
			if (imageInfo == null) {
				// Skipped tags do not advance count, so the log numbers only accepted images.
				continue;
			}

			// Results are appended to the caller's list, which is also what the method returns.
			imageList.add(imageInfo);

			count++;
		}

		return imageList;
	}

	
	
	/**
	 * 图片信息解析方法
	 * @param siteID 站点ID
	 * @param articalID 文章ID
	 * @param imageInfo 图片对象
	 * @param appFolder AppData文件夹
	 * @return
	 */
	public static ImageInfo parseImageInfo(String siteID, String articalID, ImageInfo imageInfo,
			String appFolder) {

		// The pattern runs greedily to the last double quote before any '>', so it can take in
		// later attributes; getImageUrl then cuts the value at its first closing quote.
		String imgRex = "(src=\"[^>]*\")";
		// 正则表达式节选对象
		Pattern p = Pattern.compile(imgRex);
		// 要验证的字符串
		Matcher m = p.matcher(imageInfo.getImageHtml());
		String imageContent = "";
		String quote = "\"";

		// 未匹配到双引号情况,进入单引号情况验证
		if (!m.find()) {
			log.info("===>\u672a\u627e\u5230\u3010src=\"   \"\u3011");

			imgRex = "(src='[^>]*')";
			// 正则表达式节选对象
			p = Pattern.compile(imgRex);
			// 要验证的字符串
			m = p.matcher(imageInfo.getImageHtml());

			if (!m.find()) {
				log.info("===>\u672a\u627e\u5230\u3010src='   '\u3011");
				return null;
			}
			// quote records which delimiter matched, so getImageUrl strips and cuts using the same
			// character.
			quote = "'";
		}

		imageContent = m.group();
		log.info("===>\u89e3\u6790\u6210\u529f\u3010" + imageContent + "\u3011");

		// 取得URL
		imageInfo.setImageUrl(getImageUrl(imageContent, quote));

		// 取得图片名称
		imageInfo.setImageName(getImageName(imageInfo.getImageUrl()));
		// A name that is . or .., or that contains / or the platform separator, rejects the whole
		// tag.
		if (!isPathSegment(imageInfo.getImageName())) {
			return null;
		}
		// 取得图片ID
		imageInfo.setImageID(getImageID(imageInfo.getImageName()));
		// 取得图片类型
		imageInfo.setImageType(getImageType(imageInfo.getImageUrl()));
		// 取得图片类型描述
		imageInfo.setImageTypeDesc(getImageTypeDesc(imageInfo.getImageType()));

		// 图片类型判定为新上传的图片
		if (imageInfo.getImageType() == ArticleSupport.IMAGE_TYPE.NEW_UPLOAD) {
			// New uploads are read from the upload temp folder by file name, for example
			// UPLOAD_IMAGE_TEMP_PATH/abc.png.
			imageInfo.setImageSourcePath(ArticleSupport.UPLOAD_IMAGE_TEMP_PATH + File.separator
					+ imageInfo.getImageName());
		} else if (imageInfo.getImageType() == ArticleSupport.IMAGE_TYPE.WORD_IMPORT) {
			// 图片类型判定为WORD导入的图片

			String tempImagePath = imageInfo.getImageUrl();

			// 替代上传WORD文件临时存储路径及“/”
			tempImagePath = StringUtils.replace(tempImagePath,
					"/AppData/webM/Temp/UploadWordTemp/", "");
			// Keeps the first folder after the Word temp prefix:
			// /AppData/webM/Temp/UploadWordTemp/d1/d1/images/p.png gives d1, so the source becomes
			// UPLOAD_WORD_TEMP_PATH/d1/d1/images/p.png.
			tempImagePath = StringUtils.substring(tempImagePath, 0, tempImagePath
					.indexOf("/"));
			if (!isPathSegment(tempImagePath)) {
				return null;
			}

			// 设置图片临时存储路径为[WORD导入]路径
			imageInfo.setImageSourcePath(ArticleSupport.UPLOAD_WORD_TEMP_PATH + File.separator
					+ tempImagePath + File.separator + tempImagePath + File.separator
					+ "images" + File.separator
					+ imageInfo.getImageName());
		}

		// Images of type EXISTS get no source path, only the target path below. The target root
		// adds APP_LOCAL_DATA_FOLDER unless appFolder is APP_MAG_LOCAL_DATA.
		String startFolder = "";
		if (!StringUtils.equals(appFolder, ArticleSupport.APP_MAG_LOCAL_DATA)) {
			// 其他子站图片存储于LocalData下
			startFolder = ArticleSupport.APP_DATA_PATH + File.separator + ArticleSupport.APP_LOCAL_DATA_FOLDER
					+ File.separator + siteID;
		} else {
			startFolder = ArticleSupport.APP_DATA_PATH + File.separator + siteID;
		}

		String articalFolder = "";
		String endFolder = File.separator + ArticleSupport.ARTICAL_IMAGE_FOLDER_NAME + File.separator
				+ imageInfo.getImageName();

		// A blank article ID leaves out the article level. Site s1 and article a9 give
		// .../s1/a9/<image folder>/abc.png; with no article ID the path is .../s1/<image
		// folder>/abc.png.
		if (!StringUtils.isBlank(articalID)) {
			articalFolder = File.separator + articalID;
		}

		// 设置图片存储路径
		imageInfo.setImageTargetPath(startFolder + articalFolder + endFolder);

		log.info("===>\u56fe\u7247URL\uff1a" + imageInfo.getImageUrl());
		log.info("===>\u56fe\u7247\u540d\u79f0\uff1a" + imageInfo.getImageName());
		log.info("===>\u56fe\u7247ID\uff1a" + imageInfo.getImageID());
		log.info("===>\u56fe\u7247\u8def\u5f84\uff1a" + imageInfo.getImagePath());
		log.info("===>\u56fe\u7247\u7c7b\u578b\uff1a" + imageInfo.getImageTypeDesc());

		return imageInfo;
	}


	/**
	 * 判断是否为单一路径名称
	 * 
	 * @param name
	 * @return
	 */
	private static boolean isPathSegment(String name) {
		// Rejects . and .., and any name holding / or File.separator, which on Windows is also a
		// backslash.
		return !StringUtils.equals(name, ".") && !StringUtils.equals(name, "..")
				&& !StringUtils.contains(name, "/") && !StringUtils.contains(name, File.separator);
	}

	/**
	 * 取得图片URL
	 * 
	 * @param imageStr
	 * @param quote
	 * @return
	 */
	public static String getImageUrl(String imageStr, String quote) {

		// 设置被替换的对应字符串
		String imageTitle = "src=" + quote;
		// 设置原始内容
		String imageUrl = imageStr;
		// 替换图片title
		imageUrl = StringUtils.replace(imageUrl, imageTitle, "");
		// 截去结尾引号及其后内容
		imageUrl = StringUtils.substring(imageUrl, 0, StringUtils.indexOf(imageUrl, quote));

		// Example: src="images/a.png" alt="x" becomes images/a.png" alt="x" once the prefix is
		// removed, then images/a.png after the cut at the first quote. Every src= prefix in the
		// string is removed, not only the first.
		return imageUrl;
	}

	/**
	 * 取得图片名称
	 * 
	 * @param imageUrl
	 * @return
	 */
	public static String getImageName(String imageUrl) {
		// 设置原始内容
		String imageName = imageUrl;

		// 削除最后一个"/"前所有字符
		imageName = StringUtils.substring(imageName, StringUtils.lastIndexOf(imageName, "/"));

		// 验证是否以"/"开始，是则去除
		if (imageName.startsWith("/")) {
			// For example, /AppData/x/abc.png gives /abc.png, then abc.png.
			imageName = StringUtils.substring(imageName, 1);
		}

		return imageName;
	}

	/**
	 * 取得图片ID
	 * 
	 * @param imageName
	 * @return
	 */
	public static String getImageID(String imageName) {
		// 设置原始内容
		String imageID = imageName;
		// 获取图片后缀前的内容
		imageID = StringUtils.substring(imageID, 0, imageID.indexOf("."));

		// Keeps the text before the first dot: abc.png gives abc, and a.b.png gives a.
		return imageID;
	}

	/**
	 * 取得图片类型
	 * 
	 * @param imageUrl
	 * @return
	 */
	public static ArticleSupport.IMAGE_TYPE getImageType(String imageUrl) {

		// 新上传图片
		if (StringUtils.indexOf(imageUrl, "AppData/webM/Temp/UploadImageTemp") > -1) {
			// The checks run in order and match anywhere in the URL; the upload temp path wins
			// over the Word temp path, and anything else, external URLs included, counts as
			// EXISTS.
			return ArticleSupport.IMAGE_TYPE.NEW_UPLOAD;
		}

		// 上传WORD导入图片
		if (StringUtils.indexOf(imageUrl, "AppData/webM/Temp/UploadWordTemp") > -1) {
			return ArticleSupport.IMAGE_TYPE.WORD_IMPORT;
		}

		// 已有图片
		return ArticleSupport.IMAGE_TYPE.EXISTS;

	}

	/**
	 * 图片类型描述取得
	 * 
	 * @param imageType
	 * @return
	 */
	public static String getImageTypeDesc(ArticleSupport.IMAGE_TYPE imageType) {
		// Maps each type to its display label; any value not listed here gets an empty label.
		switch (imageType) {
		case EXISTS:
			return "\u5df2\u6709";
		case NEW_UPLOAD:
			return "\u65b0\u4e0a\u4f20";
		case WORD_IMPORT:
			return "WORD\u5bfc\u5165";
		default:
			return "";
		}
	}


}
