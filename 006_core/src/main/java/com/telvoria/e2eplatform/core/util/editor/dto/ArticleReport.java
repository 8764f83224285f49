/*
 * Holds the outcome of processing one article: site and article identifiers, a success flag with a
 * message, the article's ImageInfo entries with a count, and a flag with a parameter string, all
 * read and written through plain getters and setters.
 */
package com.telvoria.e2eplatform.core.util.editor.dto;

import java.util.ArrayList;

public class ArticleReport {
	/**
	 * Each string field starts as an empty string and the list starts empty, so getters return
	 * non-null values until a setter is given null.
	 */
	private String siteID="";
	private String articalID ="";
	private boolean processResult =false;
	private String articalMsg="";
	private ArrayList<ImageInfo> imageList =new ArrayList<ImageInfo>();
	/**
	 * Stored apart from imageList; nothing here keeps the two in step, so callers set it
	 * themselves.
	 */
	private int imageCount =0;
	private boolean multipleFlag = false;
	private String mulipleParams ="";
	
	
	public boolean isMultipleFlag() {
		return multipleFlag;
	}
	public void setMultipleFlag(boolean multipleFlag) {
		this.multipleFlag = multipleFlag;
	}
	public String getMulipleParams() {
		return mulipleParams;
	}
	public void setMulipleParams(String mulipleParams) {
		this.mulipleParams = mulipleParams;
	}
	public String getArticalMsg() {
		return articalMsg;
	}
	public void setArticalMsg(String articalMsg) {
		this.articalMsg = articalMsg;
	}
	public String getSiteID() {
		return siteID;
	}
	public void setSiteID(String siteID) {
		this.siteID = siteID;
	}
	public String getArticalID() {
		return articalID;
	}
	public void setArticalID(String articalID) {
		this.articalID = articalID;
	}
	public boolean isProcessResult() {
		return processResult;
	}
	public void setProcessResult(boolean processResult) {
		this.processResult = processResult;
	}
	/**
	 * Returns the stored list itself, so adding to it changes this report.
	 */
	public ArrayList<ImageInfo> getImageList() {
		return imageList;
	}
	public void setImageList(ArrayList<ImageInfo> imageList) {
		this.imageList = imageList;
	}
	public int getImageCount() {
		return imageCount;
	}
	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}
	
}
