/*
 * Holds one DialogueAiAdapter in a final field, so it can be passed around as a single object.
 */
package com.galvibex.generatemaster.adapter;

/**
 * 包装类：持有 DialogueAiAdapter 的引用
 */
public final class AdapterRef {

    public final DialogueAiAdapter adapter;

    public AdapterRef(DialogueAiAdapter adapter) {
        this.adapter = adapter;
    }
}
