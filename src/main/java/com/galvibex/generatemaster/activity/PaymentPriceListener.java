/*
 * Shows how much a member product saves. It subtracts now_cost from was_cost and writes the
 * difference, with trailing zeros removed, between a fixed prefix and suffix into the payment
 * page's discount TextView.
 */
package com.galvibex.generatemaster.activity;

import android.widget.TextView;

import com.galvibex.generatemaster.bean.ProductListBean;
import com.galvibex.generatemaster.databinding.ActivityPaymentPageBinding;
import com.galvibex.generatemaster.view.PriceCallback;

import java.util.Arrays;
import java.util.Locale;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentPriceListener
        implements PriceCallback {
    public final PaymentPageActivity activity;

    public PaymentPriceListener(PaymentPageActivity paymentPageActivity) {
        this.activity = paymentPageActivity;
    }

    @Override
    public final void showSavings(ProductListBean.ProductsMemberBean productsMemberBean) {
        TextView textView = ((ActivityPaymentPageBinding) this.activity.getBinding()).tvDiscountPrice;
        // now_cost is a Number checked for null below. If it is null, a NullPointerException is
        // thrown before the text changes.
        double d = productsMemberBean.getWas_cost();
        Number number = productsMemberBean.getNow_cost();
        Intrinsics.checkNotNullExpressionValue(number, "getNow_cost(...)");
        // If now_cost exceeds was_cost, the result is negative and is shown as-is, for example -5.
        // Double subtraction can leave noise: 0.3 - 0.1 gives 0.19999999999999998.
        double d2 = d - number.doubleValue();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\u5df2\u4f18\u60e0");
        Regex regex = new Regex("\\.?0+$");
        Object[] arrobject = new Object[]{d2};
        // Ten decimals round that noise away, so 0.19999999999999998 becomes 0.2000000000 and then
        // 0.2 after stripping, and 30 - 30 ends as 0. Locale.US guarantees a "." separator for the
        // regex. Under a comma locale, 10 would end as "10,".
        String formatted = String.format(Locale.US, "%.10f", Arrays.copyOf(arrobject, arrobject.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(locale, this, *args)");
        // strip trailing zeros and a dangling decimal point
        stringBuilder.append(regex.replace(formatted, ""));
        stringBuilder.append("\u5143");
        textView.setText(stringBuilder.toString());
    }
}
