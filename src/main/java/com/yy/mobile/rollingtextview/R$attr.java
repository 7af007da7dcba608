/*
 * Holds the integer resource id of the duration attribute.
 */
package com.yy.mobile.rollingtextview;

public final class R$attr {
    public static int duration = 2130772349;

    private R$attr() {
    }
}
