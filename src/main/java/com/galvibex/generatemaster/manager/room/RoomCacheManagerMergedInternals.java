/*
 * Keeps an on-disk cache index and also holds some drawable-tinting and media-session helpers.
 * They share six Object fields whose types depend on which constructor ran. Under the File
 * constructor, indexStorage maps cache keys to CacheEntry objects, idToKeyMap maps numeric ids
 * back to keys, and newIds and removedIds track ids not yet written and ids waiting to be freed.
 * flushIndex loads the maps from storage, getOrCreateEntry and removeIfEmpty change them in memory
 * and report each change through IndexStorage callbacks, and commitChanges writes them out and
 * settles the id bookkeeping. The Context constructor fills the fields for releaseSession instead,
 * and getTintList reads three of them as int arrays of drawable ids.
 */
package com.galvibex.generatemaster.manager.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.appcompat.R;
import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.l2_2;
import androidx.appcompat.widget.m3_2;
import cache.CacheEntry;
import cache.CacheMetadata;
import cache.FileIndexStorage;
import cache.IndexStorage;
import colors.ColorMixer;
import runtime.RuntimeInfo;
import util.MatrixUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Library code that R8 merged into RoomCacheManager, moved here unchanged from
 * RoomCacheManager.java (in their original order; the constructors take this class's
 * name, and getTintList calls RoomCacheManager.contains). It is not in the build (listed in
 * build/excluded.txt) because it cannot compile against the real libraries:
 * - applyColorFilter, getTintList and createButtonColorStateList are appcompat's
 *   AppCompatDrawableManager resource-manager hooks (the class implemented
 *   ResourceManagerInternal.ResourceManagerHooks as the minified l2_2 without its methods); they
 *   read AppCompatDrawableManager's private DEFAULT_MODE and ThemeUtils' package-private state
 *   sets (the minified b0_2.b and m3_2.b .. f), and util.MatrixUtils / colors.ColorMixer exist
 *   nowhere;
 * - releaseSession is a MediaBrowserCompat disconnect over the minified android.support.v4.media
 *   c_2 / k_2 / l_2, and the Context/Intent/PendingResult constructor builds the minified b_2;
 * - getEntry, getOrCreateEntry, flushIndex, removeIfEmpty, commitChanges, writeEntries and the File
 *   constructor are ExoPlayer's CachedContentIndex (CachedContent, its Storage and LegacyStorage
 *   are package-private or private; DefaultContentMetadata's map is private; runtime.RuntimeInfo
 *   exists nowhere).
 * What compiled stayed in RoomCacheManager: contains, createRatingStarDrawable and the
 * MotionLayout and no-argument constructors.
 */
final class RoomCacheManagerMergedInternals implements l2_2 {

    /**
     * Under the File constructor this is the HashMap from cache key to CacheEntry; the Context
     * constructor puts a b_2 built around this object here instead.
     */
    public final Object indexStorage;

    /**
     * SparseArray from entry id to key, ordered by id, so its last key is the highest id in use. A
     * null value marks an id whose entry was removed but whose removal is not yet committed.
     * getTintList reads this field as an int array.
     */
    public Object idToKeyMap;

    /**
     * Ids assigned since the last commitChanges; removeIfEmpty frees these at once because storage
     * never recorded them. The Context constructor stores the Intent here.
     */
    public final Object newIds;

    /**
     * Ids of removed entries that stay reserved in idToKeyMap until commitChanges drops them;
     * under the Context constructor this holds the Context.
     */
    public Object removedIds;

    /**
     * Earlier IndexStorage to migrate from, null when none was given and after flushIndex has run;
     * releaseSession reads it as an l_2 and getTintList as an int array.
     */
    public Object pendingIndexStorage;

    /**
     * The current IndexStorage under the File constructor, the BroadcastReceiver.PendingResult
     * under the Context constructor, and an int array for getTintList.
     */
    public Object indexStorageObj;

    /**
     * A null mode falls back to b0_2.b. mutate() comes first so the filter lands on this
     * drawable's own state rather than on every drawable sharing its constant state.
     */
    public static void applyColorFilter(Drawable drawable, int colorFilterColor, PorterDuff.Mode mode) {
        PorterDuff.Mode filterMode = (mode == null ? b0_2.b : mode);
        Drawable mutatedDrawable = drawable.mutate();
        mutatedDrawable.setColorFilter(b0_2.c(colorFilterColor, filterMode));
    }

