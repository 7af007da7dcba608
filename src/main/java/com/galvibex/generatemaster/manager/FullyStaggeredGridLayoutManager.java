/*
 * Lets a staggered grid size itself from its children when the parent does not fix both
 * dimensions. onMeasure measures each item through measureChild into the shared measuredDimens
 * array and records item heights. It then packs the heights into columns, always filling the
 * shortest one, and uses the tallest column plus padding as its height. measureChild marks
 * decoration insets dirty by reflection; the first reflection failure turns this off for every
 * instance. A constructor must set columnCount before measuring.
 */
package com.galvibex.generatemaster.manager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import java.lang.reflect.Field;

/**
 * 瀑布流布局，在非精确测量时根据子项计算自身尺寸
 * 当反射调用失败时，不再尝试反射
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * The constructors set this to the span count. onMeasure divides by it and sizes arrays with
     * it, so it must be positive before measuring.
     */
    public int columnCount = 0;
    /**
     * Scratch (width, height) pair written by measureChild. It keeps the last measured child's
     * size between calls and is reseeded only when both values are zero.
     */
    public final int[] measuredDimens = new int[2];
    /**
     * Reallocated on every onMeasure call, with one slot per position below getItemCount().
     */
    public int[] itemSizes;   //每项的高度
    /**
     * Seed size along the scroll axis before any child has been measured.
     */
    public final int defaultSize = 100;
    /**
     * Receives the decoration insets computed for each measured child.
     */
    public final Rect tempRect = new Rect();

    /**
     * Takes the column count from the span count read by the base constructor.
     */
    public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        columnCount = getSpanCount();
    }

    @Override
    public void setOrientation(int orientation) {
        // The base constructor calls setOrientation before this class's field initializers run, so
        // measuredDimens can still be null here.
        if (this.measuredDimens != null) {
            if (getOrientation() != orientation) {
                // Zeroing both slots makes the next onMeasure reseed them for the new orientation.
                measuredDimens[0] = 0;
                measuredDimens[1] = 0;
            }
        }
        super.setOrientation(orientation);
    }

    /**
     * Cached reflective handle, shared by all instances once looked up.
     */
    public static Field insetsField;

    /**
     * Once false it stays false, so a missing or inaccessible field is tried only once per
     * process.
     */
    public static boolean reflectionEnabled = true;//是否支持反射

    public static void setInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!reflectionEnabled) {
            return;
        }
        try {
            if (insetsField == null) {
                // Looks up RecyclerView's private insets-dirty flag by its field name.
                insetsField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsField.setAccessible(true);
            }
            insetsField.set(lp, true);
        } catch (NoSuchFieldException e) {
            reflectionEnabled = false;
        } catch (IllegalAccessException e) {
            reflectionEnabled = false;
        }
    }

    @Override
    public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        // Mode 0 is UNSPECIFIED, so any other mode gives a size limit.
        boolean limitedWidth = widthMode != 0;
        boolean limitedHeight = heightMode != 0;
        boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
        // Lets children take their natural size along that axis.
        final int unspecified = View.MeasureSpec.makeMeasureSpec(0, 0);

        /**
         * If both the dimensions are exact, use the super method.
         */
        if (exactWidth && exactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean vertical = getOrientation() == VERTICAL;

        int width = 0;
        int height = 0;

        // Both values being zero means a first measure or an orientation change; a vertical grid
        // starts at full width by 100.
        if (measuredDimens[0] == 0 && measuredDimens[1] == 0) {
            final int defaultSize = this.defaultSize;
            if (vertical) {
                measuredDimens[0] = widthSize;
                measuredDimens[1] = defaultSize;
            } else {
                measuredDimens[0] = defaultSize;
                measuredDimens[1] = heightSize;
            }
        }

        // Clears scrap views before the children are fetched for measuring.
        recycler.clear();
        int itemCount = state.getItemCount();

        // The adapter count sizes the loop. Positions at or past the state count are not measured
        // and reuse the previous measuredDimens.
        int spanSize = getItemCount();
        itemSizes = new int[spanSize];
        for (int i = 0; i < spanSize; i++) {
            if (vertical) {
                if (i < itemCount) {
                    measureChild(recycler, i, widthSize, unspecified, measuredDimens);
                }
                // Height of item i, or the previous item's height if i could not be measured.
                itemSizes[i] = measuredDimens[1];//置入每项的高度
                if (i == 0) {
                    // A vertical grid takes its width from the first item only.
                    width = measuredDimens[0];
                }
                if (limitedHeight && height >= heightSize) {
                    break;
                }
            } else {
                if (i < itemCount) {
                    measureChild(recycler, i, unspecified, heightSize, measuredDimens);
                }
                // A horizontal grid sums the widths, stops once the limit is reached, and takes
                // its height from the first item.
                width = width + measuredDimens[0];
                if (i == 0) {
                    height = measuredDimens[1];
                }
                if (limitedWidth && width >= widthSize) {
                    break;
                }
            }
        }

        // The first row fills the columns in order, and each later item goes to the shortest
        // column, the lowest index on ties. With 2 columns and heights 100, 50 and 70, the columns
        // end at 100 and 120.
        int[] columnsHeight = new int[columnCount];
        for (int i = 0; i < spanSize; i++) {
            int position = i % columnCount;
            if (i < columnCount) {//填充第一排
                columnsHeight[position] += itemSizes[i];
            } else if (position < columnCount) {//下面的，根据最短的列进行依次填充
                int minValue = columnsHeight[0];
                int index = 0;
                for (int m = 0; m < columnCount; m++) {
                    if (minValue > columnsHeight[m]) {
                        minValue = columnsHeight[m];
                        index = m;
                    }
                }
                columnsHeight[index] += itemSizes[i];
            }
        }

        //冒泡降序排列
        for (int i = 0; i < columnCount; i++) {
            for (int j = 0; j < columnCount - i - 1; j++) {
                if (columnsHeight[j] < columnsHeight[j + 1]) {
                    int temp = columnsHeight[j];
                    columnsHeight[j] = columnsHeight[j + 1];
                    columnsHeight[j + 1] = temp;
                }
            }
        }
        // In the example above, the height becomes 120.
        if (vertical) height = columnsHeight[0];//取最高的


        // Adds the top and bottom padding to the content height. Under AT_MOST the result is
        // capped, so content 500 plus 20 with a limit of 400 gives 400.
        if (!exactHeight) {
            int padding = getPaddingTop() + getPaddingBottom();
            height += padding;
            if (heightMode == View.MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        } else {
            height = heightSize;
        }

        // Width gets the horizontal padding and is capped at widthSize under AT_MOST; an exact
        // width replaces it.
        if (!exactWidth) {
            int padding = getPaddingLeft() + getPaddingRight();
            width += padding;
            if (widthMode == View.MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        } else {
            width = widthSize;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Measures the view for one position against the given specs and writes its decorated size
     * plus margins into result.
     */
    public final void measureChild(Recycler recycler,
                                     int position, int widthSpec, int heightSpec, int[] result) {
        View child;
        try {
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            // An invalid position leaves result unchanged, so the caller reuses the previous size.
            return;
        }

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        int hMargin = p.leftMargin + p.rightMargin;
        int vMargin = p.topMargin + p.bottomMargin;

        // Mark decor insets dirty.
        setInsetsDirty(p);
        // Fills tempRect so the decoration widths read next are current.
        calculateItemDecorationsForChild(child, tempRect);
        int hDecor = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int vDecor = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // Padding, margins and decorations are subtracted from the available space before each
        // child spec is built.
        int childWidthSpec = LayoutManager.getChildMeasureSpec(widthSpec, hPadding + hMargin + hDecor, p.width, canScrollHorizontally());
        int childHeightSpec = LayoutManager.getChildMeasureSpec(heightSpec, vPadding + vMargin + vDecor, p.height, canScrollVertically());

        child.measure(childWidthSpec, childHeightSpec);

        result[0] = getDecoratedMeasuredWidth(child) + p.leftMargin + p.rightMargin;
        result[1] = getDecoratedMeasuredHeight(child) + p.bottomMargin + p.topMargin;

        // Mark decor insets dirty again.
        setInsetsDirty(p);

        // Returns the view to the recycler so layout can reuse it.
        recycler.recycleView(child);
    }

    /**
     * This constructor sets columnCount to 2.
     */
    public FullyStaggeredGridLayoutManager() {
        super(2, VERTICAL);
        columnCount = 2;
    }
}
