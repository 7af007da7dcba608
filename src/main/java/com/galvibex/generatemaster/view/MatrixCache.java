/*
 * Provides two shared, mutable static Matrix instances to reuse instead of allocating new ones.
 */
package com.galvibex.generatemaster.view;

import android.graphics.Matrix;

/**
 * Description：共享的Matrix实例
 */
public abstract class MatrixCache {
    public static final Matrix scratchInverseMatrix = new Matrix();

    public static final Matrix scratchMatrix = new Matrix();
}
