/*
 * Handles button clicks for five different screens from one View.OnClickListener, choosing the
 * behavior by kind and casting host to the activity that kind expects. Kind 0 opens a fixed web
 * address. Kind 1 steps through the guide pager and then moves on to MainActivity. Kind 2 checks
 * the image prompt, sizes the result image and starts generation in the background, kind 3 shows
 * the refused-permission dialog, and any other value returns a chosen photo path to the caller.
 * Kinds 1, 2 and the default read activity fields such as adapter, the binding, hasSelection and
 * selectedPath, so those must be set before a click arrives.
 */
package com.galvibex.generatemaster.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.adapter.GuidePagerAdapter;
import com.galvibex.generatemaster.databinding.ActMyReikiBinding;
import com.galvibex.generatemaster.databinding.ActivityGuideBinding;
import com.galvibex.generatemaster.dialog.RefusePermissionDialog;
import com.galvibex.generatemaster.root.RootActivity;
import com.galvibex.generatemaster.utils.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executors;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which screen's click this listener handles.
    public final int kind;

    /**
     * Must be the activity type that kind expects; a mismatch fails with ClassCastException only
     * when the view is clicked, not at construction.
     */
    public final RootActivity host;

    public ActionClickListener(RootActivity host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RootActivity host = this.host;
        switch (i) {
            case 0:
                AlgorithmMessageActivity this$0 = (AlgorithmMessageActivity) host;
                AlgorithmMessageActivity.Companion companion = AlgorithmMessageActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // ACTION_VIEW on a URI lets the system pick a browser or other viewer;
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://beian.cac.gov.cn/#/index"));
                this$0.startActivity(intent);
                return;
            case 1:
                GuideActivity this$02 = (GuideActivity) host;
                int i9 = GuideActivity.defaultCode;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int currentItem = ((ActivityGuideBinding) this$02.getBinding()).viewPager.getCurrentItem();
                GuidePagerAdapter guidePagerAdapter = this$02.adapter;
                // The adapter is a late-initialized property: if it has not been assigned yet,
                // this branch throws instead of reading the page count.
                if (guidePagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else if (currentItem < guidePagerAdapter.getItemCount() - 1) {
                    // Not on the last page yet: go to the next one.
                    ((ActivityGuideBinding) this$02.getBinding()).viewPager.setCurrentItem(currentItem + 1);
                    return;
                } else {
                    int i10 = MainActivity.DEFAULT_TAB;
                    // On the last page MainActivity is started and the guide is finished, so Back
                    // does not return to it. Example with three pages: clicks on pages 0 and 1
                    // advance, and the click on page 2 leaves.
                    this$02.startActivity(new Intent(this$02, MainActivity.class));
                    this$02.finish();
                    return;
                }
            case 2:
                MyReikiActivity this$03 = (MyReikiActivity) host;
                int i11 = MyReikiActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The prompt is trimmed first; a blank prompt makes the whole branch do nothing,
                // with no message.
                String obj = kotlin.text.StringsKt.trim(((ActMyReikiBinding) this$03.getBinding()).etInputStr.getText().toString()).toString();
                if (!TextUtils.isEmpty(obj)) {
                    // The width field is only checked for being non-blank; when it is blank a
                    // toast is shown and nothing else changes.
                    if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(((ActMyReikiBinding) this$03.getBinding()).etInputWidth.getText().toString()).toString())) {
                        Toast.makeText(this$03, "\u8bf7\u8bbe\u7f6e\u56fe\u7247\u7684\u5c3a\u5bf8", 0).show();
                        return;
                    }
                    String obj2 = kotlin.text.StringsKt.trim(((ActMyReikiBinding) this$03.getBinding()).etInputProportion.getText().toString()).toString();
                    // The image width is the dp_200 dimension converted to pixels for the current
                    // screen density.
                    int dimensionPixelSize = this$03.getResources().getDimensionPixelSize(R.dimen.dp_200);
                    // The width stays fixed; the height follows the chosen proportion.
                    int height = dimensionPixelSize;
                    // Switching on hashCode and then calling equals matches the proportion text
                    // exactly: 49 to 53 are the hash codes of "1" to "5". Integer division
                    // truncates, so with a width of 600 px, "2" gives 600*9/16 = 337 and "3" gives
                    // 1066. "1", any other text or an empty field keeps the image square at 600 x
                    // 600.
                    switch (obj2.hashCode()) {
                        case 49:
                            if (obj2.equals("1")) {
                                height = dimensionPixelSize;
                                break;
                            } else {
                                break;
                            }
                        case 50:
                            if (obj2.equals("2")) {
                                height = (dimensionPixelSize * 9) / 16;
                                break;
                            } else {
                                break;
                            }
                        case 51:
                            if (obj2.equals("3")) {
                                height = (dimensionPixelSize * 16) / 9;
                                break;
                            } else {
                                break;
                            }
                        case 52:
                            if (obj2.equals("4")) {
                                height = (dimensionPixelSize * 3) / 4;
                                break;
                            } else {
                                break;
                            }
                        case 53:
                            if (obj2.equals("5")) {
                                height = (dimensionPixelSize * 4) / 3;
                                break;
                            } else {
                                break;
                            }
                    }
                    // The existing layout params object is changed and set back, which makes the
                    // view lay out again with the new size.
                    ViewGroup.LayoutParams layoutParams = ((ActMyReikiBinding) this$03.getBinding()).aiImg.getLayoutParams();
                    layoutParams.width = dimensionPixelSize;
                    layoutParams.height = height;
                    ((ActMyReikiBinding) this$03.getBinding()).aiImg.setLayoutParams(layoutParams);
                    // The start time is stored on the activity before the task is launched, and
                    // the cost and time labels are emptied so values from an earlier run are not
                    // shown.
                    this$03.startTime = System.currentTimeMillis();
                    ((ActMyReikiBinding) this$03.getBinding()).tvPointsCost.setText("");
                    ((ActMyReikiBinding) this$03.getBinding()).tvTime.setText("");
                    Intrinsics.checkNotNullParameter(obj, "prompt");
                    // Each click creates a new cached thread pool and runs ReikiGenerateTask with
                    // the trimmed prompt on it, so the click handler returns right away.
                    Executors.newCachedThreadPool().execute(new ReikiGenerateTask(obj, this$03, 0));
                    return;
                }
                return;
            case 3:
                PermissionActivity this$04 = (PermissionActivity) host;
                int i12 = PermissionActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // What confirming does is defined in OpenAppSettingsAction.
                RefusePermissionDialog refusePermissionDialog = new RefusePermissionDialog(this$04);
                refusePermissionDialog.onConfirm = new OpenAppSettingsAction(this$04);
                refusePermissionDialog.show();
                return;
            default:
                PhotoListActivity this$05 = (PhotoListActivity) host;
                int i13 = PhotoListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // With a selection, the selected path is parsed as a URI and returned with
                // RESULT_OK (-1) to the activity that started this one for a result, and the
                // screen closes. Without one, a toast is shown and the screen stays open.
                if (this$05.hasSelection) {
                    Intent intent2 = new Intent();
                    intent2.setData(Uri.parse(this$05.selectedPath));
                    this$05.setResult(-1, intent2);
                    this$05.finish();
                    return;
                }
                CommonUtilsKt.showCustomToast(this$05, "\u8bf7\u9009\u62e9\u56fe\u7247");
                return;
        }
    }
}
