// Stand-in for the RollingText library (com.yy.mobile.rollingtextview), written from the app's
// callers, because RollingText is not on Maven Central.
package com.yy.mobile.rollingtextview.strategy;

/** Which way characters travel while they roll. */
public enum Direction {
    /** The old character leaves upwards and the new one comes in from below. */
    SCROLL_UP,
    /** The old character leaves downwards and the new one comes in from above. */
    SCROLL_DOWN
}
