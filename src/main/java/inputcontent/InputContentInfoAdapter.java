/*
 * Adapts the platform InputContentInfo to ContentInfoHolder, forwarding each call unchanged to the
 * wrapped object. One constructor wraps an existing info cast from Object and throws
 * ClassCastException for anything else; the other builds one from a content URI, a description and
 * a link URI. InputContentInfo exists from API 25, the level ContentInputConnection checks before
 * wrapping.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoAdapter implements ContentInfoHolder {
    public final InputContentInfo info;

    public InputContentInfoAdapter(final Object inputContentInfo) {
        info = (InputContentInfo) inputContentInfo;
    }

    public InputContentInfoAdapter(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
        info = new InputContentInfo(uri, clipDescription, uri2);
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public final Object getInputContentInfo() {
        return info;
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }
}
