/*
 * Lets a MainActivity be passed where a no-argument Kotlin callback is expected, and each invoke
 * runs initData again on the stored activity.
 */
package com.galvibex.generatemaster.activity;

/**
 * Calls MainActivity.initData and returns kotlin.Unit.INSTANCE as the result.
 */
public final class MainActivityInvoker implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public MainActivityInvoker(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.initData();
        return kotlin.Unit.INSTANCE;
    }
}