    /**
     * Sends a message only when client.f and client.g are both non-null: what 7, arg1 1, no data
     * and client.g as reply-to, through the Messenger in client.f's field b. client.b.disconnect()
     * and the pending result's finish() run afterwards whether the send was skipped, made or
     * failed with RemoteException.
     */
    public final void releaseSession() {
        Object impl = this.pendingIndexStorage;
        android.support.v4.media.c_2 client = ((android.support.v4.media.l_2) impl).a;
        android.support.v4.media.k_2 srcMsgHandler = client.f;
        if (srcMsgHandler != null) {
            Messenger replyMessenger = client.g;
            if (replyMessenger != null) {
                try {
                    Message msg = Message.obtain();
                    msg.what = 7;
                    msg.arg1 = 1;
                    msg.setData(null);
                    msg.replyTo = replyMessenger;
                    ((Messenger) srcMsgHandler.b).send(msg);
                }
                catch (RemoteException e) {
                    // The remote side may already be gone; nothing to do.
                }
            }
        }
        client.b.disconnect();
        ((BroadcastReceiver.PendingResult) indexStorageObj).finish();
    }

    /**
     * Looks up without creating anything; an unknown key gives null.
     */
    public final CacheEntry getEntry(String cacheKey) {
        return (CacheEntry) ((HashMap) indexStorage).get(cacheKey);
    }

    /**
     * Returns the existing entry, or creates one with empty metadata and a fresh id. A new entry
     * is registered in the key map, the id map and newIds, then reported to the current storage
     * through onUpdate. New ids continue after the highest id in use: with ids 0, 1 and 4 taken
     * the new id is 5, and the gaps 2 and 3 stay unused.
     */
    public final CacheEntry getOrCreateEntry(String key) {
        Object entries = this.indexStorage;
        CacheEntry entry = (CacheEntry) ((HashMap) entries).get(key);
        if (entry == null) {
            SparseArray keys = (SparseArray) this.idToKeyMap;
            int keySize = keys.size();
            int ret = 0;
            int nextId;
            if (keySize == 0) {
                nextId = 0;
            } else {
                nextId = keys.keyAt(keySize - 1) + 1;
            }
            // On overflow, fall back to the lowest id that is not in use.
            if (nextId < 0) {
                // Finds the first position whose key differs from its index, which works because
                // keys come back in ascending order. With ids 0, 1, 3 and Integer.MAX_VALUE, the
                // last id plus one wraps negative, the scan stops at position 2, and id 2 is
                // reused.
                while (ret < keySize && ret == keys.keyAt(ret)) {
                    ret += 1;
                }
                nextId = ret;
            }
            entry = new CacheEntry(nextId, key, CacheMetadata.EMPTY);
            ((HashMap) entries).put(key, entry);
            ((SparseArray) this.idToKeyMap).put(nextId, key);
            ((SparseBooleanArray) newIds).put(nextId, true);
            ((IndexStorage) indexStorageObj).onUpdate(entry);
        }
        return entry;
    }

