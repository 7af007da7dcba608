/*
 * Plain data holder for a result made of a numeric code, a message and a nested DataBean payload.
 * DataBean carries account and cost figures, a status code, a progress value and a list of
 * ImagesBean entries; each ImagesBean has an audit status, an image URL and a seed. Nothing here
 * validates or computes, and every member is a field with a getter and a setter. Any field not set
 * stays null, except percentCompleted.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the outer class declares Serializable; the nested DataBean and ImagesBean are plain static
 * classes.
 */
public class SerachDrawBean implements Serializable {

    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so instances can be created without an enclosing SerachDrawBean.
     */
    public static class DataBean {

        private Integer accountBalance;
        private String generateMsg;
        private Integer generateStatus;
        private String generateUuid;
        /**
         * Stays null when never set, so code that iterates it must check for null first.
         */
        private List<ImagesBean> images;
        /**
         * Primitive float, so an unset value reads 0.0f rather than null, unlike the Integer and
         * String fields beside it.
         */
        private float percentCompleted;
        private Integer pointsCost;

        public Integer getAccountBalance() {
            return accountBalance;
        }

        public String getGenerateMsg() {
            return generateMsg;
        }

        public Integer getGenerateStatus() {
            return generateStatus;
        }

        public String getGenerateUuid() {
            return generateUuid;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public float getPercentCompleted() {
            return percentCompleted;
        }

        public Integer getPointsCost() {
            return pointsCost;
        }

        public void setAccountBalance(Integer accountBalance) {
            this.accountBalance = accountBalance;
        }

        public void setGenerateMsg(String generateMsg) {
            this.generateMsg = generateMsg;
        }

        public void setGenerateStatus(Integer generateStatus) {
            this.generateStatus = generateStatus;
        }

        public void setGenerateUuid(String generateUuid) {
            this.generateUuid = generateUuid;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setPercentCompleted(float percentCompleted) {
            this.percentCompleted = percentCompleted;
        }

        public void setPointsCost(Integer pointsCost) {
            this.pointsCost = pointsCost;
        }

        public static class ImagesBean {

            private Integer auditStatus;
            private String imageUrl;
            /**
             * Long wrapper, so a seed beyond int range fits and an absent seed stays null.
             */
            private Long seed;

            public Integer getAuditStatus() {
                return auditStatus;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public Long getSeed() {
                return seed;
            }

            public void setAuditStatus(Integer auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setSeed(Long seed) {
                this.seed = seed;
            }
        }
    }
}
