/*
 * Holds a non-streamed chat reply. Below choices, each getter returns "" or a new empty object
 * instead of null, so getMessage().getContent() can be chained without checks.
 */
package com.galvibex.generatemaster.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A whole (not streamed) chat completion: choices[0].message.content and choices[0].finish_reason.
 */
public class AiDoubaoApiResult implements Serializable {

    private List<ChoicesBean> choices;

    /**
     * Unlike the getters below, this returns the list as stored, which may be null or empty.
     */
    public List<ChoicesBean> getChoices() {
        return choices;
    }

    public static class ChoicesBean implements Serializable {
        private MessageBean message;
        private String finish_reason;

        public MessageBean getMessage() {
            return message == null ? new MessageBean() : message;
        }

        public String getFinish_reason() {
            return finish_reason == null ? "" : finish_reason;
        }

        public static class MessageBean implements Serializable {
            private String content;

            public String getContent() {
                return content == null ? "" : content;
            }
        }
    }
}
