package com.galvibex.generatemaster.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One `data:` chunk of the streamed chat completion: choices[0].delta.content and
 * choices[0].finish_reason. Every chunk's reason and content are compared and appended by the
 * callers, so a missing one reads as "".
 */
public class AiDoubaoApiStreamResult implements Serializable {

    private List<ChoicesBean> choices;

    public List<ChoicesBean> getChoices() {
        return choices;
    }

    public static class ChoicesBean implements Serializable {
        private DeltaBean delta;
        private String finish_reason;

        public DeltaBean getDelta() {
            return delta == null ? new DeltaBean() : delta;
        }

        public String getFinish_reason() {
            return finish_reason == null ? "" : finish_reason;
        }

        public void setFinish_reason(String finish_reason) {
            this.finish_reason = finish_reason;
        }

        public static class DeltaBean implements Serializable {
            private String content;

            public String getContent() {
                return content == null ? "" : content;
            }
        }
    }
}
