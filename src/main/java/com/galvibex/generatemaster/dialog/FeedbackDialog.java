/*
 * Bottom-sheet dialog for reporting an AI answer. initView fills selectedItems with six fixed
 * reasons, all unselected, and shows them in a RecyclerView through FeedbackAdapter. It also wires
 * the close button, the submit button and the text box. Item taps go to FeedbackItemClickListener
 * and text changes go to FeedbackInputListener. refreshSubmitButton toggles submit from the
 * current selection and text, and FeedbackButtonListener reads selectedItems, inputText, type and
 * aiContent when the user submits.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.activity.DpSpacingItemDecoration;
import com.galvibex.generatemaster.adapter.FeedbackAdapter;
import com.galvibex.generatemaster.bean.FeedbackItemBean;
import com.galvibex.generatemaster.databinding.DialogFeedbackBinding;
import com.galvibex.generatemaster.manager.FullyStaggeredGridLayoutManager;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.RootBottomDialog;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class FeedbackDialog extends RootBottomDialog {

    /**
     * The AI answer being reported; it is passed unchanged to getComplaint on submit.
     */
    public final String aiContent;
    /**
     * Typed complaint text, starting empty. Only this field is sent on submit, while
     * refreshSubmitButton reads editView directly. It must therefore follow editView for the typed
     * text to reach the request.
     */
    public String inputText;
    /**
     * Set to 1 for every instance and sent as the complaint type.
     */
    public final int type;
    /**
     * Holds every reason, selected or not, and is handed to the adapter in initView. Each item's
     * select flag marks the chosen ones that submit sends.
     */
    public final ArrayList<FeedbackItemBean> selectedItems;


    public FeedbackDialog(FragmentActivity activity, String aiContent) {
        super(activity);
        Intrinsics.checkNotNullParameter(aiContent, "aiContent");

        this.type = 1;

        this.aiContent = aiContent;
        this.inputText = "";
        this.selectedItems = new ArrayList<>();
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {

        DialogFeedbackBinding inflate = DialogFeedbackBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void initView() {
        // 初始化 selectedItems 列表
        selectedItems.add(new FeedbackItemBean("没有理解问题", false));
        selectedItems.add(new FeedbackItemBean("废话太多", false));
        selectedItems.add(new FeedbackItemBean("没有创意", false));
        selectedItems.add(new FeedbackItemBean("没有理解任务", false));
        selectedItems.add(new FeedbackItemBean("捏造事实", false));
        selectedItems.add(new FeedbackItemBean("文风不好", false));

        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager();
        ((DialogFeedbackBinding) getBinding()).feedbackRecycler.setLayoutManager(layoutManager);

        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        FeedbackAdapter adapter = new FeedbackAdapter(context, new FeedbackItemClickListener(this));
        ((DialogFeedbackBinding) getBinding()).feedbackRecycler.setAdapter(adapter);

        BaseRecyclerAdapter.setItems(adapter, selectedItems);

        // An existing first decoration is removed before the spacing one is added. A repeated
        // setup therefore keeps one DpSpacingItemDecoration instead of stacking spacing.
        if (((DialogFeedbackBinding) getBinding()).feedbackRecycler.getItemDecorationCount() > 0) {
            ((DialogFeedbackBinding) getBinding()).feedbackRecycler.removeItemDecorationAt(0);
        }
        ((DialogFeedbackBinding) getBinding()).feedbackRecycler.addItemDecoration(new DpSpacingItemDecoration(1));

        ((DialogFeedbackBinding) getBinding()).close.setOnClickListener(new FeedbackButtonListener(this, 0));
        ((DialogFeedbackBinding) getBinding()).feedbackBtn.setOnClickListener(new FeedbackButtonListener(this, 1));
        ((DialogFeedbackBinding) getBinding()).editView.addTextChangedListener(new DialogInputWatcher(new FeedbackInputListener(this)));
        ((DialogFeedbackBinding) getBinding()).feedbackBtn.setClickable(false); // 初始禁用
    }

    /**
     * Enables submit when at least one reason is selected or editView holds text, and greys it out
     * otherwise. Example: no reasons and an empty box give the grey background, #B2B3B4 text and
     * clickable false. Selecting one reason switches to the gradient background, color_181A1C text
     * and clickable true.
     */
    public static void refreshSubmitButton(FeedbackDialog dialog) {
        ArrayList arrayList = dialog.selectedItems;
        ArrayList selected = new ArrayList();
        for (Object element : arrayList) {
            FeedbackItemBean item = (FeedbackItemBean) element;
            if (item.getSelect()) {
                selected.add(element);
            }
        }

        // Text is read from editView itself, not from inputText, so the button state follows what
        // is on screen.
        if (selected.size() == 0 && TextUtils.isEmpty(((DialogFeedbackBinding) dialog.getBinding()).editView.getText().toString())) {
            ((DialogFeedbackBinding) dialog.getBinding()).feedbackBtn.setBackgroundResource(R.drawable.bg_round30_313234);
            ((DialogFeedbackBinding) dialog.getBinding()).feedbackBtn.setTextColor(Color.parseColor("#B2B3B4"));
            ((DialogFeedbackBinding) dialog.getBinding()).feedbackBtn.setClickable(false);
        } else {
            ((DialogFeedbackBinding) dialog.getBinding()).feedbackBtn.setBackgroundResource(R.drawable.bg_gradient_90cec4_2bc3aa_round30);
            ((DialogFeedbackBinding) dialog.getBinding()).feedbackBtn.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.color_181A1C));
            ((DialogFeedbackBinding) dialog.getBinding()).feedbackBtn.setClickable(true);
        }
    }

}
