/*
 * A single click listener serves several controls of AIDrawingFragment, chosen by action. Action 0
 * shows the host MainActivity's drawing edit view. Action 1 toggles selection edit mode. Action 2
 * starts image creation if the fragment has input text. Any other value scrolls to the last item.
 * The casts assume the fragment is attached to a MainActivity, and a null context skips the
 * activity-side change.
 */
package com.galvibex.generatemaster.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.adapter.AiDrawingChatAdapter;
import com.galvibex.generatemaster.bean.dao.AiDrawingItemBean;
import com.galvibex.generatemaster.ext.AIDrawingExtKt;

import java.util.ArrayList;

public final class AIDrawingClickListener implements View.OnClickListener {
    public final int action;

    public final AIDrawingFragment fragment;

    public AIDrawingClickListener(AIDrawingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AIDrawingFragment fragment = this.fragment;
        int initialType;
        Context context;

        switch (action) {
            case 0:
                initialType = AIDrawingFragment.INITIAL_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                context = fragment.getContext();
                if (context != null) {
                    ((MainActivity) context).getBinding().aiDrawingEditView.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                initialType = AIDrawingFragment.INITIAL_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isEditMode is flipped first, and everything below is set from the new value.
                boolean wasEditMode = fragment.isEditMode;
                boolean editMode = !wasEditMode;
                fragment.isEditMode = editMode;
                // Entering edit mode switches the icon to the close drawable, changes the label
                // text and hides bottomView.
                if (editMode) {
                    fragment.getBinding().myEditIcon.setImageResource(R.drawable.me_close);
                    fragment.getBinding().myEditText.setText("\u53d6\u6d88");
                    fragment.getBinding().bottomView.setVisibility(View.GONE);
                } else {
                     // Leaving edit mode first clears every item's selection, so no item is still
                     // selected when edit mode opens again. It then restores the edit icon, label
                     // and bottomView and redraws the list.
                     if (fragment.imageAdapter != null) {
                         ArrayList<AiDrawingItemBean> arrayList = fragment.imageAdapter.items;
                        if (arrayList != null) {
                            for (AiDrawingItemBean aiDrawingItemBean : arrayList) {
                                aiDrawingItemBean.setSelect(false);
                            }
                        }
                    }
                    fragment.getBinding().myEditIcon.setImageResource(R.drawable.me_edit);
                    fragment.getBinding().myEditText.setText("\u7f16\u8f91");
                    fragment.getBinding().bottomView.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter aiDrawingStateAdapter = fragment.imageAdapter;
                    if (aiDrawingStateAdapter != null) {
                        aiDrawingStateAdapter.notifyDataSetChanged();
                    }
                }
                // On both paths the adapter's select mode follows isEditMode, with a full redraw
                // so that every row updates its selection display.
                AiDrawingChatAdapter chatAdapter = fragment.imageAdapter;
                if (chatAdapter != null) {
                     boolean isEditMode = fragment.isEditMode;
                     chatAdapter.isSelectMode = isEditMode;
                    chatAdapter.notifyDataSetChanged();
                }
                context = fragment.getContext();
                // The delete bar in MainActivity is visible only while edit mode is on.
                if (context != null) {
                    ((MainActivity) context).getBinding().idAiDrawingDeleteView.setVisibility(fragment.isEditMode ? View.VISIBLE : View.GONE);
                }
                return;
            case 2:
                initialType = AIDrawingFragment.INITIAL_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without input text the click does nothing.
                if (fragment.hasInputText) {
                    AIDrawingExtKt.createImage(fragment);
                }
                return;
            default:
                initialType = AIDrawingFragment.INITIAL_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AIDrawingExtKt.scrollToLastItem(fragment);
                return;
        }
    }
}
