/*
 * Handles the results of two AccountDetailActivity requests, with the branch chosen by mode. Mode
 * 0 stores a product list response on the activity and hands its credit items to the point
 * adapter. Mode 2 takes an AddOrderBean and starts payment either through startWxPay or through an
 * AliPayHandler and AliPayTask. Modes 1 and 3 and up pass a Throwable to handleError. Every path
 * calls stopDelayDialog before anything else, so the delay dialog is closed whether the request
 * succeeded or failed.
 */
package com.galvibex.generatemaster.activity;

import android.widget.Toast;

import com.galvibex.generatemaster.adapter.BuyPointsAdapter;
import com.galvibex.generatemaster.bean.AddOrderBean;
import com.galvibex.generatemaster.bean.ProductListBean;
import com.galvibex.generatemaster.httpnet.Response;
import com.galvibex.generatemaster.manager.PayManager;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDetailConsumer
        implements Consumer {
    /**
     * 0 expects a Response with a ProductListBean result, 2 expects an AddOrderBean, and 1 or any
     * other value expects a Throwable.
     */
    public final int mode;
    public final AccountDetailActivity activity;

    public AccountDetailConsumer(AccountDetailActivity accountDetailActivity, int n) {
        this.mode = n;
        this.activity = accountDetailActivity;
    }

    /**
     * Serves every error mode. Mode 1 shows one message and every other mode shows another. Both
     * close the delay dialog first.
     */
    public final void handleError(Throwable th) {
        switch (this.mode) {
            case 1: {
                Intrinsics.checkNotNullParameter(th, "it");
                this.activity.stopDelayDialog();
                Toast.makeText(this.activity, "\u7f51\u7edc\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(th, "it");
                this.activity.stopDelayDialog();
                Toast.makeText(this.activity, "\u4e0b\u5355\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
                return;
            }
        }
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 0: {
                Response response = (Response) object;
                Intrinsics.checkNotNullParameter(response, "it");
                this.activity.stopDelayDialog();
                // true ^ isEmpty() is a logical not, so success needs code 1 and a non-empty
                // credit list. With code 1 and an empty list, control falls through to a toast of
                // response.msg.
                if (response.code == 1 && true ^ ((ProductListBean) response.result).getProducts_credits().isEmpty()) {
                    AccountDetailActivity accountDetailActivity = this.activity;
                    // The list is kept on the activity in orders and also handed to the adapter
                    // below.
                    accountDetailActivity.orders = ((ProductListBean) response.result).getProducts_credits();
                    BuyPointsAdapter buyPointsAdapter = accountDetailActivity.pointAdapter;
                    // pointAdapter is a late-initialized property. If it is not set yet, this
                    // throws UninitializedPropertyAccessException, and by then orders has already
                    // been assigned.
                    if (buyPointsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pointAdapter");
                        throw null;
                    }
                    List<ProductListBean.ProductsCreditsBean> list = ((ProductListBean) response.result).getProducts_credits();
                    Intrinsics.checkNotNullExpressionValue(list, "getProducts_credits(...)");
                    BaseRecyclerAdapter.setItems(buyPointsAdapter, list);
                    return;
                }
                Toast.makeText(this.activity, response.msg, 0).show();
                return;
            }
            case 1: {
                this.handleError((Throwable) object);
                return;
            }
            case 2: {
                AddOrderBean addOrderBean = (AddOrderBean) object;
                Intrinsics.checkNotNullParameter(addOrderBean, "it");
                this.activity.stopDelayDialog();
                // A pay_type equal to "wx" goes to startWxPay, and any other value goes to the
                // branch below. A null pay_type throws NullPointerException at this equals call.
                if (addOrderBean.getPay_type().equals("wx")) {
                    PayManager.getInstance().getClass();
                    PayManager.startWxPay(this.activity, addOrderBean, this.activity);
                    return;
                }
                PayManager payManager = PayManager.getInstance();
                AccountDetailActivity accountDetailActivity = this.activity;
                payManager.getClass();
                // Installs an AliPayHandler, with the activity passed as both arguments, on the
                // PayManager instance. It then runs an AliPayTask off the main thread on a new
                // cached thread pool.
                payManager.setMediaHelper(new com.galvibex.generatemaster.manager.AliPayHandler(accountDetailActivity, accountDetailActivity));
                Executors.newCachedThreadPool().execute(new com.galvibex.generatemaster.manager.AliPayTask(payManager, accountDetailActivity, addOrderBean));
                return;
            }
            default: {
                this.handleError((Throwable) object);
                return;
            }
        }
    }
}
