/*
 * Wraps an InputConnection so committed content goes first to an InputContentHandler; the wrapped
 * connection sees the commit only when the handler returns false.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final InputContentHandler callback;

    public ContentInputConnection(final InputConnection inputConnection, final InputContentHandler callback) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap the wrapped
        // connection.
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(final InputContentInfo inputContentInfo, final int flags, final Bundle bundle) {
        android.support.v4.media.session.g_2 contentInfo;
        // The info is adapted only from API 25, where InputContentInfo exists; otherwise the
        // handler receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfo = new android.support.v4.media.session.g_2(new InputContentInfoAdapter(inputContentInfo), 10);
        } else {
            contentInfo = null;
        }
        if (callback.commitContent(contentInfo, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
