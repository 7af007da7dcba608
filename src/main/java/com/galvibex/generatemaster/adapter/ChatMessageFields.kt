package com.galvibex.generatemaster.adapter

import com.galvibex.generatemaster.bean.dao.AiChatItemBean

/*
 * The names the chat adapters read a chat row under, joined to the columns of AiChatItemBean.
 */

/** The user's question: the problem column. */
val AiChatItemBean.question: String
    get() = problem

/** The message state (2002 flagged, 2003 failed, 2004 stopped, 2005 finished): the type column. */
var AiChatItemBean.status: Int
    get() = type
    set(value) {
        type = value
    }

/** 0 for the opening suggestions row, anything else for a question with its AI answer: viewType. */
val AiChatItemBean.sender: Int
    get() = viewType

/** The AI's reply text: the answer column. */
var AiChatItemBean.content: String
    get() = answer
    set(value) {
        answer = value
    }

/** 1 liked, 2 stepped on: the like_stamp column. */
val AiChatItemBean.feedback: Int
    get() = likeStamp
