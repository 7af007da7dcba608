/*
 * Handles clicks on works-list rows and on the delete entry of a drawing popup, with one listener
 * class serving several click sites. The int type decides how owner, item and extra are cast, so
 * each caller must pass objects of the matching classes or onClick throws ClassCastException. In
 * select mode, a works row flips its item's selected flag and check icon, then notifies the
 * adapter's onActionListener. Otherwise a type 0 row opens through the adapter's item listener,
 * and the popup path asks to confirm deletion and closes the popup.
 */
package com.galvibex.generatemaster.adapter;

import android.view.View;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.databinding.AdapterMyWorksBinding;
import com.galvibex.generatemaster.databinding.AdapterMyWorksFailBinding;
import com.galvibex.generatemaster.ext.AIDrawingExtKt;
import com.galvibex.generatemaster.fragment.AIDrawingFragment;

import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;
import kotlin.jvm.internal.Intrinsics;

/**
 * 点击事件
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 for a row using AdapterMyWorksBinding, 1 and 2 for a row
     * using AdapterMyWorksFailBinding, and any other value for the drawing popup.
     */
    public final int type;
    /**
     * The MyWorksAdapter the click acts on for types 0 to 2, or the AIDrawingFragment for any
     * other type.
     */
    public final Object owner;
    /**
     * The clicked row's bean: a TucsonVideoDaoBean for types 0 to 2, otherwise an
     * AiDrawingItemBean.
     */
    public final Object item;
    /**
     * For types 0 to 2 this is the row's ViewBinding, used to swap the check icon; otherwise it is
     * the PopupWindow to dismiss.
     */
    public final Object extra;

    public ActionClickListener(Object owner, int type, Object item, Object extra) {
        this.type = type;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.item;
        Object obj3 = this.owner;
        switch (this.type) {
            case 0:
                MyWorksAdapter worksAdapter = (MyWorksAdapter) obj3;
                TucsonVideoDaoBean itemData = (TucsonVideoDaoBean) obj2;
                ViewBinding binding = (ViewBinding) obj;
                // These checks fail fast with an exception if any constructor argument was null,
                // before any view or bean is touched.
                Intrinsics.checkNotNullParameter(worksAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemData, "$itemData");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // In select mode the item is toggled instead of opened. For example, an unselected
                // item gets me_sel_s and selected = true, and a second click restores me_sel_n and
                // false. The icon is chosen from the same flag that is flipped, so the view and
                // the bean stay in step.
                if (worksAdapter.selectMode) {
                    if (itemData.selected) {
                        ((AdapterMyWorksBinding) binding).selectIcon.setImageResource(R.drawable.me_sel_n);
                        itemData.selected = false;
                    } else {
                        ((AdapterMyWorksBinding) binding).selectIcon.setImageResource(R.drawable.me_sel_s);
                        itemData.selected = true;
                    }
                    // Runs after every toggle, in either direction, so the adapter's owner can
                    // react to the changed selection.
                    worksAdapter.onActionListener.invoke();
                    return;
                }
                // Outside select mode, a normal row hands its item to the adapter's item listener.
                worksAdapter.onItemClickListener.invoke(itemData);
                return;
            case 1:
                MyWorksAdapter worksAdapter2 = (MyWorksAdapter) obj3;
                TucsonVideoDaoBean itemData2 = (TucsonVideoDaoBean) obj2;
                ViewBinding binding2 = (ViewBinding) obj;
                Intrinsics.checkNotNullParameter(worksAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(itemData2, "$itemData");
                Intrinsics.checkNotNullParameter(binding2, "$binding");
                // Same toggle as type 0 but on the fail-row binding; outside select mode the click
                // does nothing.
                if (worksAdapter2.selectMode) {
                    if (itemData2.selected) {
                        ((AdapterMyWorksFailBinding) binding2).selectIcon.setImageResource(R.drawable.me_sel_n);
                        itemData2.selected = false;
                    } else {
                        ((AdapterMyWorksFailBinding) binding2).selectIcon.setImageResource(R.drawable.me_sel_s);
                        itemData2.selected = true;
                    }
                    worksAdapter2.onActionListener.invoke();
                    return;
                }
                return;
            // Handled exactly like type 1.
            case 2:
                MyWorksAdapter worksAdapter3 = (MyWorksAdapter) obj3;
                TucsonVideoDaoBean itemData3 = (TucsonVideoDaoBean) obj2;
                ViewBinding binding3 = (ViewBinding) obj;
                Intrinsics.checkNotNullParameter(worksAdapter3, "this$0");
                Intrinsics.checkNotNullParameter(itemData3, "$itemData");
                Intrinsics.checkNotNullParameter(binding3, "$binding");
                if (worksAdapter3.selectMode) {
                    if (itemData3.selected) {
                        ((AdapterMyWorksFailBinding) binding3).selectIcon.setImageResource(R.drawable.me_sel_n);
                        itemData3.selected = false;
                    } else {
                        ((AdapterMyWorksFailBinding) binding3).selectIcon.setImageResource(R.drawable.me_sel_s);
                        itemData3.selected = true;
                    }
                    worksAdapter3.onActionListener.invoke();
                    return;
                }
                return;
            // Any other type asks for deletion of the drawing item to be confirmed, then dismisses
            // the popup that offered the action.
            default:
                AIDrawingFragment fragment = (AIDrawingFragment) obj3;
                AiDrawingItemBean itemData4 = (AiDrawingItemBean) obj2;
                PopupWindow popupWindow = (PopupWindow) obj;
                Intrinsics.checkNotNullParameter(fragment, "$this_showPopupMenu");
                Intrinsics.checkNotNullParameter(itemData4, "$itemData");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                AIDrawingExtKt.confirmDeleteItem(itemData4, fragment);
                popupWindow.dismiss();
                return;

        }
    }
}
