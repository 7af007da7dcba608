/*
 * Uses one int id in three ways, chosen by operation. Operation 0 deletes the drawing with that
 * id, operation 1 asks the chat DAO's countById, and any other value loads the ten highest-id chat
 * rows whose category equals id, reversed into ascending order. Each result goes to callBack on
 * the main looper through MainThreadPost.
 */
package com.galvibex.generatemaster.manager.room;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galvibex.generatemaster.bean.dao.AiChatItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按id删除记录，或以分类id查询聊天结果
 */
public final class RoomIdQueryTask implements Runnable {
	public final int operation;
	public final RoomParentManger database;
	public final int id;
	public final kotlin.jvm.functions.Function1 callBack;
	
	public RoomIdQueryTask(RoomParentManger roomBase, int id, kotlin.jvm.functions.Function1 callBack, int operation) {
		this.operation = operation;
		this.database = roomBase;
		this.id = id;
		this.callBack = callBack;
	}
	
	@Override
	public void run() {
		switch (operation) {
			case 0: {
				// -1 reaches DeleteDrawingBeanIdCallback if deleteById throws; the exception is
				// swallowed.
				int deleteResult = -1;
				try {
					deleteResult = database.drawingDao().deleteById(id);
				} catch (Exception exception) {
					exception.getMessage();
				}
				DeleteDrawingBeanIdCallback mainThreadCall = new DeleteDrawingBeanIdCallback(callBack, deleteResult);
				new Handler(Looper.getMainLooper()).post(new MainThreadPost(mainThreadCall, 0));
				break;
			}
			case 1: {
				// -1 stands for a thrown countById, which is caught without any other handling, so
				// the callback always runs.
				int result = -1;
				try {
					result = database.chatDao().countById(id);
				} catch (Exception exception) {
				}
				DeleteDaoByIdCallback mainThreadCall = new DeleteDaoByIdCallback(callBack, result);
				new Handler(Looper.getMainLooper()).post(new MainThreadPost(mainThreadCall, 1));
				break;
			}
			default: {
				ArrayList<AiChatItemBean> list = new ArrayList<>();
				RoomCacheManager chatDao = database.chatDao();
				// id is bound as the category. For rows with ids 31 to 40 in that category, DESC
				// with LIMIT 10 reads 40 down to 31, and the reverse below gives 31 to 40.
				final String _sql = "SELECT * FROM huolingaimaster_ai_chat_table WHERE category = ? ORDER BY id DESC LIMIT 10";
				// One bind argument; bindLong indexes from 1, so position 1 is the single
				// placeholder.
				final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
				_statement.bindLong(1, id);
				// The chat DAO's indexStorage field is used as the database for the query.
				RoomDatabase _roomDatabase = (RoomDatabase) chatDao.indexStorage;
				_roomDatabase.assertNotSuspendingTransaction();
				final Cursor _cursor = DBUtil.query(_roomDatabase, _statement, false, null);
				List<AiChatItemBean> chatLastTenBeans = new ArrayList<>();
				try {
					// Each lookup throws if the chat table lacks a column with that name.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
					final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
					final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
					final int _cursorIndexOfLikeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "like_stamp");
					final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
					final List<AiChatItemBean> _result = new ArrayList<>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final AiChatItemBean _item;
						_item = new AiChatItemBean();
						final Integer _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getInt(_cursorIndexOfId);
						}
						_item.id = _tmpId;
						final int _tmpCategory;
						_tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
						_item.category = _tmpCategory;
						final int _tmpType;
						_tmpType = _cursor.getInt(_cursorIndexOfType);
						_item.type = _tmpType;
						final String _tmpProblem;
						if (_cursor.isNull(_cursorIndexOfProblem)) {
							_tmpProblem = null;
						} else {
							_tmpProblem = _cursor.getString(_cursorIndexOfProblem);
						}
						_item.problem = _tmpProblem;
						// answer goes through its setter, while the other columns are assigned
						// directly to fields.
						String _tmpAnswer = null;
						if (!_cursor.isNull(_cursorIndexOfAnswer)) {
							_tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
						}
						_item.setAnswer(_tmpAnswer);
						final long _tmpSaveTime;
						_tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
						_item.saveTime = _tmpSaveTime;
						final int _tmpLikeStamp;
						_tmpLikeStamp = _cursor.getInt(_cursorIndexOfLikeStamp);
						_item.likeStamp = _tmpLikeStamp;
						final int _tmpViewType;
						_tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
						_item.viewType = _tmpViewType;
						_result.add(_item);
					}
					chatLastTenBeans = _result;
				} finally {
					// The cursor is closed and the statement released even when reading fails; in
					// that case the exception leaves run and nothing is posted.
					_cursor.close();
					_statement.release();
				}
				list.addAll(chatLastTenBeans);
				// Orders the ten rows from the lowest id to the highest before the hand-off.
				Collections.reverse(list);
				GetLastTenCategoryCallback mainThreadCall = new GetLastTenCategoryCallback(list, callBack);
				new Handler(Looper.getMainLooper()).post(new MainThreadPost(mainThreadCall, 1));
			}
		}
	}
}
