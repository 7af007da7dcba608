/*
 * Runs one chat-table write as a Runnable and reports the outcome through a callback queued on the
 * main Looper. For an insert, it re-reads the newest row of the bean's category with a raw Room
 * query and copies its columns into a new ChatMessage. It puts that ChatMessage in a Ref holder
 * and posts an InsertChatBeanCallback; for an update, it posts an UpdateChatBeanCallback. The
 * callback is typed loosely and is cast to (Int) -> Unit or (Long) -> Unit depending on the
 * opcode, so the caller must supply a lambda whose parameter matches that opcode.
 */
package com.galvibex.generatemaster.manager.room

import android.database.Cursor
import android.os.Handler
import android.os.Looper
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.galvibex.generatemaster.bean.dao.AiChatItemBean as ChatMessage
import kotlin.jvm.internal.Ref
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class RoomTask(manger: RoomParentManger, bean: ChatMessage, callBack: Function1<*, Unit>, code: Int) :
    Runnable {
    val roomBase: RoomParentManger = manger
    val opcode: Int = code
    val bean: ChatMessage = bean
    val callBack: Function1<*, Unit> = callBack

    // opcode 0 inserts the bean and reports the id of the newest row of its category; any other opcode updates it
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opcode) {
            0 -> {
                // If the insert fails, nothing is reported and the query below is not run.
                try {
                    // The return value of insertItem is not used; the row is found again by the
                    // query below.
                    roomBase.chatDao().insertItem(bean)
                } catch (e: Exception) {
                    e.message
                    return
                }
                // This holder is shared with InsertChatBeanCallback, which reads its element only
                // when the posted callback runs.
                val newBean: Ref.ObjectRef<ChatMessage?> = Ref.ObjectRef()
                val chatDao = roomBase.chatDao()
                val category = bean.category
                // The query selects at most one row: the one with the largest id in this category.
                val statement = RoomSQLiteQuery.acquire(
                    argumentCount = 1,
                    query = "SELECT * FROM huolingaimaster_ai_chat_table WHERE category = ? ORDER BY id DESC LIMIT 1"
                )
                // SQLite arguments are 1-based, so index 1 is the single placeholder, bound with
                // the Int category widened to Long.
                statement.bindLong(1, category.toLong())
                // indexStorage must be a RoomDatabase, or this cast throws a ClassCastException.
                val db = chatDao.indexStorage as RoomDatabase
                db.assertNotSuspendingTransaction()
                val cursor: Cursor = query(db, statement, false, null)
                val result: ChatMessage? = try {
                    // If a column is missing, this throws; the finally block still closes the
                    // cursor, and the exception leaves run without any callback.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val categoryIndex = getColumnIndexOrThrow(cursor, "category")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val problemIndex = getColumnIndexOrThrow(cursor, "problem")
                    val answerIndex = getColumnIndexOrThrow(cursor, "answer")
                    val saveTimeIndex = getColumnIndexOrThrow(cursor, "save_time")
                    val likeStampIndex = getColumnIndexOrThrow(cursor, "like_stamp")
                    val viewTypeIndex = getColumnIndexOrThrow(cursor, "viewType")
                    // When there are no rows, result is null, so InsertChatBeanCallback later
                    // skips the callback.
                    if (cursor.moveToFirst()) {
                        val entity = ChatMessage()
                        entity.id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                        entity.category = cursor.getInt(categoryIndex)
                        entity.type = cursor.getInt(typeIndex)
                        val problem: String? = if (cursor.isNull(problemIndex)) null else cursor.getString(problemIndex)
                        // If the stored problem is null, this throws out of run after the finally
                        // block has released the cursor and the statement.
                        entity.problem = problem!!
                        val answer: String? = if (cursor.isNull(answerIndex)) null else cursor.getString(answerIndex)
                        entity.answer = answer
                        entity.saveTime = cursor.getLong(saveTimeIndex)
                        entity.likeStamp = cursor.getInt(likeStampIndex)
                        entity.viewType = cursor.getInt(viewTypeIndex)
                        entity
                    } else {
                        null
                    }
                } finally {
                    cursor.close()
                    // release hands the statement back to RoomSQLiteQuery's shared pool, so it
                    // must not be touched after this.
                    statement.release()
                }
                newBean.element = result
                val post = InsertChatBeanCallback(newBean, callBack as (Int) -> Unit)
                // The callback runs on the main thread after run has returned, not inside this
                // method.
                Handler(Looper.getMainLooper()).post(MainThreadPost(post, 1))
            }
            else -> {
                // If the update fails the callback does not fire; otherwise it fires with 1.
                try {
                    roomBase.chatDao().saveItem(bean)
                } catch (e: Exception) {
                    e.message
                    return
                }
                val post = UpdateChatBeanCallback(callBack as (Long) -> Unit)
                Handler(Looper.getMainLooper()).post(MainThreadPost(post, 1))
            }
        }
    }

}
