/*
 * Gathers unrelated shared pieces behind one abstract base: drag callback hooks (some with no-op
 * defaults, the rest abstract), abstract hooks for updating futures and waiters, render property
 * keys, and static helpers. The helpers register a saved-state handles provider on an owner that
 * is still early in its lifecycle, reject types that cannot be instantiated, and store or read
 * preference strings encrypted with a key derived from the package name. Both preference helpers
 * call derivePackageKey, so the first call fills the static key cache that later calls reuse. The
 * two preference helpers are static synchronized, so they share the class lock.
 */
package app.support;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandleAttacher;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import common.CryptoUtils;
import common.ErrorLogger;
import encoding.TextCodec;
import futures.FutureListener;
import futures.ResolvableFuture;
import futures.Waiter;
import markdown.RenderProperty;
import report.ReportContext;
import savedstate.StateProvider;
import savedstate.StateRegistry;
import savedstate.StateRegistryOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class DragCallback {
    /**
     * Caches the derived 24-character key for the whole process; while it is null or empty,
     * derivePackageKey derives it again.
     */
    public static String cachedPackageKey;

    public static final s0_2 PRIMARY_STATE = new s0_2();

    public static final s0_2 SECONDARY_STATE = new s0_2();

    public static final s0_2 TERTIARY_STATE = new s0_2();

    /**
     * Property keys for rendered list items, headings, links, paragraphs and code blocks; each is
     * identified by its fixed name string.
     */
    public static final RenderProperty LIST_ITEM_TYPE = new RenderProperty("list-item-type");

    public static final RenderProperty BULLET_LIST_ITEM_LEVEL = new RenderProperty("bullet-list-item-level");

    public static final RenderProperty ORDERED_LIST_ITEM_NUMBER = new RenderProperty("ordered-list-item-number");

    public static final RenderProperty HEADING_LEVEL = new RenderProperty("heading-level");

    public static final RenderProperty LINK_DESTINATION = new RenderProperty("link-destination");

    public static final RenderProperty PARAGRAPH_IS_IN_TIGHT_LIST = new RenderProperty("paragraph-is-in-tight-list");

    public static final RenderProperty CODE_BLOCK_INFO = new RenderProperty("code-block-info");

    public DragCallback(int flags) {}

    public DragCallback(Object source) {}

    /**
     * Precondition: the lifecycle must be INITIALIZED or CREATED, otherwise
     * IllegalArgumentException is thrown before anything is registered.
     */
    public static final void enableSavedStateHandles(StateRegistryOwner owner) {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (state != Lifecycle.State.INITIALIZED && state != Lifecycle.State.CREATED) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        StateRegistry registry = owner.getStateRegistry();
        // Look for an already registered handles provider
        StateProvider provider = null;
        // The scan stops at the first component under the provider key; when one is found nothing
        // is added, so repeated calls do not register a second provider or observer.
        Iterator iterator = registry.components.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            StateProvider value = (StateProvider) entry.getValue();
            if (Objects.equals(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                provider = value;
                break;
            }
        }
        if (provider == null) {
            // The owner must also implement ViewModelStoreOwner, or this cast throws
            // ClassCastException.
            SavedStateHandlesProvider handlesProvider = new SavedStateHandlesProvider(owner.getStateRegistry(), (ViewModelStoreOwner) owner);
            owner.getStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handlesProvider);
            owner.getLifecycle().addObserver(new SavedStateHandleAttacher(handlesProvider));
        }
    }

    /**
     * Interfaces also carry the abstract modifier, so the interface check runs first to give them
     * the interface message.
     */
    public static void checkInstantiable(Class type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: "
                    .concat(type.getName()));
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: "
                    .concat(type.getName()));
        }
    }

    /**
     * Failures are logged rather than thrown, so callers cannot tell whether the write happened.
     */
    public static synchronized void putEncryptedString(Context context, ReportContext logger, String key, String value) {
        try {
            String packageKey = derivePackageKey(context);
            String encryptedValue = null;
            try {
                // A null value makes getBytes throw inside this inner try, leaving encryptedValue
                // null; the bytes use the platform default charset.
                encryptedValue = TextCodec.encode(CryptoUtils.encrypt(packageKey, key, value.getBytes()));
            } catch (Exception unused) {}
            // Only a non-empty input that produced no ciphertext is reported; even then the null
            // result is still written, and putString with null removes the key.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encryptedValue)) {
                CryptoUtils.reportError(logger, "cp", "TriDesDecryptError", key);
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, encryptedValue).apply();
        } catch (Throwable e_2) {
            ErrorLogger.log(e_2);
        }
    }

    public static String derivePackageKey(Context context) {
        String packageName = "";
        // Example: package "com.ex.app" (10 chars) plus the zero padding, cut to 24, gives
        // "com.ex.app" followed by 14 zeros; names of 24 or more chars are truncated to their
        // first 24. If getPackageName throws, the empty name is padded the same way.
        if (TextUtils.isEmpty(cachedPackageKey)) {
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Throwable th) {
                ErrorLogger.log(th);
            }
            // Pad the package name with zeros and cut it to a 24-character key
            cachedPackageKey = (packageName + "0000000000000000000000000000").substring(0, 24);
        }
        return cachedPackageKey;
    }

    /**
     * Returns defaultValue when nothing is stored, and null when decryption fails.
     */
    public static synchronized String getDecryptedString(Context context, ReportContext logger, String key, String defaultValue) {
        // Holds the decrypted text; it stays null when decryption fails, when the stored value is
        // empty, or when an exception is caught.
        String defaultValue2 = null;
        try {
            String string = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
            // Only a missing key yields defaultValue; a stored empty string skips decryption and
            // returns null without any report.
            if (string == null) {
                return defaultValue;
            }
            if (!TextUtils.isEmpty(string)) {
                String packageKey = derivePackageKey(context);
                try {
                    byte[] bs = CryptoUtils.decrypt(packageKey, key, TextCodec.decode(string));
                    defaultValue2 = new String(bs);
                } catch (Exception unused) {
                }
            }
            // The report carries both the key and the stored encoded text, joined by a comma.
            if (!TextUtils.isEmpty(string) && TextUtils.isEmpty(defaultValue2)) {
                CryptoUtils.reportError(logger, "cp", "TriDesEncryptError", String.format("%s,%s", key, string));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return defaultValue2;
    }

    /**
     * Defaults: unsupported, and zero horizontal and vertical drag ranges, unless a subclass
     * overrides them.
     */
    public boolean isSupported() {
        return false;
    }

    public int getHorizontalDragRange(View view) {
        return 0;
    }

    public int getVerticalDragRange() {
        return 0;
    }

    /**
     * No-op hooks that subclasses may override.
     */
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {}

    public void onReset() {}

    public void onViewCaptured(View view, int pointerId) {}

    public void onDetached() {}

    public abstract void onAttached();

    public abstract boolean tryCaptureView(View view, int pointerId);

    /**
     * Each takes a future with the expected and replacement values and returns a boolean result;
     * how the update is made is left to implementations.
     */
    public abstract boolean compareAndSetListener(ResolvableFuture future, FutureListener listener);

    public abstract boolean compareAndSetValue(ResolvableFuture future, Object expected, Object update);

    public abstract boolean compareAndSetWaiters(ResolvableFuture future, Waiter expected, Waiter update);

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract boolean isActive();

    /**
     * Declares the reflective exceptions, so callers must handle IllegalAccessException and
     * InvocationTargetException.
     */
    public abstract Object createInstance(Class p0) throws IllegalAccessException, InvocationTargetException;

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract void onTargetsSwapped(Waiter p0, Waiter p1);

    public abstract void setWaiterThread(Waiter waiter, Thread thread);

    public abstract void start();

    public abstract void stop();
}
