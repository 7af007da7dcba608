/*
 * Standalone helpers that share no state except the two reflection caches used by isTagEnabled.
 * They cover coroutine context lookups and undispatched starts, image request size and fetcher
 * checks, converting player objects to and from Bundles, locating a zip's central directory,
 * validating an audio frame header, joining ConstraintLayout widgets into axis groups, tinting the
 * end icon of a text input field, clearing Markdown span callbacks, and checking a permission
 * together with its app op. No helper relies on another having been called first, except that
 * isValidFrame calls GetFrameSizeBytes.
 */
@file:JvmName("LibraryInternals")
/*
 * Library internals that the minified build merged into the app's AppUtils.kt (coroutines, Coil,
 * ExoPlayer, zip, ConstraintLayout, material and Markwon helpers), split out of it unchanged.
 */
package app.util

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.os.Trace
import android.provider.Settings
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.emoji2.text.e0_2
import androidx.emoji2.text.w_2
import androidx.fragment.app.s0_2
import androidx.recyclerview.widget.p0_2

import coil.size.Precision
import coil.target.ImageViewTarget

import com.google.android.exoplayer2.j_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.galvibex.generatemaster.MasterApp
import com.galvibex.generatemaster.activity.ResponseConsumer
import com.galvibex.generatemaster.bean.UserDataBean
import com.galvibex.generatemaster.bean.UserLoginBean
import com.galvibex.generatemaster.ext.AuthResultConsumer
import com.galvibex.generatemaster.httpnet.ApiHelper
import com.galvibex.generatemaster.utils.AppUtils as UtilsAppUtils

import d5.t_2

import h5.h0_2
import h5.x_2

import io.noties.markwon.R

import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.zip.ZipException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.j0_2
import kotlinx.coroutines.internal.n_2
import kotlinx.coroutines.m_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.u_2

import o2.c_2

import p3.r_2

import t1.k_2


val NO_DECISION = w_2("NO_DECISION", 2)


/**
 * Locked on the file's class, so two threads can't interleave the check and the write. The write
 * happens only when neither c_2.f key check is true and context is non-null. Any throwable from
 * building or storing the value is swallowed, so callers get no failure signal.
 */
@Synchronized
fun saveUmidToken(context: Context?, token: String?) {
    if (!c_2.f("xxxwww_v2") && !c_2.f("umidtk") && context != null) {
        try {
            val encryptedToken = f3.a_2.g(f3.a_2.f(), token)
            // The map holds one entry, keyed "umidtk", and is handed to o2.f_2.c under the
            // "xxxwww_v2" name.
            val map = HashMap<String, String>()
            map["umidtk"] = encryptedToken
            o2.f_2.c(context, "xxxwww_v2", map)
        } catch (e: Throwable) {
            // ignored
        }
    }
}

/**
 * Big-endian bytes of the given value.
 */
fun intToBytes(value: Int): ByteArray {
    val bytes = ByteArray(4)
    // Each `% 256` keeps a value congruent to the byte mod 256, and toByte keeps the low 8 bits,
    // so negative inputs still come out right. For example, 16909060 gives 4, then 66051 % 256 =
    // 3, then 258 % 256 = 2, then 1, which makes [1, 2, 3, 4].
    bytes[3] = (value % 256).toByte()
    var rest = value shr 8
    bytes[2] = (rest % 256).toByte()
    rest = rest shr 8
    bytes[1] = (rest % 256).toByte()
    bytes[0] = ((rest shr 8) % 256).toByte()
    return bytes
}

/**
 * Re-tints the button's drawable for the combined drawable state of the [TextInputLayout] and the
 * [com.google.android.material.internal.CheckableImageButton].
 */
