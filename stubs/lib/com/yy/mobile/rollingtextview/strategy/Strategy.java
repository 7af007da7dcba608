// Stand-in for the RollingText library (com.yy.mobile.rollingtextview), written from the app's
// callers, because RollingText is not on Maven Central.
package com.yy.mobile.rollingtextview.strategy;

/** How RollingTextView rolls the characters that change. */
public final class Strategy {
    private final Direction direction;

    private Strategy(Direction direction) {
        this.direction = java.util.Objects.requireNonNull(direction, "direction");
    }

    /**
     * Every changed character rolls the same way, and always forwards through the view's char
     * orders (wrapping round at the end), e.g. 8 to 1 in "0123456789" passes 9 and 0.
     */
    public static Strategy SameDirectionAnimation(Direction direction) {
        return new Strategy(direction);
    }

    public Direction getDirection() {
        return direction;
    }
}
