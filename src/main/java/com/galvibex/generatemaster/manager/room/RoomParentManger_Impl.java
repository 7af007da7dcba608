package com.galvibex.generatemaster.manager.room;

import android.content.Context;

import androidx.room.b0_2;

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
	 * Each DAO field is volatile and created lazily on first request, at most once, under a lock
	 * on this database.
	 */
	public volatile RoomCacheManager chatDao;
	
	public volatile TucsonVideoDaoImpl videoDao;
	
	public volatile AiDrawingDao drawingDao;
	
	@Override
	public final e1.e_2 e(androidx.room.c_2 config) {
		final b0_2 _openCallback = new b0_2(config, new OpenHelperDelegate(this));
		final Context context = config.a;
		final String name = config.b;
		return new androidx.sqlite.db.framework.f_2(context, name, _openCallback, false, false);
	}
	
	@Override
	public final androidx.room.n_2 d() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// These three table names are the tables this database declares; the two maps are empty,
		// so there are no shadow tables or views.
		return new androidx.room.n_2(this, _shadowTablesMap, _viewTables, "huolingaimaster_ai_chat_table", "huolingaimaster_tucson_video_table", "huolingaimaster_ai_drawing_table");
	}
	
	@Override
	public final Map i() {
		// Each DAO is listed with an empty converter list, so none of them needs a type converter.
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(RoomCacheManager.class, Collections.emptyList());
		_typeConvertersMap.put(TucsonVideoDaoImpl.class, Collections.emptyList());
		_typeConvertersMap.put(AiDrawingDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}
	
	@Override
	public final Set h() {
		// Returns a new empty set on every call.
		return new HashSet<>();
	}
	
	@Override
	public final List f(LinkedHashMap autoMigrationSpecs) {
		// The given specs are ignored, and an empty list is returned.
		return new ArrayList<>();
	}
	
	@Override
	public final RoomCacheManager chatDao() {
		// The unlocked read returns quickly once the DAO exists; the locked re-check stops two
		// threads from both creating one.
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
