/*
 * Rebuilds objects of thirty different parcelable types from a Parcel, and the integer chosen at
 * construction decides which type. Both createFromParcel and newArray switch on that same value,
 * so one instance always produces objects and arrays of one matching type. Values 0 through 28
 * each pick their own type, and every other value, negatives included, falls to the last type.
 * Most branches pass the whole parcel to the target type's constructor, a few read the fields
 * themselves, and one rebuilds a compat media description from the platform MediaDescription.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.i_2;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import coil.size.OriginalSize;
import coil.size.PixelSize;

import com.google.android.exoplayer2.container.CreationTime;
import com.google.android.exoplayer2.container.Mp4LocationData;
import com.google.android.exoplayer2.container.XmpData;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * No range check is done here, so a value outside 0 to 28 is accepted and later reaches the
     * default branch of both methods.
     */
    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Parcel reads are positional, so each branch must read values in exactly the order and count
     * they were written; a wrong branch would consume the wrong bytes and misread everything after
     * them.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // A branch that passes the whole parcel leaves all reading to that type's
                // constructor, including how many values it consumes.
                return new MediaBrowserCompat$MediaItem(parcel);
            }
            case 1: {
                // The platform creator does the raw reading first; if it returns null, this branch
                // returns null instead of a compat object.
                Object mediaDescriptionObj = MediaDescription.CREATOR.createFromParcel(parcel);
                if (mediaDescriptionObj != null) {
                    MediaDescription mediaDescription = (MediaDescription) mediaDescriptionObj;
                    // These seven values, plus mediaUri worked out below, become the eight
                    // constructor arguments at the end of this branch.
                    String mediaId = m_2.g(mediaDescription);
                    CharSequence title = m_2.i(mediaDescription);
                    CharSequence subtitle = m_2.h(mediaDescription);
                    CharSequence description = m_2.c(mediaDescription);
                    Bitmap iconBitmap = m_2.e(mediaDescription);
                    Uri iconUri = m_2.f(mediaDescription);
                    Bundle extras = m_2.d(mediaDescription);
                    if (extras != null) {
                        i_2.a(extras);
                        // Forces unparcelling so that a broken bundle is dropped here.
                        try {
                            extras.isEmpty();
                        } catch (BadParcelableException e) {
                            extras = null;
                        }
                    }
                    // When extras is null, whether none arrived or the probe above failed, the
                    // embedded URI lookup is skipped and mediaUri starts as null.
                    Uri mediaUri = extras == null ? null : (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    if (mediaUri != null) {
                        // If the bundle holds only the URI key and the null-flag key, it carried
                        // nothing else, so extras is dropped. For example, keys {MEDIA_URI,
                        // NULL_BUNDLE_FLAG} give size 2 and null extras, while a third key keeps
                        // the bundle with both helper keys removed.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // The fallback runs only when extras held no URI, so a URI stored in the
                    // bundle takes precedence over the one read through n_2.a.
                    if (mediaUri == null) {
                        mediaUri = n_2.a(mediaDescription);
                    }
                    MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, mediaUri);
                    // Keeps a reference to the source platform object on the compat instance.
                    compat.i = mediaDescription;
                    return compat;
                }
                return null;
            }
            case 2: {
                return new MediaMetadataCompat(parcel);
            }
            case 3: {
                // The int is read first and then the float, and both go straight to the
                // constructor in that order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            }
            case 4: {
                return new ResultReceiver(parcel);
            }
            case 5: {
                return new ActivityResult(parcel);
            }
            case 6: {
                // The Kotlin checks throw if the parcel or the first parcelable read is null. The
                // Intent read next may be null and is passed on as is.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(intentSender);
                // Java evaluates constructor arguments left to right, so the two ints are read
                // after the Intent, which matches their position in the parcel.
                return new IntentSenderRequest((IntentSender) intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 7: {
                return new ParcelImpl(parcel);
            }
            case 8: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read and thrown away only to move the parcel forward. The branch
                // always returns the shared OriginalSize.a instance rather than a new object.
                parcel.readInt();
                return OriginalSize.a;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Because arguments are evaluated left to right, the first int read becomes the
                // first constructor argument.
                return new PixelSize(parcel.readInt(), parcel.readInt());
            }
            case 10: {
                return new CreationTime(parcel);
            }
            case 11: {
                return new Mp4LocationData(parcel);
            }
            case 12: {
                return new XmpData(parcel);
            }
            case 13: {
                return new DrmInitData(parcel);
            }
            case 14: {
                return new Metadata(parcel);
            }
            case 15: {
                String readString = parcel.readString();
                // Calling getClass() throws NullPointerException when the parcel held a null
                // string, so null never reaches AppInfoTable. The string is read before the int,
                // even though the constructor takes the int first.
                readString.getClass();
                return new AppInfoTable(parcel.readInt(), readString);
            }
            case 16: {
                return new EventMessage(parcel);
            }
            case 17: {
                return new PictureFrame(parcel);
            }
            case 18: {
                return new VorbisComment(parcel);
            }
            case 19: {
                return new IcyHeaders(parcel);
            }
            case 20: {
                return new IcyInfo(parcel);
            }
            case 21: {
                return new ApicFrame(parcel);
            }
            case 22: {
                return new BinaryFrame(parcel);
            }
            case 23: {
                return new ChapterFrame(parcel);
            }
            case 24: {
                return new ChapterTocFrame(parcel);
            }
            case 25: {
                return new CommentFrame(parcel);
            }
            case 26: {
                return new GeobFrame(parcel);
            }
            case 27: {
                return new InternalFrame(parcel);
            }
            case 28: {
                return new MlltFrame(parcel);
            }
            // Any selector outside 0 to 28 lands here, so an unexpected value produces a PrivFrame
            // instead of an error.
            default: {
                return new PrivFrame(parcel);
            }
        }
    }

    /**
     * Returns a typed array of the requested length with every slot null. Each branch names the
     * same class as the matching branch of createFromParcel, so objects built there fit this
     * array's element type. A negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0: {
                return new MediaBrowserCompat$MediaItem[size];
            }
            case 1: {
                return new MediaDescriptionCompat[size];
            }
            case 2: {
                return new MediaMetadataCompat[size];
            }
            case 3: {
                return new RatingCompat[size];
            }
            case 4: {
                return new ResultReceiver[size];
            }
            case 5: {
                return new ActivityResult[size];
            }
            case 6: {
                return new IntentSenderRequest[size];
            }
            case 7: {
                return new ParcelImpl[size];
            }
            case 8: {
                return new OriginalSize[size];
            }
            case 9: {
                return new PixelSize[size];
            }
            case 10: {
                return new CreationTime[size];
            }
            case 11: {
                return new Mp4LocationData[size];
            }
            case 12: {
                return new XmpData[size];
            }
            case 13: {
                return new DrmInitData[size];
            }
            case 14: {
                return new Metadata[size];
            }
            case 15: {
                return new AppInfoTable[size];
            }
            case 16: {
                return new EventMessage[size];
            }
            case 17: {
                return new PictureFrame[size];
            }
            case 18: {
                return new VorbisComment[size];
            }
            case 19: {
                return new IcyHeaders[size];
            }
            case 20: {
                return new IcyInfo[size];
            }
            case 21: {
                return new ApicFrame[size];
            }
            case 22: {
                return new BinaryFrame[size];
            }
            case 23: {
                return new ChapterFrame[size];
            }
            case 24: {
                return new ChapterTocFrame[size];
            }
            case 25: {
                return new CommentFrame[size];
            }
            case 26: {
                return new GeobFrame[size];
            }
            case 27: {
                return new InternalFrame[size];
            }
            case 28: {
                return new MlltFrame[size];
            }
            // Matches the default of createFromParcel, so out-of-range selectors give PrivFrame
            // arrays there too.
            default: {
                return new PrivFrame[size];
            }
        }
    }
}