    /**
     * Tests the resource id against a fixed sequence of checks in which the first match wins, and
     * null means no tint. The edit text, switch, button, spinner and seekbar drawables are matched
     * by id, while the three field-backed int arrays are checked with RoomCacheManager.contains
     * for other groups of drawables.
     */
    public final ColorStateList getTintList(Context ctx, int resId) {
        ColorStateList ret;
        if (resId == R.drawable.abc_edit_text_material) {
           ret = MatrixUtils.getColorStateList(ctx, R.color.abc_tint_edittext);
        } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            ret = MatrixUtils.getColorStateList(ctx, R.color.abc_tint_switch_track);
        } else if (resId == R.drawable.abc_switch_thumb_material) {
            // The switch thumb gets a three-entry list. When the thumb color attribute resolves to
            // a stateful list, its color for m3_2.b and its default color are reused; otherwise
            // both come from separate attribute lookups. ColorStateList uses the first state set
            // that matches, so the entry order matters.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColor = m3_2.d(ctx, R.attr.colorSwitchThumbNormal);
            if ((thumbColor != null) && thumbColor.isStateful()) {
                states[0] = m3_2.b;
                colors[0] = thumbColor.getColorForState(m3_2.b, 0);
                states[1] = m3_2.e;
                colors[1] = m3_2.c(ctx, R.attr.colorControlActivated);
                states[2] = m3_2.f;
                colors[2] = thumbColor.getDefaultColor();
            } else {
                states[0] = m3_2.b;
                colors[0] = m3_2.b(ctx, R.attr.colorSwitchThumbNormal);
                states[1] = m3_2.e;
                colors[1] = m3_2.c(ctx, R.attr.colorControlActivated);
                states[2] = m3_2.f;
                colors[2] = m3_2.c(ctx, R.attr.colorSwitchThumbNormal);
            }
            ret = new ColorStateList(states, colors);
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            ret = createButtonColorStateList(ctx, m3_2.c(ctx, R.attr.colorButtonNormal));
        } else if (resId == R.drawable.abc_btn_borderless_material) {
            // The borderless button passes 0 as its base color, so the last entry of its list is
            // fully transparent.
            ret = createButtonColorStateList(ctx, 0);
        } else if (resId == R.drawable.abc_btn_colored_material) {
            ret = createButtonColorStateList(ctx, m3_2.c(ctx, R.attr.colorAccent));
        } else if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
            ret = MatrixUtils.getColorStateList(ctx, R.color.abc_tint_spinner);
        } else if (RoomCacheManager.contains((int[]) this.idToKeyMap, resId)) {
            ret = m3_2.d(ctx, R.attr.colorControlNormal);
        } else if (RoomCacheManager.contains((int[]) this.indexStorageObj, resId)) {
            ret = MatrixUtils.getColorStateList(ctx, R.color.abc_tint_default);
        } else if (RoomCacheManager.contains((int[]) this.pendingIndexStorage, resId)) {
            ret = MatrixUtils.getColorStateList(ctx, R.color.abc_tint_btn_checkable);
        } else if (resId == R.drawable.abc_seekbar_thumb_material) {
            ret = MatrixUtils.getColorStateList(ctx, R.color.abc_tint_seek_thumb);
        } else {
            ret = null;
        }

        return ret;
    }

    /**
     * Initializes the current storage, and the previous one when present, with the given value
     * before any exists() or load() call. When the current storage does not exist and the previous
     * one does, entries load from the previous one and are written in full to the current one with
     * storeFully; in every other case they load from the current one.
     */
    public final void flushIndex(long playbackPosition) throws IOException {
        ((IndexStorage) this.indexStorageObj).initialize(playbackPosition);
        Object obj = this.pendingIndexStorage;
        if (obj != null) {
            ((IndexStorage) obj).initialize(playbackPosition);
        }
        Object obj3 = this.indexStorageObj;
        // Migrate from the previous storage only when the current one holds nothing yet.
        if (!((IndexStorage) obj3).exists()) {
            obj = this.pendingIndexStorage;
            if (obj != null && ((IndexStorage) obj).exists()) {
                ((IndexStorage) obj).load((HashMap) indexStorage, (SparseArray) idToKeyMap);
                ((IndexStorage) obj3).storeFully((HashMap) indexStorage);
            } else {
                ((IndexStorage) obj3).load((HashMap) indexStorage, (SparseArray) idToKeyMap);
            }
        } else {
            ((IndexStorage) obj3).load((HashMap) indexStorage, (SparseArray) idToKeyMap);
        }

        // The previous storage is deleted and dropped only after loading, so a later call finds
        // nothing to migrate; if an IOException is thrown earlier, the field keeps it and the
        // migration can run again.
        obj3 = pendingIndexStorage;
        if (obj3 != null) {
            ((IndexStorage) obj3).delete();
            pendingIndexStorage = null;
        }
    }

    /**
     * Drops the entry only when it exists and has neither spans nor locks; otherwise the call does
     * nothing. onRemove learns whether the id was new since the last commit before the id maps
     * change.
     */
    public final void removeIfEmpty(String cacheKey) {
        Object obj = this.indexStorage;
        CacheEntry ref = (CacheEntry) ((HashMap) obj).get(cacheKey);
        if (ref != null && ref.spans.isEmpty() && ref.locks.isEmpty()) {
            ((HashMap) obj).remove(cacheKey);
            Object var2 = newIds;
            int p1 = ref.id;
            // Giving a stored id a null key instead of removing it keeps getOrCreateEntry from
            // handing that id out before commitChanges, since new ids are derived from the keys
            // present.
            boolean flag = ((SparseBooleanArray) var2).get(p1);
            ((IndexStorage) indexStorageObj).onRemove(ref, flag);
            // Ids that were never stored are released at once; stored ones wait for the next commit.
            if (flag) {
                ((SparseArray) idToKeyMap).remove(p1);
                ((SparseBooleanArray) var2).delete(p1);
            } else {
                ((SparseArray) idToKeyMap).put(p1, null);
                ((SparseBooleanArray) removedIds).put(p1, true);
            }
        }
    }

    /**
     * Writes changed entries first; the ids in removedIds are freed and both id sets cleared only
     * after storeIncremental returns, so a failing write leaves the bookkeeping as it was. After
     * the clear, every remaining id counts as stored, so a later removal keeps its slot until the
     * next commit.
     */
    public final void commitChanges() throws IOException {
        ((IndexStorage) this.indexStorageObj).storeIncremental((HashMap) this.indexStorage);
        int len = ((SparseBooleanArray) this.removedIds).size();
        int i = 0;
        while (i < len) {
            int id = ((SparseBooleanArray) this.removedIds).keyAt(i);
            ((SparseArray) this.idToKeyMap).remove(id);
            i++;
        }
        ((SparseBooleanArray) this.removedIds).clear();
        ((SparseBooleanArray) this.newIds).clear();
    }

    /**
     * Pairs m3_2.b, m3_2.d, m3_2.c and m3_2.f with, in that order, the normal button color, two
     * composites of the highlight color over the base color, and the base color itself.
     */
    public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
        int highlightColor = m3_2.c(context, R.attr.colorControlHighlight);
        int normalColor = m3_2.b(context, R.attr.colorButtonNormal);
        int tintedActivated = ColorMixer.composite(highlightColor, baseColor);
        int tintedPressed = ColorMixer.composite(highlightColor, baseColor);
        int[][] states = new int[][]{m3_2.b, m3_2.d, m3_2.c, m3_2.f};
        int[] colors = new int[]{normalColor, tintedActivated, tintedPressed, baseColor};
        return new ColorStateList(states, colors);
    }

    /**
     * Sets up the cache role with empty maps and id sets and the file cached_content_index.exi
     * inside the given directory as current storage. No previous storage is set, so flushIndex
     * only loads from that file.
     */
    public RoomCacheManagerMergedInternals(File directory) {
        this.indexStorage = new HashMap<>();
        this.idToKeyMap = new SparseArray<>();
        this.removedIds = new SparseBooleanArray();
        this.newIds = new SparseBooleanArray();
        FileIndexStorage storage = new FileIndexStorage(new File(directory, "cached_content_index.exi"));
        int level = RuntimeInfo.level;
        this.indexStorageObj = storage;
        this.pendingIndexStorage = null;
    }

    /**
     * Sets up the releaseSession role, keeping the context, the intent and the pending result that
     * releaseSession finishes; idToKeyMap and pendingIndexStorage stay null.
     */
    public RoomCacheManagerMergedInternals(Context context, Intent intent, BroadcastReceiver.PendingResult mPendingResult) {
        this.indexStorage = new android.support.v4.media.b_2(this);
        this.removedIds = context;
        this.newIds = intent;
        this.indexStorageObj = mPendingResult;
    }

    /**
     * Writes an int count, then for each entry its key with writeUTF, an int byte length and the
     * raw bytes, in the map's iteration order. One entry with key k and three value bytes takes 4
     * + 3 + 4 + 3 = 14 bytes, since writeUTF puts a two-byte length before the encoded key. A key
     * whose encoding exceeds 65535 bytes makes writeUTF throw.
     */
    public static void writeEntries(CacheMetadata metadata, DataOutputStream output) throws IOException {
        Set entries = metadata.values.entrySet();
        output.writeInt(entries.size());
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            String key = (String) entry.getKey();
            byte[] valueBytes = (byte[]) entry.getValue();
            output.writeUTF(key);
            output.writeInt(valueBytes.length);
            output.write(valueBytes);
        }
    }
}
