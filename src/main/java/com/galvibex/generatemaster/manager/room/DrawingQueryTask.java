/*
 * Reads one table of the Room database and passes the rows to callBack on the main looper.
 * Operation 0 loads the 20 drawings with the highest id, reverses them into ascending id order and
 * wraps them in QueryDrawingLastTenItemsCallback. Any other operation loads every video row,
 * newest save_time first, with its eight embedded columns built into a nested bean, and wraps them
 * in GetVideoAllCallback. Both branches query with Room's query utilities on the current thread
 * and map cursor columns by name, then hand off through MainThreadPost.
 */
package com.galvibex.generatemaster.manager.room;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查询全部图
 */
public final class DrawingQueryTask implements Runnable {
	public final int operation;
	public final RoomParentManger database;
	public final kotlin.jvm.functions.Function1 callBack;
	
	public DrawingQueryTask(int operation, RoomParentManger roomBase, kotlin.jvm.functions.Function1 callBack) {
		this.operation = operation;
		this.database = roomBase;
		this.callBack = callBack;
	}
	
	@Override
	public void run() {
		switch (operation) {
			case 0: {
				// A separate mutable list holds the rows so they can be reversed before the
				// hand-off.
				ArrayList<AiDrawingItemBean> list = new ArrayList<>();
				AiDrawingDao drawingDao = database.drawingDao();
				// DESC with LIMIT 20 keeps the 20 highest ids. With ids 1 to 25 it reads 25 down
				// to 6, and the reverse below turns that into 6 up to 25.
				final String _sql = "SELECT * FROM huolingaimaster_ai_drawing_table  ORDER BY id DESC LIMIT 20";
				// No bind arguments; the pooled statement must be released, which the finally
				// block does.
				final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
				((RoomDatabase) drawingDao.database).assertNotSuspendingTransaction();
				// Reads the cursor as returned, without copying it or taking a cancellation
				// signal.
				final Cursor _cursor = DBUtil.query((RoomDatabase) drawingDao.database, _statement, false, null);
				List<AiDrawingItemBean> drawingLastTenBeans = new ArrayList<>();
				try {
					// Each lookup throws if the column is missing, so these names must match the
					// drawing table's columns exactly.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSize");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					final int _cursorIndexOfPrompts = CursorUtil.getColumnIndexOrThrow(_cursor, "prompts");
					final int _cursorIndexOfRealPrompts = CursorUtil.getColumnIndexOrThrow(_cursor, "realPrompts");
					final int _cursorIndexOfNetworkImage = CursorUtil.getColumnIndexOrThrow(_cursor, "network_image");
					final int _cursorIndexOfCacheImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_image");
					final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "view_type");
					final int _cursorIndexOfTextToImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "text_to_imageId");
					final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
					final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
					// Presized to the row count, which is at most 20 here.
					final List<AiDrawingItemBean> _result = new ArrayList<>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final AiDrawingItemBean _item;
						_item = new AiDrawingItemBean();
						final Integer _tmpId;
						// id maps to a nullable Integer, so a null column stays null rather than
						// becoming 0.
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getInt(_cursorIndexOfId);
						}
						_item.setId(_tmpId);
						final int _tmpImgSize;
						_tmpImgSize = _cursor.getInt(_cursorIndexOfImgSize);
						_item.setImgSize(_tmpImgSize);
						final int _tmpType;
						_tmpType = _cursor.getInt(_cursorIndexOfType);
						_item.setType(_tmpType);
						final String _tmpPrompts;
						// Text columns are checked for null first so that null is passed on
						// unchanged.
						if (_cursor.isNull(_cursorIndexOfPrompts)) {
							_tmpPrompts = null;
						} else {
							_tmpPrompts = _cursor.getString(_cursorIndexOfPrompts);
						}
						_item.setPrompts(_tmpPrompts);
						final String _tmpRealPrompts;
						if (_cursor.isNull(_cursorIndexOfRealPrompts)) {
							_tmpRealPrompts = null;
						} else {
							_tmpRealPrompts = _cursor.getString(_cursorIndexOfRealPrompts);
						}
						_item.setRealPrompts(_tmpRealPrompts);
						final String _tmpNetworkImage;
						if (_cursor.isNull(_cursorIndexOfNetworkImage)) {
							_tmpNetworkImage = null;
						} else {
							_tmpNetworkImage = _cursor.getString(_cursorIndexOfNetworkImage);
						}
						_item.setNetworkImage(_tmpNetworkImage);
						final String _tmpCacheImage;
						if (_cursor.isNull(_cursorIndexOfCacheImage)) {
							_tmpCacheImage = null;
						} else {
							_tmpCacheImage = _cursor.getString(_cursorIndexOfCacheImage);
						}
						_item.setCacheImage(_tmpCacheImage);
						final int _tmpViewType;
						_tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
						_item.setViewType(_tmpViewType);
						final int _tmpTextToImageId;
						_tmpTextToImageId = _cursor.getInt(_cursorIndexOfTextToImageId);
						_item.setTextToImageId(_tmpTextToImageId);
						final int _tmpCategoryId;
						_tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
						_item.setCategoryId(_tmpCategoryId);
						final long _tmpSaveTime;
						// save_time is read as a long to keep its full range.
						_tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
						_item.setSaveTime(_tmpSaveTime);
						_result.add(_item);
					}
					drawingLastTenBeans = _result;
				} finally {
					_cursor.close();
					_statement.release();
				}
				list.addAll(drawingLastTenBeans);
				// Reversing makes the batch run from the lowest id to the highest; for ids 25 to 6
				// the callback receives 6 to 25.
				Collections.reverse(list);
				QueryDrawingLastTenItemsCallback mainThreadCall = new QueryDrawingLastTenItemsCallback(list, callBack);
				// Operation 0 and 1 behave the same in MainThreadPost; either way callBack runs on
				// the main thread.
				new Handler(Looper.getMainLooper()).post(new MainThreadPost(mainThreadCall, 0));
				break;
			}
			default: {
				ArrayList<TucsonVideoDaoBean> result = new ArrayList<>();
				TucsonVideoDaoImpl videoDao = database.videoDao();
				// No limit and no reverse: every video row is passed on, newest save_time first.
				final String _sql_t = "select * from huolingaimaster_tucson_video_table ORDER BY save_time DESC";
				final RoomSQLiteQuery _statement_t = RoomSQLiteQuery.acquire(_sql_t, 0);
				// The DAO's data field is used as the database for the query.
				RoomDatabase _roomDatabase_t = (RoomDatabase) videoDao.data;
				_roomDatabase_t.assertNotSuspendingTransaction();
				final Cursor _cursor_t = DBUtil.query(_roomDatabase_t, _statement_t, false, null);
				List<TucsonVideoDaoBean> _result_t;
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_t, "id");
					final int _cursorIndexOfAssignId = CursorUtil.getColumnIndexOrThrow(_cursor_t, "assign_id");
					final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor_t, "type");
					final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor_t, "save_time");
					final int _cursorIndexOfIsLoading = CursorUtil.getColumnIndexOrThrow(_cursor_t, "is_loading");
					final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor_t, "start_time");
					final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor_t, "end_time");
					final int _cursorIndexOfCacheVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor_t, "cache_video_path");
					final int _cursorIndexOfCacheImagePath = CursorUtil.getColumnIndexOrThrow(_cursor_t, "cache_image_path");
					final int _cursorIndexOfMaking = CursorUtil.getColumnIndexOrThrow(_cursor_t, "makingType");
					final int _cursorIndexOfEtaMinutes = CursorUtil.getColumnIndexOrThrow(_cursor_t, "etaMinutes");
					final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor_t, "videoUrl");
					final int _cursorIndexOfCfg = CursorUtil.getColumnIndexOrThrow(_cursor_t, "cfg");
					final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor_t, "imageUrl");
					final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor_t, "prompt");
					final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor_t, "taskStatus");
					// The table has both assign_id and assignId: assign_id fills the item's own
					// assignId, while assignId goes into the nested video bean.
					final int _cursorIndexOfAssignId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_t, "assignId");
					_result_t = new ArrayList<>(_cursor_t.getCount());
					while (_cursor_t.moveToNext()) {
						final TucsonVideoItemBean _tmpBean;
						// The nested bean is null only when all eight of its columns are null; a
						// row with only prompt set still gets a bean, with its other text fields
						// null.
						if (_cursor_t.isNull(_cursorIndexOfMaking) && _cursor_t.isNull(_cursorIndexOfEtaMinutes)
								&& _cursor_t.isNull(_cursorIndexOfVideoUrl) && _cursor_t.isNull(_cursorIndexOfCfg)
								&& _cursor_t.isNull(_cursorIndexOfImageUrl) && _cursor_t.isNull(_cursorIndexOfPrompt)
								&& _cursor_t.isNull(_cursorIndexOfTaskStatus) && _cursor_t.isNull(_cursorIndexOfAssignId_1)) {
							_tmpBean = null;
						} else {
							// Once the bean is built, its int columns are read with getInt even if
							// some of them are null in this row.
							final int _tmpMakingType = _cursor_t.getInt(_cursorIndexOfMaking);
							final int _tmpEtaMinutes = _cursor_t.getInt(_cursorIndexOfEtaMinutes);
							final String _tmpVideoUrl = _cursor_t.isNull(_cursorIndexOfVideoUrl) ? null : _cursor_t.getString(_cursorIndexOfVideoUrl);
							final String _tmpCfg = _cursor_t.isNull(_cursorIndexOfCfg) ? null : _cursor_t.getString(_cursorIndexOfCfg);
							final String _tmpImageUrl = _cursor_t.isNull(_cursorIndexOfImageUrl) ? null : _cursor_t.getString(_cursorIndexOfImageUrl);
							final String _tmpPrompt = _cursor_t.isNull(_cursorIndexOfPrompt) ? null : _cursor_t.getString(_cursorIndexOfPrompt);
							final int _tmpTaskStatus = _cursor_t.getInt(_cursorIndexOfTaskStatus);
							final int _tmpAssignId_1 = _cursor_t.getInt(_cursorIndexOfAssignId_1);
							_tmpBean = new TucsonVideoItemBean(_tmpMakingType, _tmpEtaMinutes, _tmpVideoUrl, _tmpCfg, _tmpImageUrl, _tmpPrompt, _tmpTaskStatus, _tmpAssignId_1);
						}
						final TucsonVideoDaoBean _item;
						_item = new TucsonVideoDaoBean();
						final Integer _tmpId;
						if (_cursor_t.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor_t.getInt(_cursorIndexOfId);
						}
						_item.id = _tmpId;
						_item.assignId = _cursor_t.getInt(_cursorIndexOfAssignId);
						_item.type = _cursor_t.getInt(_cursorIndexOfType);
						_item.saveTime = _cursor_t.getLong(_cursorIndexOfSaveTime);
						// is_loading is stored as an integer: 1 gives true and 0 gives false.
						_item.isLoading = _cursor_t.getInt(_cursorIndexOfIsLoading) != 0;
						_item.startTime = _cursor_t.getLong(_cursorIndexOfStartTime);
						_item.endTime = _cursor_t.getLong(_cursorIndexOfEndTime);
						final String _tmpCacheVideoPath;
						if (_cursor_t.isNull(_cursorIndexOfCacheVideoPath)) {
							_tmpCacheVideoPath = null;
						} else {
							_tmpCacheVideoPath = _cursor_t.getString(_cursorIndexOfCacheVideoPath);
						}
						_item.cacheVideoPath = _tmpCacheVideoPath;
						final String _tmpCacheImagePath;
						if (_cursor_t.isNull(_cursorIndexOfCacheImagePath)) {
							_tmpCacheImagePath = null;
						} else {
							_tmpCacheImagePath = _cursor_t.getString(_cursorIndexOfCacheImagePath);
						}
						_item.cacheImagePath = _tmpCacheImagePath;
						// The nested bean may be null, as decided above.
						_item.videoItem = _tmpBean;
						_result_t.add(_item);
					}
				} finally {
					_cursor_t.close();
					_statement_t.release();
				}
				result.addAll(_result_t);
				GetVideoAllCallback result1 = new GetVideoAllCallback(result, callBack);
				Handler mainHandler = new Handler(Looper.getMainLooper());
				// Operation 1 is passed here, but MainThreadPost invokes the callback the same way
				// as for 0.
				mainHandler.post(new MainThreadPost(result1, 1));
			}
		}
	}
}
