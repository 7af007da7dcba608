package com.galvibex.generatemaster.activity;

/**
 * Calls MainActivity.initData and returns f7.d_2.a as the result.
 */
public final class MainActivityInvoker implements n7.a_2 {
    public final MainActivity activity;

    public MainActivityInvoker(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // n7.a_2
    public final Object invoke() {
        this.activity.initData();
        return f7.d_2.a;
    }
}
