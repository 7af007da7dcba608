/*
 * Holds an order response: an Integer order_id, a pay_type string, a body_ali string and a nested
 * BodyBean of string fields, read and written only through plain getters and setters. The Gson
 * SerializedName annotation maps JSON keys to fields. The nested class is Serializable too, which
 * Java serialization of the outer object needs because body refers to it.
 */
package com.galvibex.generatemaster.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddOrderBean implements Serializable {

    /**
     * Stays null when the source has no body; getBody() hands back this reference as is, so
     * callers must check before reading its fields.
     */
    private BodyBean body;
    private String body_ali;
    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0.
     */
    private Integer order_id;
    private String pay_type;

    public BodyBean getBody() {
        return body;
    }

    public String getBody_ali() {
        return body_ali;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setBody_ali(String body_ali) {
        this.body_ali = body_ali;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public static class BodyBean implements Serializable {

        private String appid;
        private String noncestr;
        private String orderid;
        /**
         * package is a Java keyword, so the field is named packageX, and this annotation maps the
         * JSON key package onto it for Gson in both directions.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * A separate field with its own key, not linked to packageX.
         */
        private String packagevalue;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * Kept as a String, so any numeric use needs parsing by the caller.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPackagevalue() {
            return packagevalue;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPackagevalue(String packagevalue) {
            this.packagevalue = packagevalue;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