fun tintEndIconButton(
    textInputLayout: TextInputLayout,
    endIconButton: CheckableImageButton,
    colorStateList: ColorStateList?
) {
    var tintedDrawable: Drawable? = endIconButton.drawable
    val endIconButtonDrawable = endIconButton.drawable
    // Nothing changes when the button has no drawable or when the list is null or not stateful.
    // The stateful case needs a state to pick a single color from.
    if (endIconButtonDrawable != null && colorStateList != null && colorStateList.isStateful) {
        val currentStates: IntArray = textInputLayout.drawableState
        val layoutParamStates: IntArray = endIconButton.getDrawableState()
        // The layout's states come first and the button's states are appended after them.
        // getColorForState matches against the union of both, so a state on either view can select
        // the color.
        val mergedStates = currentStates.copyOf(currentStates.size + layoutParamStates.size)
        layoutParamStates.copyInto(destination = mergedStates, destinationOffset = currentStates.size)
        val newStateColor: Int = colorStateList.getColorForState(mergedStates, colorStateList.defaultColor)
        // The drawable is mutated before tinting so that other drawables sharing its constant
        // state keep their tint.
        tintedDrawable = tintedDrawable!!.mutate()
        d0.a_2.h(
            tintedDrawable,
            ColorStateList.valueOf(newStateColor)
        )
        endIconButton.setImageDrawable(tintedDrawable)
    }
}


/**
 * Applies the tint list and tint mode to the drawable of the icon view.
 */
@SuppressLint("RestrictedApi")
fun applyIconTint(
    textInputLayout: TextInputLayout, iconView: CheckableImageButton, iconTintList: ColorStateList?,
    iconTintMode: PorterDuff.Mode?
) {
    var icon = iconView.drawable
    if (icon != null) {
        // The drawable is mutated even when no tint applies. That is why the identity check at the
        // end may still need to set the new instance.
        icon = icon.mutate()
        if (iconTintList != null && iconTintList.isStateful) {
            val currentStates: IntArray = textInputLayout.getDrawableState()
            val layoutParamStates: IntArray = iconView.getDrawableState()
            val mergedStates: IntArray = Arrays.copyOf(currentStates, currentStates.size + layoutParamStates.size)
            layoutParamStates.copyInto(destination = mergedStates, destinationOffset = currentStates.size)
            val newStateColor: Int =
                iconTintList.getColorForState(mergedStates, iconTintList.getDefaultColor())
            d0.a_2.h(
                icon,
                ColorStateList.valueOf(newStateColor)
            )
        } else {
            // A non-stateful or null list is passed through as is, so a null list hands null to
            // d0.a_2.h.
            d0.a_2.h(icon, iconTintList)
        }
        if (iconTintMode != null) {
            d0.a_2.i(
                icon,
                iconTintMode
            )
        }
    }
    // mutate may return the same instance. In that case the view already shows it, and setting it
    // again is skipped.
    if (iconView.getDrawable() !== icon) {
        iconView.setImageDrawable(icon)
    }
}

/**
 * With only a long-click listener, the icon is focusable, long-clickable and important for
 * accessibility, but not clickable or pressable. With neither a click listener nor a long-click
 * listener, it is hidden from accessibility and not focusable.
 */
fun setupClickability(iconView: CheckableImageButton, iconOnLongClickListener: View.OnLongClickListener?) {
    val isClickable: Boolean = iconView.hasOnClickListeners()
    val isLongClickable: Boolean = iconOnLongClickListener != null
    val shouldBeVisibleForA11y: Boolean = isClickable || isLongClickable
    iconView.setFocusable(shouldBeVisibleForA11y)
    iconView.setClickable(isClickable)
    iconView.setPressable(isClickable)
    iconView.setLongClickable(isLongClickable)
    iconView.setImportantForAccessibility(
        if (shouldBeVisibleForA11y) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    )
}

/**
 * An axis counts as unresolved when its behaviour is neither FIXED nor WRAP_CONTENT, and is not a
 * MATCH_PARENT whose parent axis is fixed. The result is true unless both axes are unresolved. For
 * example, width MATCH_CONSTRAINT with height FIXED gives true, while width and height both
 * MATCH_CONSTRAINT gives false.
 */
