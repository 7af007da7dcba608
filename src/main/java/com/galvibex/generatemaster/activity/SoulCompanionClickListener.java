/*
 * Handles clicks for SoulCompanionInfoActivity, with the branch chosen by mode. Mode 0 sends the
 * text in editView: guests get a login dialog, users at the chat limit go to the payment page, and
 * other users' text goes to getTextSensitive, whose result NetworkResultConsumer handles. While
 * the adapter is still waiting for a reply, mode 0 stops that reply instead. Mode 1 scrolls to the
 * bottom. Any other mode stops a pending reply and, after 500 ms, runs SoulCompanionInfoRunnable
 * mode 2.
 */
package com.galvibex.generatemaster.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.galvibex.generatemaster.adapter.SoulCompanionInfoAdapter;
import com.galvibex.generatemaster.databinding.ActSoulCompanionInfoBinding;
import com.galvibex.generatemaster.dialog.WxLoginDialog;
import com.galvibex.generatemaster.httpnet.ApiHelper;
import com.galvibex.generatemaster.manager.AiChatHelper;
import com.galvibex.generatemaster.manager.PayManager;
import static com.galvibex.generatemaster.utils.AppUtils.hideKeyboard;

import kotlin.jvm.internal.Intrinsics;

public final class SoulCompanionClickListener implements View.OnClickListener {
    /**
     * 0 sends, 1 scrolls, and any other value stops a pending reply.
     */
    public final int mode;
    public final SoulCompanionInfoActivity activity;

    public SoulCompanionClickListener(SoulCompanionInfoActivity soulCompanionInfoActivity, int n) {
        this.mode = n;
        this.activity = soulCompanionInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        SoulCompanionInfoActivity soulCompanionInfoActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int n2 = SoulCompanionInfoActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(soulCompanionInfoActivity, "this$0");
                // The text is read once per click. The guest and limit checks come before the
                // empty check, so those users get the dialog or the payment page even when the
                // field is empty.
                String string = ((ActSoulCompanionInfoBinding) soulCompanionInfoActivity.getBinding()).editView.getText().toString();
                if (AppUtils.isGuest()) {
                    SoulCompanionInfoActivity.InitListenersCallback loginResult = new SoulCompanionInfoActivity.InitListenersCallback(soulCompanionInfoActivity);
                    WxLoginDialog wxLoginDialog = new WxLoginDialog(soulCompanionInfoActivity);
                    // All three dialog hooks are set before show(). Cancel runs WxLoginAction with
                    // the same result callback, and confirm runs LoginIntentAction with false.
                    wxLoginDialog.resultCallback = loginResult;
                    WxLoginAction wxLogin = new WxLoginAction(soulCompanionInfoActivity, loginResult);
                    LoginIntentAction phoneLogin = new LoginIntentAction(soulCompanionInfoActivity, false);
                    wxLoginDialog.cancelCallback = wxLogin;
                    wxLoginDialog.confirmCallback = phoneLogin;
                    wxLoginDialog.show();
                } else {
                    PayManager.getInstance().getClass();
                    if (PayManager.isChatLimitReached()) {
                        Toast.makeText(soulCompanionInfoActivity, "\u8bd5\u7528\u6b21\u6570\u7528\u5b8c\u5566\uff01", 0).show();
                        int n3 = PaymentPageActivity.defaultCount;
                        PageLauncher.openPaymentPage(soulCompanionInfoActivity);
                    } else if (!TextUtils.isEmpty(string)) {
                        SoulCompanionInfoAdapter soulCompanionInfoAdapter = soulCompanionInfoActivity.adapter;
                        // A null adapter counts as not waiting, so the text is sent.
                        boolean bl = soulCompanionInfoAdapter != null && soulCompanionInfoAdapter.waitingForReply;
                        if (bl) {
                            // While a reply is still arriving, the click stops it instead of
                            // sending. The static stopped flag is set, the text stays in editView,
                            // and SoulCompanionInfoRunnable mode 3 runs 500 ms later.
                            AiChatHelper.stopped = true;
                            ((ActSoulCompanionInfoBinding) soulCompanionInfoActivity.getBinding()).editClose.postDelayed(new SoulCompanionInfoRunnable(soulCompanionInfoActivity, 3), 500L);
                        } else {
                            hideKeyboard(((ActSoulCompanionInfoBinding) soulCompanionInfoActivity.getBinding()).editView);
                            soulCompanionInfoActivity.showLoading();
                            // The user id comes from app.util.AppUtils, while hideKeyboard comes
                            // from the statically imported utils.AppUtils. NetworkResultConsumer
                            // gets the original text, and RequestErrorConsumer gets mode 2.
                            ApiHelper.getInstance().getTextSensitive(AppUtils.getUserData().getUserId(), string).subscribe(new NetworkResultConsumer(soulCompanionInfoActivity, string, 1), new RequestErrorConsumer(soulCompanionInfoActivity, 2));
                        }
                    }
                }
                return;
            }
            case 1: {
                int n4 = SoulCompanionInfoActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(soulCompanionInfoActivity, "this$0");
                soulCompanionInfoActivity.scrollToBottom();
                return;
            }
            default: {
                int n5 = SoulCompanionInfoActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(soulCompanionInfoActivity, "this$0");
                SoulCompanionInfoAdapter soulCompanionInfoAdapter = soulCompanionInfoActivity.adapter;
                // Unlike mode 0, the delayed runnable is posted whether or not a reply was in
                // progress. Only the flag depends on waitingForReply.
                if (soulCompanionInfoAdapter != null && soulCompanionInfoAdapter.waitingForReply) {
                    AiChatHelper.stopped = true;
                }
                ((ActSoulCompanionInfoBinding) soulCompanionInfoActivity.getBinding()).stopAiText.postDelayed(new SoulCompanionInfoRunnable(soulCompanionInfoActivity, 2), 500L);
                return;
            }
        }
    }
}
