/*
 * Pairs an image URL with a Double percentCompleted. The Double is null until set, so check it
 * before unboxing or doing arithmetic on it.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;

public class AiDrawTaskProgressBean implements Serializable {

    private String imageUrl;
    private Double percentCompleted;

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getPercentCompleted() {
        return percentCompleted;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPercentCompleted(Double percentCompleted) {
        this.percentCompleted = percentCompleted;
    }
}
