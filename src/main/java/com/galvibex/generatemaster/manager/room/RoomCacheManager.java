/*
 * Keeps six untyped fields whose meaning depends on the constructor used. They hold a Room
 * database with its insert, update-or-delete and shared statement helpers; or a MotionLayout with
 * two empty lists and a string; or arrays of appcompat drawable ids. countById, insertItem and
 * saveItem each cast the fields to database types. Each asserts it is not inside a suspending
 * transaction, then wraps one write in a transaction that is marked successful only if the write
 * returns. Two static helpers do not use the fields: contains scans an int array, and
 * createRatingStarDrawable builds a three-layer star drawable from appcompat resources.
 */
package com.galvibex.generatemaster.manager.room;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.appcompat.R;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import com.galvibex.generatemaster.bean.dao.AiChatItemBean;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// The fields hold different objects depending on which constructor built the instance.
public final class RoomCacheManager {

    /**
     * Every constructor sets this field, to the RoomDatabase, the MotionLayout or the first id
     * array.
     */
    public final Object indexStorage;

    public Object idToKeyMap;

    public final Object newIds;

    public Object removedIds;

    public Object pendingIndexStorage;

    public Object indexStorageObj;

    /**
     * In this constructor every field holds a database helper built on the same drawingData. The
     * methods that cast them to RoomDatabase, SharedSQLiteStatement or the androidx.room adapters
     * only work on an instance built this way.
     */
    public RoomCacheManager(RoomDatabase drawingData) {
        this.indexStorage = drawingData;
        // insertItem casts this field to EntityInsertionAdapter. saveItem casts newIds to
        // EntityDeletionOrUpdateAdapter, and countById casts indexStorageObj to
        // SharedSQLiteStatement.
        this.idToKeyMap = new DrawingInsertAdapter(this, drawingData, 0);
        this.removedIds = new ChatUpdateDeleteAdapter(drawingData, 0);
        this.newIds = new ChatUpdateDeleteAdapter(drawingData, 1);
        this.indexStorageObj = new DeleteStatement(this, drawingData, 0);
        this.pendingIndexStorage = new DeleteStatement(this, drawingData, 1);
    }

    /**
     * A linear scan that returns on the first match. An empty array gives false, and a null array
     * throws NullPointerException. For {3, 5} and 5 it returns true at the second element.
     */
    public static boolean contains(int[] array, int value) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * This returns the number of rows changed by the statement bound with workId, not a count read
     * from a query. The statement goes back through release in the outer finally, even when
     * execution throws. setTransactionSuccessful is reached only after executeUpdateDelete returns.
     */
    public final int countById(int workId) {
        Object obj = this.indexStorage;
        ((RoomDatabase) obj).assertNotSuspendingTransaction();
        Object obj3 = this.indexStorageObj;
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) obj3).acquire();
        // workId fills placeholder 1 before the transaction begins. executeUpdateDelete then
        // returns how many rows changed, which is 0 when none matched.
        statement.bindLong(1, workId);
        int updated;
        try {
            ((RoomDatabase) obj).beginTransaction();
            try {
                updated = statement.executeUpdateDelete();
                ((RoomDatabase) obj).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) obj).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) obj3).release(statement);
        }
        return updated;
    }

    public final void insertItem(AiChatItemBean chatMessage) {
        // endTransaction runs in finally whether or not the insert throws. setTransactionSuccessful
        // is reached only after the insert returns.
        Object obj2 = indexStorage;
        RoomDatabase roomDatabase = (RoomDatabase) obj2;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();

        try {
            Object obj4 = idToKeyMap;
            ((androidx.room.EntityInsertionAdapter) obj4).insertAndReturnId(chatMessage);
            ((RoomDatabase) obj2).setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final void saveItem(AiChatItemBean chatMessage) {
        // endTransaction runs in finally whether or not the update throws. setTransactionSuccessful
        // is reached only after it returns.
        Object obj2 = indexStorage;
        RoomDatabase roomDatabase = (RoomDatabase) obj2;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();

        try {
            Object obj4 = newIds;
            ((androidx.room.EntityDeletionOrUpdateAdapter) obj4).handle(chatMessage);
            ((RoomDatabase) obj2).setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public static LayerDrawable createRatingStarDrawable(ResourceManagerInternal manager, Context context, int sizeRes) {
        BitmapDrawable halfStarDrawable;
        BitmapDrawable secondDrawable;
        BitmapDrawable firstDrawable;
        // size is the dimension in whole pixels, and both stars are fitted to a size-by-size
        // square.
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable originalDrawable = manager.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable secondOriginal = manager.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        // A loaded drawable is reused only when it is already a bitmap of exactly size by size.
        // Otherwise it is drawn into a new ARGB_8888 bitmap of that size, so a star drawn 48
        // pixels wide with a size of 24 is scaled down to 24 by 24.
        if ((originalDrawable instanceof BitmapDrawable) && (originalDrawable.getIntrinsicWidth() == size) && (originalDrawable.getIntrinsicHeight() == size)) {
            firstDrawable = (BitmapDrawable) originalDrawable;
            // The second BitmapDrawable wraps the same bitmap as the first, so setting its tile
            // mode below leaves the first drawable untiled.
            secondDrawable = new BitmapDrawable(firstDrawable.getBitmap());
        } else {
            Bitmap firstBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas firstCanvas = new Canvas(firstBitmap);
            originalDrawable.setBounds(0, 0, size, size);
            originalDrawable.draw(firstCanvas);
            firstDrawable = new BitmapDrawable(firstBitmap);
            secondDrawable = new BitmapDrawable(firstBitmap);
        }
        // Repeating on the x axis lets one star image fill a wider layer as a row of stars, one
        // star per size pixels.
        secondDrawable.setTileModeX(Shader.TileMode.REPEAT);
        if ((secondOriginal instanceof BitmapDrawable) && (secondOriginal.getIntrinsicWidth() == size) && (secondOriginal.getIntrinsicHeight() == size)) {
            halfStarDrawable = (BitmapDrawable) secondOriginal;
        } else {
            Bitmap secondBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas secondCanvas = new Canvas(secondBitmap);
            secondOriginal.setBounds(0, 0, size, size);
            secondOriginal.draw(secondCanvas);
            halfStarDrawable = new BitmapDrawable(secondBitmap);
        }
        // Layers: background, secondary progress and the tiled progress star.
        LayerDrawable layer = new LayerDrawable(new Drawable[]{firstDrawable, halfStarDrawable, secondDrawable});
        // The ids go to layer indexes 0, 1 and 2 in the order of the array above: the plain star,
        // the half star and the tiled star.
        layer.setId(0, 16908288);
        layer.setId(1, 16908303);
        layer.setId(2, 16908301);
        return layer;
    }

    /**
     * Here idToKeyMap and pendingIndexStorage start as empty lists and newIds holds a fixed
     * string. removedIds and indexStorageObj stay null.
     */
    public RoomCacheManager(MotionLayout layout) {
        this.idToKeyMap = new ArrayList<>();
        this.newIds = "ViewTransitionController";
        this.pendingIndexStorage = new ArrayList<>();
        this.indexStorage = layout;
    }

    // Groups of drawables that share a tint.
    public RoomCacheManager() {
        // Each instance gets new arrays. The fields are typed Object, so a reader must cast them
        // back to int[], and contains can then test whether a drawable id belongs to one group.
        this.indexStorage = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha};
        this.idToKeyMap = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        this.removedIds = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
                R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
        this.newIds = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        this.indexStorageObj = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        this.pendingIndexStorage = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }
}
