/*
 * Screens a chat message for banned words. If it passes, a system prompt is prepended to the
 * session list, and the list, the callback and a fresh StringBuilder go to a TaskRunnable on a new
 * pool thread. A blocked message is answered through the same callback as a success carrying a
 * notice string. The static stopped flag is cleared at the start of each send and is read by
 * ChatStreamCallback between streamed chunks.
 */
package com.galvibex.generatemaster.manager;

import android.content.Context;
import android.content.ContextWrapper;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.adapter.AiStreamCallback;
import com.galvibex.generatemaster.bean.AiDoubaoMessageBean;
import com.galvibex.generatemaster.bean.AiDoubaoRole;
import com.galvibex.generatemaster.bean.HttpResponseState;

import com.galvibex.generatemaster.bean.dao.AiChatItemBean;

import app.task.TaskRunnable;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * ai 聊天管理类
 */
public abstract class AiChatHelper {

    public static boolean enabled = true;
    /**
     * Polled by ChatStreamCallback after each chunk; setting it true ends the current stream
     * early.
     */
    public static volatile boolean stopped = false;

    public static final String[] bannedWords = {"论文", "lunwen"};

    /**
     * Skips index 0, which checkAndSend fills with the system message. Each later entry becomes an
     * Assistant message with its answer, except the last, which becomes a User message with its
     * problem: for three entries, index 1 gives an Assistant answer and index 2 a User question.
     */
    public static ArrayList buildMessageHistory(ArrayList sessionMessages) {
        ArrayList history = new ArrayList();

        for (int index = 1; index < sessionMessages.size(); index++) {
            AiChatItemBean session = (AiChatItemBean) sessionMessages.get(index);
            AiDoubaoMessageBean messageBean = new AiDoubaoMessageBean();
            messageBean.role = AiDoubaoRole.User.role;
            messageBean.content = session.problem;
            if (index != sessionMessages.size() - 1) {
                messageBean.role = AiDoubaoRole.Assistant.role;
                messageBean.content = session.answer;
            }
            history.add(messageBean);
        }
        return history;
    }

    /**
     * @param message 发送的消息
     * @param sessionMessages 发送的历史消息
     * @param prompt 系统消息
     * @param listener 回调
     */
    public static void checkAndSend(Context context, final String message, ArrayList sessionMessages, String prompt, final AiStreamCallback listener) {

        stopped = false;
        boolean banned = false;
        //违禁词
        for (String word : bannedWords) {
            // Spaces are stripped first, so "论 文" is still caught as a plain substring.
            if (message.replace(" ", "").contains(word)) {
                banned = true;
                break;
            }
        }
        if (!banned) {
            // 违禁词中间夹杂标点或符号
            Pattern pattern = Pattern.compile("论[\\p{P}\\p{S}]+文");
            if (pattern.matcher(message).find()) {
                banned = true;
            } else {
                Pattern pinyinPattern = Pattern.compile("lun[\\p{P}\\p{S}]+wen");
                banned = pinyinPattern.matcher(message).find();
            }
        }

        if (banned) {
            //包含违禁词，返回提示
            String s = new ContextWrapper(context).getResources().getString(R.string.app_ai_chat_illegal);
            // Sent with the success code and a null chunk, so the caller shows the notice like a
            // normal reply.
            listener.onChunk(HttpResponseState.Success.code, null, s);
            return;
        }

        AiDoubaoMessageBean systemMessage = new AiDoubaoMessageBean();
        systemMessage.role = AiDoubaoRole.System.role;
        systemMessage.content = prompt;

        StringBuilder content = new StringBuilder();

        // Changes the caller's list: the system message becomes its first element, matching
        // buildMessageHistory, which starts at index 1.
        sessionMessages.add(0, systemMessage);
        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
        Executor executor = (Executor) cachedThreadPool;

        executor.execute(new TaskRunnable(sessionMessages, listener, content, context, 2));
    }
}
