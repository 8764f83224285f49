/*
 * Reads saved article HTML back from disk and rewrites relative image links so the editor can show
 * them. loadHtml returns the whole UTF-8 file as text, or an "NG|" error string. parseImage finds
 * each <img> tag and has parseImageContent repoint its src from the relative images/ folder to the
 * article's folder under /AppData.
 */
package com.telvoria.e2eplatform.core.util.editor;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HTML编辑器文章内容加载辅助类
 * 
 */
public class ArticleLoadSupport {

	/** 日志 **/
	private static final Logger log = LoggerFactory.getLogger(ArticleLoadSupport.class);

	/**
	 * HTML载入方法
	 * 
	 * @param loadPath
	 * @return
	 */
	public static String loadHtml(String loadPath) {

		StringBuffer fileContent = new StringBuffer();

		// 获得文件读取流、文件读取字符流，转换为缓存字符流；出错时也关闭
		try (FileInputStream fis = new FileInputStream(loadPath);
				InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
				BufferedReader br = new BufferedReader(isr)) {

			String line = null;

			while ((line = br.readLine()) != null) {
				// readLine strips the line terminators, and every line, the last one included,
				// gets \r\n appended, so a file "a\nb" loads as "a\r\nb\r\n".
				fileContent.append(line);
				// 追加换行
				fileContent.append("\r\n");
			}

			br.close();
			isr.close();
			fis.close();

			return fileContent.toString();
		} catch (Exception e) {

			// Failures are not thrown; callers must test for the "NG|" prefix, which carries the
			// exception message.
			return "NG|" + e.getMessage();
		}
	}
	

	/**
	 * 图片解析方法(新HTML编辑器适用)
	 * 
	 * @param siteID 站点ID
	 * @param articalID 文章ID
	 * @param articalContentHtml 待解析正文html
	 * @param appDataPath AppData路径
	 * @return
	 */
	public static String parseImage(String siteID, String articalID, String articalContentHtml,
			String appDataPath) {

		log.info("\u89e3\u6790HTML\u6587\u7ae0\u56fe\u7247\u5185\u5bb9\uff1a");

		// A blank check also covers empty input; null, empty or whitespace-only HTML is returned
		// as is.
		if (StringUtils.isEmpty(articalContentHtml) || StringUtils.isBlank(articalContentHtml)) {
			return articalContentHtml;
		}

		// 截取<img>正则表达式
		String imgRex = "(<img[^>]*>)";
		// 正则表达式节选对象
		Pattern p = Pattern.compile(imgRex);
		// 要验证的字符串
		Matcher m = p.matcher(articalContentHtml);
		int cnt = 1;
		String imageContent = "";
		String parseImageStr = "";

		while (m.find()) {
			imageContent = m.group();

			log.info("==>\u3010" + cnt + "\u3011" + imageContent);

			// 解析出新的图片字符串，进行替换
			parseImageStr = parseImageContent(siteID, articalID, imageContent, appDataPath);

			log.info("==>\u66ff\u6362\u4e3a\u3010" + parseImageStr + "\u3011");

			// 执行替换
			articalContentHtml = StringUtils.replace(articalContentHtml, imageContent,
					parseImageStr);
		}

		return articalContentHtml;
	}

	
	/**
	 * 图片解析方法(新HTML编辑器适用)
	 * 
	 * @param siteID 站点ID
	 * @param articalID 文章ID
	 * @param imageContent 待解析图片内容
	 * @param appDataPath AppData路径
	 * @return
	 */
	private static String parseImageContent(String siteID, String articalID, String imageContent,
			String appDataPath) {

		if (StringUtils.isEmpty(imageContent) || StringUtils.isBlank(imageContent)) {
			return imageContent;
		}

		String articalIDPath = "";
		
		// 当前Mag子站无AppDataFolder相关信息
		String appDataFolder = "";
		if (!StringUtils.equals(appDataPath, ArticleSupport.APP_MAG_LOCAL_DATA)) {
			appDataFolder = appDataPath + "/";
		}

		// 文章ID不为空时路径包含文章ID
		if (!StringUtils.isEmpty(articalID)) {
			articalIDPath = "/" + appDataFolder + siteID + "/" + articalID + "/";
		} else {
			// 文章ID为空时仅使用站点ID
			articalIDPath = "/" + appDataFolder + siteID + "/";
		}

		// Only double-quoted src values that start with images/ change. With site s1, article a9
		// and a folder X other than APP_MAG_LOCAL_DATA, the result is
		// src="/AppData/X/s1/a9/images/; with no article ID it is src="/AppData/X/s1/images/.
		imageContent = StringUtils.replace(imageContent, "src=\"images/", "src=\"/AppData"
				+ articalIDPath + "images/");
		
		return imageContent;

	}

}
