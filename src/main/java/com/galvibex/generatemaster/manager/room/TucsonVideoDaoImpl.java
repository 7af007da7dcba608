/*
 * Holds four untyped slots whose meaning depends on which constructor filled them. Every instance
 * method casts the slots to the types it needs, so a method works only on an instance built by the
 * matching constructor. Built from a RoomDatabase, it writes to the video table: insert goes
 * through the insertion adapter in delegate, delete and deleteAll through the delete adapter in
 * callbacks, and update through the update adapter in provider. Each of these writes runs in its
 * own transaction. construct serves Gson by creating an instance of the class in delegate through
 * the allocator in data. The two static helpers maintain a map from keys to timestamps.
 */
package com.galvibex.generatemaster.manager.room;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import com.google.gson.internal.UnsafeAllocator;

import coil.bitmap.BitmapPool;
import coil.bitmap.BitmapReferenceCounter;

import coil.memory.WeakMemoryCache;

import com.google.common.collect.ImmutableList;
import com.google.gson.internal.ObjectConstructor;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import kotlin.collections.EmptyList;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.exoplayer2.util.Util;

public final class TucsonVideoDaoImpl implements ObjectConstructor {
	public static TucsonVideoDaoImpl sharedInstance;
	public final Object data;
	public Object delegate;
	public Object callbacks;
	public Object provider;

	@Override
	public final Object construct() {
		// Any failure from the allocator is wrapped, and the type held in callbacks is named in
		// the message.
		try {
			return ((UnsafeAllocator) this.data).newInstance((Class) this.delegate);
		} catch (Exception e) {
			throw new RuntimeException("Unable to invoke no-args constructor for " + (Type) this.callbacks + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
		}
	}

	/**
	 * Keeps the later of the stored and the new timestamp. If 500 is stored and the new value is
	 * 300, 500 stays; a new value of 800 replaces it. A key not yet present stores the new value
	 * as given.
	 */
	public static void putMaxTimestamp(Object key, long timestamp, Map timeoutsByKey) {
		if (timeoutsByKey.containsKey(key)) {
			timestamp = Math.max(timestamp, ((Long) timeoutsByKey.get(key)).longValue());
			int i = Util.SDK_INT;
		}
		timeoutsByKey.put(key, timestamp);
	}

	/**
	 * Removes every entry whose timestamp is at or before nowMs. With nowMs 1000, values 900 and
	 * 1000 go and 1001 stays. Keys are gathered first and removed in a second loop, so the map is
	 * never changed while its entry set is being iterated.
	 */
	public static void removeExpired(long nowMs, Map map) {
		ArrayList keys = new ArrayList();
		for (Map.Entry entry: (Set<Map.Entry>) map.entrySet()) {
			if (((Long) entry.getValue()).longValue() <= nowMs) {
				keys.add(entry.getKey());
			}
		}
		for (int i = 0; i < keys.size(); ++i) {
			map.remove(keys.get(i));
		}
	}

	/**
	 * endTransaction sits in finally, so it runs even when the write throws.
	 * setTransactionSuccessful is reached only after the write returns.
	 */
	public final int delete(TucsonVideoDaoBean item) {
		androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.data;
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		int count;
		try {
			// callbacks holds the kind 0 adapter, so this deletes by id and returns the number of
			// rows removed. An item with a null id matches no row and gives 0.
			count = ((androidx.room.EntityDeletionOrUpdateAdapter) this.callbacks).handle(item);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		return count;
	}

	/**
	 * Returns the sum of rows affected per item. An empty list returns 0 but still runs
	 * assertNotSuspendingTransaction, beginTransaction, setTransactionSuccessful and endTransaction.
	 */
	public final int deleteAll(List items) {
		androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.data;
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		int total;
		try {
			TucsonVideoWriteAdapter adapter = (TucsonVideoWriteAdapter) this.callbacks;
			// One statement is reused for every item. It is handed back through release in the inner
			// finally, even when binding or executing throws.
			SupportSQLiteStatement statement = adapter.acquire();
			int count;
			try {
				Iterator iterator = items.iterator();
				count = 0;
				while (iterator.hasNext()) {
					adapter.bind(statement, iterator.next());
					count += statement.executeUpdateDelete();
				}
			} finally {
				adapter.release(statement);
			}
			total = count;
			// If binding or executing any item throws, this line is skipped, and endTransaction
			// then rolls back the deletions already run for earlier items.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		return total;
	}

	public final long insert(TucsonVideoDaoBean item) {
		androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.data;
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		long rowId;
		try {
			// delegate holds the insertion adapter built in the database constructor, and the
			// value returned is the new row id.
			rowId = ((androidx.room.EntityInsertionAdapter) this.delegate).insertAndReturnId(item);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		return rowId;
	}

	public final void update(TucsonVideoDaoBean item) {
		androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.data;
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		// provider holds the kind 1 adapter, which runs UPDATE ... WHERE id = ?. The changed-row
		// count is discarded, so an item whose id matches no row returns normally.
		try {
			((androidx.room.EntityDeletionOrUpdateAdapter) this.provider).handle(item);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Stores the four lists in the slots in argument order.
	 */
	public TucsonVideoDaoImpl(List first, List second, List third, List fourth) {
		this.data = first;
		this.delegate = second;
		this.callbacks = third;
		this.provider = fourth;
	}

	public TucsonVideoDaoImpl(coil.memory.StrongMemoryCache strongCache, WeakMemoryCache weakCache, BitmapReferenceCounter referenceCounter, BitmapPool bitmapStore) {
		this.data = strongCache;
		this.delegate = weakCache;
		this.callbacks = referenceCounter;
		this.provider = bitmapStore;
	}

	/**
	 * Wires the slots for the video DAO: the insert adapter, the delete adapter (kind 0) and the
	 * update adapter (kind 1), all bound to the same database.
	 */
	public TucsonVideoDaoImpl(androidx.room.RoomDatabase database) {
		this.data = database;
		this.delegate = new DrawingInsertAdapter(this, database, 2);
		this.callbacks = new TucsonVideoWriteAdapter(database, 0);
		this.provider = new TucsonVideoWriteAdapter(database, 1);
	}

	/**
	 * Starts three empty maps in data, delegate and callbacks, and keeps the Random in provider.
	 */
	public TucsonVideoDaoImpl(Random random) {
		this.callbacks = new HashMap();
		this.provider = random;
		this.data = new HashMap();
		this.delegate = new HashMap();
	}
}
