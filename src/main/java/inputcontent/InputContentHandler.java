/*
 * Serves several callback interfaces with one class: each method casts the stored target to the
 * type it needs, so an instance works only for the callback it was built for, and invoke also
 * picks its listener call by type. The commit path turns input-method content into a ClipData
 * payload for the target View, requesting read permission first when flagged. Other methods
 * forward an error, query a drag handle, set frame timing from a display, map a time to a sample
 * index and dispatch to a c2_2 listener.
 */
package inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.View;

import androidx.core.view.d1_2;
import androidx.core.view.h_2;
import androidx.core.view.i_2;

import com.google.android.exoplayer2.c2_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.i1_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.q_2;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import common.Callback;
import common.Diagnostics;
import common.ListenerEvent;
import common.Numbers;

import content.ContentGroup;

import events.ErrorListener;

import frames.FrameInfo;
import frames.FrameTiming;

import inputmethod.CommitContentListener;

import java.util.List;

import okhttp3.internal.Util;
import okhttp3.k_2;
import okhttp3.y_2;
import okhttp3.z_2;

import seeking.StreamInfo;
import seeking.TimeMapper;

import state.StateSnapshot;

public final class InputContentHandler implements coil.c_2, ListenerEvent, Callback, TimeMapper, CommitContentListener, y_2 {
    /**
     * Chooses which c2_2 call invoke makes; the other methods ignore it.
     */
    public final int type;

    /**
     * Cast anew in each method; a target of the wrong type throws ClassCastException in that
     * method.
     */
    public final Object target;

    public InputContentHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Returns true when the content was taken: a failed permission request returns false at once,
     * otherwise the result of d1_2.i decides.
     */
    public final boolean commitContent(android.support.v4.media.session.g_2 contentInfoWrapper, int flags, Bundle extras) {
        View instance = (View)target;

        int sdkInt = Build.VERSION.SDK_INT;
        boolean ret;

        // Flag 1 asks for read permission on the content before it is handed on.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoHolder)contentInfoWrapper.b).requestPermission();
            }
            catch (final Exception ex) {
                ret = false;
                return ret;
            }

            // A new Bundle copies the caller's extras, so the caller's own bundle is not changed
            // by the added entry.
            Parcelable info = (Parcelable)((ContentInfoHolder)contentInfoWrapper.b).getInputContentInfo();
            Bundle bundle;
            if (extras == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(extras);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            extras = bundle;
        }

        h_2 contentInfo;

        // One item carrying only the content URI, described by the content's ClipDescription.
        ClipData clipData = new ClipData(((ContentInfoHolder)contentInfoWrapper.b).getDescription(), new ClipData.Item(((ContentInfoHolder)contentInfoWrapper.b).getContentUri()));

        // API 31 and up use the g_2 builder and older levels i_2; both get the clip and the source
        // value 2.
        if (sdkInt >= 31) {
            contentInfo = (new androidx.core.view.g_2(clipData, 2));
        } else {
            contentInfo = (new i_2(clipData, 2));
        }
        contentInfo.e(((ContentInfoHolder)contentInfoWrapper.b).getLinkUri());
        contentInfo.c(extras);

        // True only when d1_2.i hands back null for the view and the built payload.
        ret = d1_2.i(instance, contentInfo.b()) == null;
        return ret;
    }

    @Override
    public final void accept(final Object obj) {
        // The target is the exception, and the listener passed in receives it.
        Exception exception = (Exception)target;
        ((ErrorListener)obj).onError(exception);
    }

    @Override
    public final boolean b(View view) {
        // The answer comes from the drag handle's c(); the view argument is not read.
        BottomSheetDragHandleView handle = (BottomSheetDragHandleView)target;
        int id = BottomSheetDragHandleView.j;
        return handle.c();
    }

    public final void onDisplayChanged(Display display) {
        FrameTiming instance = (FrameTiming)this.target;

        instance.getClass();
        if (display != null) {
            // The interval is one second over the refresh rate and the offset 80% of it. Example:
            // 60 Hz gives 16666666 ns and 13333332 ns.
            instance.refreshIntervalNs = (long)(1E09 / display.getRefreshRate());
            instance.refreshOffsetNs = instance.refreshIntervalNs * 80L / 100L;
        } else {
            // With no display, both fields take the same fixed constant.
            Diagnostics.warn();
            instance.refreshIntervalNs = -9223372036854775807L;
            instance.refreshOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final z_2 create(final k_2 call) {
        return Util.b((z_2)target, call);
    }

    @Override
    public final long g(long timeUs) {
        StreamInfo instance = (StreamInfo)target;
        // Converts microseconds to a sample index, multiplying before dividing to keep precision,
        // then clamps to 0 through totalSamples - 1. Example: 500000 us at 44100 Hz gives 22050.
        return Numbers.clamp(timeUs * instance.sampleRate / 1000000L, 0L, instance.totalSamples - 1L);
    }

    @Override
    public final void invoke(final Object obj) {
        int kind = this.type;

        Object value = this.target;

        switch (kind) {
            // Any type outside 2 to 8, including 0 and 1, reports FrameInfo through G.
            default:
                ((c2_2)obj).G((FrameInfo)value);
                break;
            case 8:
                ((c2_2)obj).f((ContentGroup)value);
                break;
            case 7:
                ((c2_2)obj).B((q_2)value);
                break;
            case 6:
                ((c2_2)obj).t((List)value);
                break;
            case 5:
                ((c2_2)obj).I((Metadata)value);
                break;
            case 4:
                ((c2_2)obj).D(((d0_2)value).a.N);
                break;
            case 3: {
                int ignored = g0_2.j0;
                ((c2_2)obj).b((StateSnapshot)value);
                break;
            }
            case 2: {
                int ignored = g0_2.j0;
                ((c2_2)obj).D((i1_2)value);
                break;
            }
        }
    }
}
