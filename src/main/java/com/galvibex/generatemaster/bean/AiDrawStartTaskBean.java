/*
 * Holds an image URL and two Integer ids, sampleId and textToImageId, behind plain getters and
 * setters. The Integer fields stay null when unset, so unboxing them into int would throw
 * NullPointerException.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;

public class AiDrawStartTaskBean implements Serializable {

    private String imageUrl;
    private Integer sampleId;
    private Integer textToImageId;

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getSampleId() {
        return sampleId;
    }

    public Integer getTextToImageId() {
        return textToImageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSampleId(Integer sampleId) {
        this.sampleId = sampleId;
    }

    public void setTextToImageId(Integer textToImageId) {
        this.textToImageId = textToImageId;
    }
}
