/*
 * Holds one typed feature value of an account for JSON exchange; setFeatureId also sets the
 * inherited objId to the same value.
 */
package com.telvoria.e2eplatform.core.dto.people;

import com.telvoria.e2eplatform.core.dto.common.BindElementDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class AccountFeatureDTO extends BindElementDTO {

    private String featureId;
    private String featureType;
    /**
     * featureValue is stored as a string whatever featureType says; nothing links the two.
     */
    private String featureValue;
    /**
     * ext1 to ext3 are free string slots; nothing in this class gives them a meaning.
     */
    private String ext1;
    private String ext2;
    private String ext3;

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
        // Keeps objId equal to featureId, including when Jackson fills the object from a featureId
        // key.
        this.setObjId(featureId);
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getFeatureValue() {
        return featureValue;
    }

    public void setFeatureValue(String featureValue) {
        this.featureValue = featureValue;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }
}
