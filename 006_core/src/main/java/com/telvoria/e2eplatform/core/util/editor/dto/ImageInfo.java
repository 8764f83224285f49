/*
 * Holds data about one image: identifiers, paths, an HTML fragment, a URL, and a type from
 * ArticleSupport.IMAGE_TYPE with its description. Because of NON_EMPTY, null and empty strings,
 * and a null imageType, are dropped from the JSON. The class only stores values; nothing here
 * keeps imageType and imageTypeDesc in step.
 */
package com.telvoria.e2eplatform.core.util.editor.dto;

import com.telvoria.e2eplatform.core.util.editor.ArticleSupport;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ImageInfo {

    /**
     * Jackson names this property after the getter, which gives the key imageID.
     */
    private String imageID;
    private String imageName;
    private String imagePath;
    /**
     * Stored as given; nothing here escapes or checks the HTML.
     */
    private String imageHtml;
    private String imageUrl;
    private ArticleSupport.IMAGE_TYPE imageType;
    private String imageTypeDesc;
    /**
     * imageSourcePath and imageTargetPath are separate from imagePath; no method here derives one
     * from another.
     */
    private String imageSourcePath;
    private String imageTargetPath;

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageHtml() {
        return imageHtml;
    }

    public void setImageHtml(String imageHtml) {
        this.imageHtml = imageHtml;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArticleSupport.IMAGE_TYPE getImageType() {
        return imageType;
    }

    public void setImageType(ArticleSupport.IMAGE_TYPE imageType) {
        this.imageType = imageType;
    }

    public String getImageTypeDesc() {
        return imageTypeDesc;
    }

    public void setImageTypeDesc(String imageTypeDesc) {
        this.imageTypeDesc = imageTypeDesc;
    }

    public String getImageSourcePath() {
        return imageSourcePath;
    }

    public void setImageSourcePath(String imageSourcePath) {
        this.imageSourcePath = imageSourcePath;
    }

    public String getImageTargetPath() {
        return imageTargetPath;
    }

    public void setImageTargetPath(String imageTargetPath) {
        this.imageTargetPath = imageTargetPath;
    }
}
