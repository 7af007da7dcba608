// Stand-in for the RollingText library (com.yy.mobile.rollingtextview), written from the app's
// callers, because RollingText is not on Maven Central.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;
import java.util.ArrayList;
import java.util.List;

/**
 * A single line of text. When setText changes it, each changed character rolls vertically from
 * its old to its new value over the animation duration; characters that appear in an added char
 * order roll through the characters between them.
 */
public class RollingTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final List<CharSequence> charOrders = new ArrayList<>();
    private Strategy strategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP);
    private int gravity = Gravity.START | Gravity.TOP;
    private CharSequence text = "";
    /** Per column, the characters it passes from the old text to the new one ('\0' is blank). */
    private List<char[]> columns = new ArrayList<>();

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
        paint.setColor(0xFF000000);
        animator.addUpdateListener(anim -> invalidate());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                requestLayout(); // the width no longer needs room for the text being left
            }
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.RollingTextView);
        paint.setTextSize(a.getDimension(R$styleable.RollingTextView_android_textSize, paint.getTextSize()));
        paint.setTypeface(Typeface.defaultFromStyle(a.getInt(R$styleable.RollingTextView_android_textStyle, Typeface.NORMAL)));
        paint.setColor(a.getColor(R$styleable.RollingTextView_android_textColor, paint.getColor()));
        gravity = a.getInt(R$styleable.RollingTextView_android_gravity, gravity);
        animator.setDuration(a.getInt(R$styleable.RollingTextView_duration, 750));
        CharSequence initial = a.getText(R$styleable.RollingTextView_android_text);
        a.recycle();
        if (initial != null) {
            text = initial;
            columns = buildColumns("", initial.toString());
        }
    }

    /** Shows text, rolling every changed character from the text shown before. */
    public void setText(CharSequence newText) {
        CharSequence value = newText == null ? "" : newText;
        if (value.toString().equals(text.toString())) return;
        if (animator.isRunning()) animator.cancel();
        columns = buildColumns(text.toString(), value.toString());
        text = value;
        requestLayout();
        if (animator.getDuration() > 0) animator.start();
        invalidate();
    }

    /** Sets the text size in the given TypedValue unit (0 = px, 2 = sp...). */
    public void setTextSize(int unit, float size) {
        paint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setCharStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    /** Characters in this sequence roll through the ones between them, e.g. CharOrder.Number. */
    public void addCharOrder(CharSequence order) {
        charOrders.add(order);
    }

    /** Listens to the roll animation that setText starts (its start, end, cancel...). */
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    /** Pads the shorter text on the left, so digits of a number line up from the right. */
    private List<char[]> buildColumns(String from, String to) {
        int n = Math.max(from.length(), to.length());
        List<char[]> result = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            int f = i - (n - from.length()), t = i - (n - to.length());
            result.add(path(f < 0 ? '\0' : from.charAt(f), t < 0 ? '\0' : to.charAt(t)));
        }
        return result;
    }

    private char[] path(char from, char to) {
        if (from == to) return new char[] {to};
        for (CharSequence order : charOrders) {
            String o = order.toString();
            int start = o.indexOf(from), end = o.indexOf(to);
            if (start < 0 || end < 0) continue;
            int steps = Math.floorMod(end - start, o.length());
            char[] chars = new char[steps + 1];
            for (int k = 0; k <= steps; k++) chars[k] = o.charAt((start + k) % o.length());
            return chars;
        }
        return new char[] {from, to};
    }

    private float width(char c) {
        return c == '\0' ? 0f : paint.measureText(String.valueOf(c));
    }

    private float textHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = 0f;
        for (char[] c : columns) w += animator.isRunning() ? Math.max(width(c[0]), width(c[c.length - 1])) : width(c[c.length - 1]);
        int width = (int) Math.ceil(w) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(textHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clamped, as an overshooting interpolator may step outside 0..1.
        float fraction = animator.isRunning() ? Math.max(0f, Math.min(1f, (Float) animator.getAnimatedValue())) : 1f;
        float[] widths = new float[columns.size()];
        float total = 0f;
        for (int i = 0; i < widths.length; i++) {
            char[] chars = columns.get(i);
            widths[i] = width(chars[0]) + (width(chars[chars.length - 1]) - width(chars[0])) * fraction;
            total += widths[i];
        }
        float h = textHeight();
        int left = getPaddingLeft(), top = getPaddingTop();
        int spaceW = getWidth() - left - getPaddingRight(), spaceH = getHeight() - top - getPaddingBottom();
        int hGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = left + (hGravity == Gravity.RIGHT ? spaceW - total : hGravity == Gravity.CENTER_HORIZONTAL ? (spaceW - total) / 2f : 0f);
        int vGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float y = top + (vGravity == Gravity.BOTTOM ? spaceH - h : vGravity == Gravity.CENTER_VERTICAL ? (spaceH - h) / 2f : 0f);
        float baseline = y - paint.getFontMetrics().ascent;
        float sign = strategy.getDirection() == Direction.SCROLL_DOWN ? 1f : -1f;
        for (int i = 0; i < widths.length; i++) {
            char[] chars = columns.get(i);
            float pos = fraction * (chars.length - 1);
            int index = Math.min((int) pos, chars.length - 1);
            float offset = (pos - index) * h * sign;
            canvas.save();
            canvas.clipRect(x, y, x + widths[i], y + h);
            drawChar(canvas, chars[index], x, baseline + offset);
            if (index + 1 < chars.length) drawChar(canvas, chars[index + 1], x, baseline + offset - sign * h);
            canvas.restore();
            x += widths[i];
        }
    }

    private void drawChar(Canvas canvas, char c, float x, float baseline) {
        if (c != '\0') canvas.drawText(String.valueOf(c), x, baseline, paint);
    }
}
