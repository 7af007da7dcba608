/*
 * Models a product-list response: a member flag plus three lists of credit products, member
 * products and video samples, each element a nested static class. ProductsCreditsBean and
 * ProductsMemberBean carry the same five fields but are distinct types, so neither list can hold
 * the other's elements. All fields are boxed or object types, so anything absent from the source
 * data stays null. Each nested class implements Serializable, which Java serialization of the
 * outer object needs for the list elements.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {

    /**
     * Integer, so compare it with equals or after a null check; unboxing a null into int throws
     * NullPointerException, and == between two Integer objects compares references.
     */
    private Integer is_member;
    private List<ProductsCreditsBean> products_credits;
    private List<ProductsMemberBean> products_member;
    private List<VideoSamplesBean> video_samples;

    public Integer getIs_member() {
        return is_member;
    }

    public List<ProductsCreditsBean> getProducts_credits() {
        return products_credits;
    }

    public List<ProductsMemberBean> getProducts_member() {
        return products_member;
    }

    public List<VideoSamplesBean> getVideo_samples() {
        return video_samples;
    }

    public void setIs_member(Integer is_member) {
        this.is_member = is_member;
    }

    /**
     * Stores the list reference passed in, so later changes to that list show through this bean
     * and through the getter.
     */
    public void setProducts_credits(List<ProductsCreditsBean> products_credits) {
        this.products_credits = products_credits;
    }

    public void setProducts_member(List<ProductsMemberBean> products_member) {
        this.products_member = products_member;
    }

    public void setVideo_samples(List<VideoSamplesBean> video_samples) {
        this.video_samples = video_samples;
    }

    public static class ProductsCreditsBean  implements Serializable {

        /**
         * Three states, true, false, or null when unset; a bare if on getIs_subscribe() throws
         * when it is null.
         */
        private Boolean is_subscribe;
        /**
         * Both costs are binary Double values, so sums like 0.1 plus 0.2 are not exactly 0.3;
         * format or round them before display or comparison.
         */
        private Double now_cost;
        private String product_des;
        private Integer product_id;
        private Double was_cost;

        public Boolean getIs_subscribe() {
            return is_subscribe;
        }

        public Double getNow_cost() {
            return now_cost;
        }

        public String getProduct_des() {
            return product_des;
        }

        public Integer getProduct_id() {
            return product_id;
        }

        public Double getWas_cost() {
            return was_cost;
        }

        public void setIs_subscribe(Boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setNow_cost(Double now_cost) {
            this.now_cost = now_cost;
        }

        public void setProduct_des(String product_des) {
            this.product_des = product_des;
        }

        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public void setWas_cost(Double was_cost) {
            this.was_cost = was_cost;
        }
    }

    /**
     * Same fields as ProductsCreditsBean but no common supertype besides Serializable, so code
     * handling both needs separate paths or a shared conversion.
     */
    public static class ProductsMemberBean  implements Serializable {

        private Boolean is_subscribe;
        private Double now_cost;
        private String product_des;
        private Integer product_id;
        private Double was_cost;

        public Boolean getIs_subscribe() {
            return is_subscribe;
        }

        public Double getNow_cost() {
            return now_cost;
        }

        public String getProduct_des() {
            return product_des;
        }

        public Integer getProduct_id() {
            return product_id;
        }

        public Double getWas_cost() {
            return was_cost;
        }

        public void setIs_subscribe(Boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setNow_cost(Double now_cost) {
            this.now_cost = now_cost;
        }

        public void setProduct_des(String product_des) {
            this.product_des = product_des;
        }

        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public void setWas_cost(Double was_cost) {
            this.was_cost = was_cost;
        }
    }

    /**
     * Three plain strings; the URLs are not checked or parsed here.
     */
    public static class VideoSamplesBean  implements Serializable {

        private String heading;
        private String image_url;
        private String video_url;

        public String getHeading() {
            return heading;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
