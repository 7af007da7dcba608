// Stand-in for the RollingText library (com.yy.mobile.rollingtextview), written from the app's
// callers, because RollingText is not on Maven Central.
package com.yy.mobile.rollingtextview;

/** Ready-made character sequences for RollingTextView.addCharOrder. */
public final class CharOrder {
    /** The decimal digits in counting order. */
    public static final String Number = "0123456789";

    private CharOrder() {}
}
