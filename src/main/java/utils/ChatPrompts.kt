package utils

/**
 * The system message of the AI dialogue; DialogueAiAdapter adds the LaTeX instruction after it.
 */
object ChatPrompts {
    const val systemPrompt = "你是一个乐于助人的AI助手，请用简洁、准确的中文回答用户的问题。"
}