fun isDimensionUnresolved(
    horizontalDimensionBehaviour: ConstraintWidget.DimensionBehaviour?,
    verticalDimensionBehaviour: ConstraintWidget.DimensionBehaviour?,
    width: ConstraintWidget.DimensionBehaviour?,
    height: ConstraintWidget.DimensionBehaviour?
): Boolean {
    val horizontalDimensionUnresolved =
        (width != ConstraintWidget.DimensionBehaviour.FIXED &&
                width != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                (width != ConstraintWidget.DimensionBehaviour.MATCH_PARENT ||
                        horizontalDimensionBehaviour == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT))
    val verticalDimensionUnresolved =
        (height != ConstraintWidget.DimensionBehaviour.FIXED && height != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && (height != ConstraintWidget.DimensionBehaviour.MATCH_PARENT || verticalDimensionBehaviour == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT))
    return !horizontalDimensionUnresolved || !verticalDimensionUnresolved
}

/**
 * Trace.isEnabled is tried only while no reflected method is cached. On devices where it is
 * missing, the linkage error drops through to reflection. Once reflection has cached the method,
 * every later call goes straight to reflection.
 */
fun isTagEnabled(): Boolean {
    try {
        if (isTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (e: NoSuchMethodError) {
        // fall back to reflection
    } catch (e: NoClassDefFoundError) {
        // fall back to reflection
    }
    try {
        if (isTagEnabledMethod == null) {
            // The tag constant and the method are looked up together, so the cached method is
            // always invoked with the tag that was read alongside it.
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java
                .getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // An exception thrown inside isTagEnabled is rethrown as is when it is a RuntimeException,
        // and wrapped otherwise. Lookup failures such as a missing field fall through and return
        // false.
        if (e is InvocationTargetException) {
            val cause: Throwable? = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }
    return false
}

/**
 * A process-wide cache filled on the first reflective call. It is not synchronized, so concurrent
 * first calls may each do the lookup.
 */
var isTagEnabledMethod: Method? = null
var traceTagApp: Long = 0


/**
 * Drops the drawable callbacks of the spans in the TextView's text.
 */
fun clearMarkwonSpans(textView: TextView) {
    // The tag acts as a marker. When it is absent, nothing was registered for this text and no
    // spans are touched.
    val `val`: Any? = textView.getTag(R.id.markwon_drawables_scheduler_last_text_hashcode)
    if (`val` == null) {
        return
    }
    // clear
    textView.setTag(R.id.markwon_drawables_scheduler_last_text_hashcode, null)
    val spans: Array<b7.a_2>? = getMarkwonSpans(textView)
    if (spans != null && spans.size > 0) {
        for (span: b7.a_2 in spans) {
            span.b.c(null)
        }
    }
}

/**
 * Returns the spans of the TextView's text, or null when the text is empty or not spanned.
 */
fun getMarkwonSpans(view: TextView): Array<b7.a_2>? {
    val text: CharSequence? = view.getText()
    // Null text is treated as length 0 and returns null, the same as empty or unspanned text.
    val length: Int = if (text != null) text.length else 0
    if (length != 0 && text is Spanned) {
        return text.getSpans(0, length, b7.a_2::class.java)
    }
    return null
}

/**
 * Removing a key from a single element leaves either nothing, when the key matches, or the element
 * unchanged.
 */
fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

fun ensureJob(coroutineContext: CoroutineContext): kotlinx.coroutines.internal.b_2 {
    // When the context has no element under s0_2.m, o0_2(null) is added before wrapping, so the
    // scope's context gains an entry for that key.
    val currentContext = if (coroutineContext[s0_2.m] == null) coroutineContext + o0_2(null) else coroutineContext
    return kotlinx.coroutines.internal.b_2(currentContext)
}

/**
 * Runs the block immediately on the caller's thread. A throw from onCompletion becomes an m_2
 * holding the exception with false, and a suspension is passed back as COROUTINE_SUSPENDED.
 * Otherwise the result goes through completion.w, and the returned state decides the outcome:
 * u_2.d also reports suspension, an m_2 rethrows its exception, a j0_2 is unwrapped to its field
 * a, and anything else is returned as is.
 */
fun runUndispatched(completion: n_2, block: n_2, onCompletion: (n_2, n_2) -> Any?): Any? {
    val result: Any? = try {
        onCompletion.invoke(block, completion)
    } catch (e: Throwable) {
        m_2(e, false)
    }
    val result1 = CoroutineSingletons.COROUTINE_SUSPENDED
    if (result === result1) {
        return result1
    }
    val state: Any? = completion.w(result)
    return if (state === u_2.d) {
        result1
    } else if (state is m_2) {
        throw state.a
    } else {
        (state as? j0_2)?.a ?: state
    }
}


/**
 * Keeps the input's iteration order and size, with one Bundle per element.
 */
fun toBundles(players: Collection<j_2>): ArrayList<Bundle> {
    val result = ArrayList<Bundle>(players.size)
    for (element in players) {
        result.add(element.toBundle())
    }
    return result
}

fun toImmutableBundles(
    creator: com.google.android.exoplayer2.i_2,
    bundles: ArrayList<Any>): ImmutableList<Any> {
    val immutableListBuilder: ImmutableList.Builder<Any> =
        ImmutableList.builder()
    // Every element must be a Bundle, or the cast throws ClassCastException. Each one is rebuilt
    // through creator.d in the same order.
    for (i in 0 until bundles.size) {
        immutableListBuilder.add(creator.d(bundles.get(i) as Bundle))
    }
    return immutableListBuilder.build()
}

fun getElementIfKey(
    element: CoroutineContext.Element,
    key: CoroutineContext.Key<*>,
): CoroutineContext.Element? {
    return if (element.key == key) element else null
}

/**
 * EXACT and INEXACT decide directly. AUTOMATIC returns true when the size source is an f_2 bound
 * to the same ImageView as the ImageViewTarget. Failing that, it returns true only when
 * request.G.b is null and the size source is a coil.size.a_2.
 */
fun isSizeResolved(request: k_2): Boolean {
    return when (request.r) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> {
            val target = request.c
            val scale = request.n
            if (target is u1.a_2) {
                val view = (target as ImageViewTarget).view
                // A view-based size source counts only when it measures the exact view the image
                // is loaded into. A different view falls through to the check below.
                if (view is ImageView && scale is coil.size.f_2 && (scale as coil.size.c_2).a === view) {
                    return true
                }
            }
            request.G.b == null && scale is coil.size.a_2
        }
    }
}

/**
 * Resolution order: an explicit drawable wins. Otherwise a null resId falls back to default, resId
 * 0 means no drawable at all, and any other id is loaded through u_2.m with request.a.
 */
fun resolveDrawable(request: k_2, drawable: Drawable?, @DrawableRes resId: Int?, default: Drawable?): Drawable? {
    return drawable
        ?: if (resId == null) {
            default
        } else if (resId == 0) {
            null
        } else {
            u_2.m(request.a, resId)
        }
}

/**
 * Despite their names, left and top act as the far corner of a rectangle anchored at (0, 0). For
 * example, x=1, y=1, left=4, top=5 gives corner distances of about 1.41, 3.16, 5 and 4.12, so the
 * result is 5.
 */
fun maxDistanceToCorner(x: Float, y: Float, left: Float, top: Float): Float {
    val xMin = 0f
    val yMin = 0f
    val distances = arrayOf(
        distanceToCorner(x, y, xMin, yMin),
        distanceToCorner(x, y, left, yMin),
        distanceToCorner(x, y, left, top),
        distanceToCorner(x, y, xMin, top)
    )
    var maxDistance = distances[0]
    for (distance in distances) {
        if (distance > maxDistance) {
            maxDistance = distance
        }
    }
    return maxDistance
}

private fun distanceToCorner(x: Float, y: Float, cornerX: Float, cornerY: Float): Float {
    return Math.hypot((cornerX - x).toDouble(), (cornerY - y).toDouble()).toFloat()
}

fun getFetcherFor(
    request: k_2,
    data: Any
): coil.fetch.f_2? {
    // A request with no fetcher pair returns null. With a pair, the data's runtime class must be
    // assignable to the registered type; for example, a String type with Uri data throws
    // IllegalStateException.
    val fetcherFactoryPair = request.h ?: return null
    val fetcherFactory = fetcherFactoryPair.component1() as coil.fetch.f_2
    val fetcherFactoryType = fetcherFactoryPair.component2() as Class<*>
    if (!fetcherFactoryType.isAssignableFrom(data::class.java)) {
        throw IllegalStateException(
            "${fetcherFactory::class.java.name} cannot handle data with type" +
                    " ${data::class.java.name}."
        )
    }
    return fetcherFactory
}


@Throws(IOException::class)
fun RandomAccessFile.findEndOfCentralDirectory(): e0_2 {
    val eocdr = e0_2()
    // start of EOContrCDir is 22 bytes before end of file
    var pos = this.length() - 22
    if (pos < 0) {
        throw ZipException("File too short to be a zip file: " + this.length())
    }
    // The backward scan covers at most 65536 positions, enough to pass the longest trailing
    // comment a zip allows. Files shorter than that are scanned down to offset 0.
    val minPos = if ((pos - 65536) >= 0) pos - 65536 else 0
    // Zip stores the signature little-endian, while RandomAccessFile.readInt reads big-endian. The
    // constant is therefore byte-reversed once, and each read can be compared directly.
    val eocdrStartSignature = Integer.reverseBytes(101010256)

    do {
        this.seek(pos)
        if (this.readInt() == eocdrStartSignature) {
            // These four skips pass the two disk numbers and the two entry counts. The next two
            // reads are the central directory size, stored in b, then its offset, stored in a.
            // Both are byte-reversed and masked to unsigned 32-bit values.
            this.skipBytes(2)
            this.skipBytes(2)
            this.skipBytes(2)
            this.skipBytes(2)
            eocdr.b = Integer.reverseBytes(this.readInt()).toLong() and 0x00000000FFFFFFFFL
            eocdr.a = Integer.reverseBytes(this.readInt()).toLong() and 0x00000000FFFFFFFFL
            return eocdr
        }
        pos--
    } while (pos >= minPos)
    throw ZipException("End Of Central Directory signature not found")
}

/**
 * Block size in samples for the given block size key, reading the extra bytes when needed.
 */
fun GetFrameSizeBytes(blockSizeKey: Int, header: x_2): Int {
    // Key 4 gives 576 shl 2 = 2304, and key 10 gives 256 shl 2 = 1024. Keys 6 and 7 take the
    // following header value plus one, from w and B respectively. Key 0 and any key outside 1 to
    // 15 return -1, which isValidFrame rejects.
    return when (blockSizeKey) {
        1 -> 192
        in 2..5 -> 576 shl (blockSizeKey - 2)
        6 -> header.w() + 1
        7 -> header.B() + 1
        in 8..15 -> 256 shl (blockSizeKey - 8)
        else -> -1
    }
}

fun checkPermissionGranted(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    // packageName starts as context.packageName, so the uid lookup below runs only when that is
    // null. An empty package list for the uid counts as denied.
    var packageName: String? = context.packageName
    // A plain permission denial returns PERMISSION_DENIED (-1) at once. A permission with no app
    // op returns GRANTED without checking any op.
    val result = context.checkPermission(permission, pid, uid)
    if (result == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }

    val permissionToOp = y.g_2.d(permission) ?: return PackageManager.PERMISSION_GRANTED

    if (packageName == null) {
        val pkgs = context.packageManager.getPackagesForUid(uid)
        if (pkgs == null || pkgs.isEmpty()) {
            return PackageManager.PERMISSION_DENIED
        }
        packageName = pkgs[0]
    }

    // uid is Process.myUid(), so the first branch is chosen whenever packageName still equals
    // context.packageName. On Q and later it checks the calling uid first, and checks the second
    // op only when the first is allowed.
    val opMode = if (Process.myUid() == uid && Objects.equals(context.packageName, packageName)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val mgr = y.h_2.c(context)
            var mode: Int = y.h_2.a(
                mgr,
                permissionToOp, Binder.getCallingUid(), packageName
            )
            if (mode == AppOpsManager.MODE_ALLOWED) {
                mode = y.h_2.a(
                    mgr,
                    permissionToOp, uid, y.h_2.b(context)
                )
            }
            mode
        } else {
            y.g_2.c(
                y.g_2.a(context, AppOpsManager::class.java),
                permissionToOp, packageName
            )
        }
    } else {
        y.g_2.c(
            y.g_2.a(context, AppOpsManager::class.java),
            permissionToOp, packageName
        )
    }
    // Any op mode other than allowed returns -2, which callers can tell apart from a plain denial
    // (-1).
    if (opMode != AppOpsManager.MODE_ALLOWED) {
        // denied by the app op
        return -2
    }
    return PackageManager.PERMISSION_GRANTED
}

fun summarizeSelection(trackSelection: t_2): p0_2 {
    // One timestamp is used for every track, so all calls to trackSelection.b see the same moment.
    val now = SystemClock.elapsedRealtime()
    val trackCount = trackSelection.length()
    var selectedTrackCount = 0
    for (i in 0 until trackCount) {
        if (trackSelection.b(i, now)) {
            selectedTrackCount++
        }
    }
    return p0_2(1, 0, trackCount, selectedTrackCount)
}

/**
 * A null receiver does nothing. Only IOException is swallowed; other exceptions from close still
 * propagate.
 */
fun f5.j_2?.closeQuietly() {
    if (this != null) {
        try {
            this.close()
        } catch (ignored: IOException) {
            // ignored
        }
    }
}

fun isValidFrame(header: x_2, info: r_2, markedOffset: Int, leastFrame: p3.p_2): Boolean {
    // pos records the buffer position before any field is read. The checksum below covers the
    // bytes from here up to end - 1.
    var pos = header.b

    val h = header.x()
    val type = h ushr 16
    // The upper bits after the low 16 must equal markedOffset exactly, or the frame is rejected
    // without reading further. The lowest bit of that value selects variable block size.
    if (type != markedOffset.toLong()) {
        return false
    }
    val isVariableBlockSize = (type and 1L) == 1L
    val size = (h shr 12 and 0xFL).toInt()
    val miniBlock = (h shr 8 and 0xFL).toInt()
    val book = (h shr 4 and 0xFL).toInt()
    val index = (h shr 1 and 7L).toInt()
    val witness = (h and 1L) == 1L

    // channel assignment, bits per sample and reserved bit
    if ((if (book <= 7) book == info.g - 1 else book <= 10 && info.g == 2)
        && (index == 0 || index == info.i) && !witness
    ) {
        val blockSize = try {
            header.C()
        } catch (e: NumberFormatException) {
            return false
        }
        // For fixed block size, the value read is scaled by info.b. For example, 3 with info.b =
        // 4096 gives 12288. A variable-size value is stored unchanged.
        leastFrame.b = if (!isVariableBlockSize) blockSize * info.b else blockSize

        val frameSize = GetFrameSizeBytes(size, header)
        // A -1 from an invalid key or a size above info.b rejects the frame.
        if (frameSize != -1 && frameSize <= info.b) {
            val sampleRate = info.e
            val isValidSampleRate =
                if (miniBlock == 0) {
                    true
                } else if (miniBlock <= 11) {
                    miniBlock == info.f
                } else if (miniBlock == 12) {
                    header.w() * 1000 == sampleRate
                } else if (miniBlock <= 14) {
                    val value: Int = header.B()
                    (if (miniBlock == 14) value * 10 else value) == sampleRate
                } else {
                    false
                }
            if (isValidSampleRate) {
                val search: Int = header.w()
                // end is the position after every read above, so the loop hashes the whole header
                // up to, but not including, the byte just read into search.
                val end = header.b
                val bytes = header.a
                // CRC-8 of the header bytes before the CRC byte
                var checksum = 0
                while (pos < end - 1) {
                    checksum = h0_2.n[checksum xor (bytes[pos].toInt() and 0xFF)]
                    pos++
                }
                if (search == checksum) {
                    return true
                }
            }
        }
    }
    return false
}


/**
 * A value of 0 for number works on t0. Any other value works on u0 and its anchors, though the
 * child scan below only matches 0 or 1.
 */
fun q.f_2.getAnchorGroup(
    number: Int, result: ArrayList<r.i_2>, group: r.i_2?
): r.i_2? {
    val value = when (number) {
        0 -> t0
        else -> u0
    }

    var anchorGroup: r.i_2? = group

    // When the widget already has an id that differs from the passed group, the group with that id
    // takes over. The passed group is merged into it with c and dropped from result. If no group
    // has that id, the passed group is kept.
    if (value != -1 && (anchorGroup == null || value != anchorGroup.b)) {
        // Search for a group that already has this id
        var i = 0
        while (i < result.size) {
            val resolvedGroup = result[i]
            if (resolvedGroup.b == value) {
                if (anchorGroup != null) {
                    anchorGroup.c(number, resolvedGroup)
                    result.remove(anchorGroup)
                }
                anchorGroup = resolvedGroup
                break
            }
            i++
        }
    } else if (value != -1) {
        return anchorGroup
    }

    if (anchorGroup == null) {
        // A q.m_2 without a group reuses the result group of its first child that has an id on
        // this axis. If no such group exists, a fresh r.i_2 is created and appended.
        if (this is q.m_2) {
            var anchorValue = -1
            var i = 0
            while (i < this.w0) {
                val child = this.v0[i]
                if (number == 0 && child.t0 != -1) {
                    anchorValue = child.t0
                    break
                }
                if (number == 1 && child.u0 != -1) {
                    anchorValue = child.u0
                    break
                }
                i++
            }
            if (anchorValue != -1) {
                for (j in result.indices) {
                    val resultItem: r.i_2 = result[j]
                    if (resultItem.b == anchorValue) {
                        anchorGroup = resultItem
                        break
                    }
                }
            }
        }
        if (anchorGroup == null) {
            anchorGroup = r.i_2(number)
        }
        result.add(anchorGroup)
    }

    val anchorObject = anchorGroup.a
    // Propagation runs only when the widget is newly added, so each widget propagates at most once
    // per group, and the recursive walk ends at widgets already seen.
    val is_added = if (anchorObject.contains(this)) {
        false
    } else {
        anchorObject.add(this)
        true
    }


    if (is_added) {
        if (this is q.k_2) {
            val helper = this
            // A q.k_2 whose z0 is 0 passes axis 1 to y0.c, and any other z0 passes axis 0.
            val barrier_type = if (helper.z0 == 0) 1 else 0
            helper.y0.c(barrier_type, anchorGroup, result)
        }
        val group_id : Int = anchorGroup.b
        if (number == 0) {
            t0 = group_id
            J.c(number, anchorGroup, result)
            L.c(number, anchorGroup, result)
        } else {
            u0 = group_id
            K.c(number, anchorGroup, result)
            N.c(number, anchorGroup, result)
            M.c(number, anchorGroup, result)
        }
        Q.c(number, anchorGroup, result)
    }
    return anchorGroup
}
