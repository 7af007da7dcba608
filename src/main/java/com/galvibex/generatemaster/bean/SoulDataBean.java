/*
 * Data holder for one category, identified by an id and a name, together with a list of
 * ContentBean entries. Each entry describes a role through its id, category number, name, gender,
 * description, URL, greeting, tag and characteristic lists, and several free-text fields. Only
 * toString adds behavior; everything else is plain field access. Both classes implement
 * Serializable, so a category with its entries can go through Java serialization as long as the
 * lists it holds are serializable too.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;
import java.util.List;

public class SoulDataBean implements Serializable {

    private String category_name;
    private Integer category_id;
    private List<ContentBean> content;

    public Integer getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Builds the text by concatenation, so null fields print as "null". The content list prints
     * through List.toString, and ContentBean does not override toString, so each element shows as
     * its class name followed by @ and a hex hash code.
     */
    @Override
    public String toString() {
        return "SoulDataBean{" +
                "category_name='" + category_name + '\'' +
                ", category_id=" + category_id +
                ", content=" + content +
                '}';
    }

    /**
     * Static nested and Serializable on its own, so an entry can be serialized apart from its
     * category.
     */
    public static class ContentBean implements Serializable {

        private Integer role_id;
        /**
         * An Integer separate from the outer category_id; nothing in this class links or checks
         * the two values.
         */
        private Integer category;
        private String description;
        private String gender;
        private String name;
        private String url;
        private String start_greetings;

        /**
         * The setters store and the getters return the very list references passed in, with no
         * copy, so later changes to such a list show up here as well.
         */
        private List<String> tags;
        private List<String> characteristics;
        private String language_style;
        private String past_experience;
        private String relationship;
        /**
         * A String field of the entry, distinct from the outer class's List named content that
         * holds the entries.
         */
        private String content;

        public Integer getCategory() {
            return category;
        }

        public List<String> getCharacteristics() {
            return characteristics;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getGender() {
            return gender;
        }

        public String getLanguage_style() {
            return language_style;
        }

        public String getName() {
            return name;
        }

        public String getPast_experience() {
            return past_experience;
        }

        public String getRelationship() {
            return relationship;
        }

        public Integer getRole_id() {
            return role_id;
        }

        public String getStart_greetings() {
            return start_greetings;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getUrl() {
            return url;
        }

        public void setCategory(Integer category) {
            this.category = category;
        }

        public void setCharacteristics(List<String> characteristics) {
            this.characteristics = characteristics;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLanguage_style(String language_style) {
            this.language_style = language_style;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPast_experience(String past_experience) {
            this.past_experience = past_experience;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public void setRole_id(Integer role_id) {
            this.role_id = role_id;
        }

        public void setStart_greetings(String start_greetings) {
            this.start_greetings = start_greetings;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
