/*
 * Wraps a list of strings under the property name ai_conversation.
 */
package com.galvibex.generatemaster.bean

data class AiConversationResultBean(
    val ai_conversation: List<String>,
)
