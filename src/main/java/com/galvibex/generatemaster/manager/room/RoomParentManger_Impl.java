/*
 * Room database for the chat, video and drawing tables. createOpenHelper opens the file through a
 * RoomOpenHelper that validates the schema with SchemaValidationDelegate and IDENTITY_HASH. The
 * invalidation tracker watches all three tables. Each DAO getter builds its DAO once, with
 * double-checked locking on this, and reuses it afterwards. clearAllTables empties all three
 * tables in one transaction and then compacts the file.
 */
package com.galvibex.generatemaster.manager.room;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomParentManger_Impl extends RoomParentManger {
	/**
	 * volatile, so the unlocked first read in the getter sees a fully built DAO; the same holds
	 * for the two fields below.
	 */
	public volatile RoomCacheManager chatDao;
	
	public volatile TucsonVideoDaoImpl videoDao;
	
	public volatile AiDrawingDao drawingDao;
	
	/**
	 * Stored in room_master_table when the database is created and checked on every open. The
	 * minified build had folded the generated hash away; this one is the MD5 of the three CREATE
	 * TABLE statements of SchemaValidationDelegate.createAllTables, one per line.
	 */
	static final String IDENTITY_HASH = "d12984da92943ad89c2f3e6448b4603f";
	
	@Override
	public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
		// The same hash is given as both the identity hash and the legacy hash, so an existing
		// file opens only if its stored hash matches this one.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaValidationDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
		final Context context = config.context;
		final String name = config.name;
		// The two false flags keep the file out of the no-backup directory and disable data-loss
		// recovery; a null name in config would mean an in-memory database.
		return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(context, name, _openCallback, false, false);
	}
	
	@Override
	public final androidx.room.InvalidationTracker createInvalidationTracker() {
		// Empty maps: no FTS shadow tables and no views need mapping.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// These names must match the tables the DAOs write to, or observers of those tables are
		// not told of changes.
		return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "huolingaimaster_ai_chat_table", "huolingaimaster_tucson_video_table", "huolingaimaster_ai_drawing_table");
	}
	
	@Override
	public final Map getRequiredTypeConverters() {
		// None of the three DAOs needs a type converter.
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(RoomCacheManager.class, Collections.emptyList());
		_typeConvertersMap.put(TucsonVideoDaoImpl.class, Collections.emptyList());
		_typeConvertersMap.put(AiDrawingDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}
	
	@Override
	public final Set getRequiredAutoMigrationSpecs() {
		// No auto-migration specs are needed, and the list below has no auto-migrations.
		return new HashSet<>();
	}
	
	@Override
	public final List getAutoMigrations(Map autoMigrationSpecs) {
		return new ArrayList<>();
	}
	
	@Override
	public final void clearAllTables() {
		// Throws when called on the main thread, unless the database allows main-thread queries.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// All three deletes commit together or not at all.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `huolingaimaster_ai_chat_table`");
			_db.execSQL("DELETE FROM `huolingaimaster_tucson_video_table`");
			_db.execSQL("DELETE FROM `huolingaimaster_ai_drawing_table`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs after the transaction ends: a full WAL checkpoint, then VACUUM only if no outer
			// transaction is still open, because VACUUM cannot run inside one.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}
	
	/**
	 * Called by SchemaValidationDelegate.onOpen: the opened connection becomes this database's
	 * and the invalidation tracker is set up on it (both are protected in RoomDatabase).
	 */
	final void onOpened(SupportSQLiteDatabase db) {
		// The connection must be stored before the tracker is initialised on it.
		mDatabase = db;
		internalInitInvalidationTracker(db);
	}
	
	@Override
	public final RoomCacheManager chatDao() {
		// Fast path without a lock; the second check inside synchronized ensures that two racing
		// threads create only one DAO.
		if (chatDao != null) {
			return chatDao;
		} else {
			synchronized (this) {
				if (chatDao == null) {
					chatDao = new RoomCacheManager(this);
				}
				return chatDao;
			}
		}
	}
	
	@Override
	public final AiDrawingDao drawingDao() {
		// Same lazy pattern as chatDao, for the drawing DAO.
		if (drawingDao != null) {
			return drawingDao;
		} else {
			synchronized (this) {
				if (drawingDao == null) {
					drawingDao = new AiDrawingDao(this);
				}
				return drawingDao;
			}
		}
	}
	
	@Override
	public final TucsonVideoDaoImpl videoDao() {
		// Same lazy pattern as chatDao, for the video DAO.
		if (videoDao != null) {
			return videoDao;
		} else {
			synchronized (this) {
				if (videoDao == null) {
					videoDao = new TucsonVideoDaoImpl(this);
				}
				return videoDao;
			}
		}
	}
}
