/*
 * Empty marker interface; holders are cast to DrawPictureResultHandler before results are
 * delivered.
 */
package com.galvibex.generatemaster.manager;

public interface DrawPictureListener {
}
