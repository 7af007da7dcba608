/*
 * Scan-completion listener that ignores the scanned path and Uri, so the scan result triggers no
 * further action.
 */
package com.galvibex.generatemaster.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
    }
}
