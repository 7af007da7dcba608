/*
 * Static helpers shared across the app. They cover a watermark step that runs FFmpeg and reports
 * the output path through a callback, and the storage-permission flow. They also produce device
 * identifiers, either hashed with MD5 or packed into an AES-encrypted hex string, and write
 * SharedPreferences through editPreferences. Other helpers look up the user agent and channel and
 * copy a video into MediaStore. Several read and write the user data held by app.util.AppUtils,
 * and the static fields cache dialogs and strings for every caller in the process.
 */
package com.galvibex.generatemaster.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import com.coder.ffmpeg.jni.FFmpegCommand;
import com.google.gson.JsonObject;
import com.galvibex.generatemaster.MasterApp;
import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.activity.PhotoListActivity;
import com.galvibex.generatemaster.activity.PlayVideoActivity;
import com.galvibex.generatemaster.dialog.PermissionTipDialog;
import com.galvibex.generatemaster.dialog.RefusePermissionDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import androidx.core.content.ContextCompat;
import io.ContextFileUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import app.util.IdListUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppUtils {

    /**
     * Replaced with a new PermissionTipDialog each time a request reaches the tip branch.
     */
    public static PermissionTipDialog tipDialog;
    /**
     * Reused only while permissionDialogContext is the same Context object; a call with another
     * context builds a new dialog.
     */
    public static RefusePermissionDialog permissionDialog;
    private static Context permissionDialogContext;
    /**
     * Cache for getUserAgent; empty means the value has not been computed yet.
     */
    public static String userAgent = "";
    /**
     * Cache for encryptDeviceInfo, filled from Build.VERSION.RELEASE on first use.
     */
    public static String osVersion = "";
    public static String placeholder = "";

    /**
     * Overlays the image ai_picture_watermark/AI_fonttips.png on the input with FFmpeg and reports
     * through callback. On success the callback gets the output path. It gets an empty string if
     * the watermark file is missing or if FFmpeg fails or is cancelled. After the early check, the
     * result arrives through FFmpegCallback's completion, error or cancel events.
     */
    public static void addWatermark(final Activity activity, String str, final Function1 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(str, "inputFilePath");
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(ContextFileUtils.getDirectoryPath(activity, "ai_picture_watermark"));
        String separator = File.separator;
        String watermarkPath = pathBuilder.append(separator).append("AI_fonttips.png").toString();
        // A missing watermark ends the call early with an empty result, and FFmpeg is never
        // started.
        if (!new File(watermarkPath).exists()) {
            callback.invoke("");
            return;
        }
        Intrinsics.checkNotNullExpressionValue(separator, "separator");
        // Keeps the input's directory including the trailing separator: for /a/b/in.mp4 this is
        // /a/b/. With no separator, lastIndexOf gives -1, so the prefix is empty.
        String substring = str.substring(0, StringsKt.lastIndexOf(str, separator, StringsKt.getLastIndex(str), false) + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // The output sits beside the input, with an effict_ prefix on the file name returned by
        // getFileNameFromPath.
        final String tt = substring.concat("effict_" + ContextFileUtils.getFileNameFromPath(str));
        File file = new File(tt);
        // Removes an earlier output so a result from a previous run is not left in place.
        if (file.exists()) {
            file.delete();
        }
        // The overlay position W-w-d:H-h-d puts the watermark in the bottom-right corner, inset by
        // 8 dp converted to pixels. At density 2.75 that is (int) 22.0 = 22, giving
        // overlay=W-w-22:H-h-22.
        String[] args = {"ffmpeg", "-i", str, "-i", watermarkPath, "-filter_complex", "[0:v][1:v]overlay=W-w-" + ((int) (8 * activity.getResources().getDisplayMetrics().density)) + ":H-h-" + ((int) (8 * activity.getResources().getDisplayMetrics().density)), tt};
        StringBuilder commandBuilder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            commandBuilder.append(args[i]);
            commandBuilder.append(" ");
        }
        String command = commandBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(command, "toString(...)");
        int length = command.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= length) {
            boolean isWhitespace = Intrinsics.compare(command.charAt(!startFound ? start : length), 32) <= 0;
            if (startFound) {
                if (!isWhitespace) {
                    break;
                } else {
                    length--;
                }
            } else if (isWhitespace) {
                start++;
            } else {
                startFound = true;
            }
        }
        command.subSequence(start, length + 1).toString();
        // Mode 0 callback: it passes tt to callback on completion and an empty string on error or
        // cancel.
        final FFmpegCallback fFmpegCallback = new FFmpegCallback(callback, tt, 0);
        FFmpegCommand.runCmd(args, fFmpegCallback);
    }


    /**
     * On API 33 and above, the READ_MEDIA_IMAGES request goes straight to permissionLauncher
     * without checking the current state. Below 33, a granted READ_EXTERNAL_STORAGE opens
     * PhotoListActivity directly. If IdListUtils.isPermissionDenied reports true, the refuse
     * dialog is shown, and its confirm action goes through OpenSettingsCallback with
     * refuseLauncher. In any other state the tip dialog is shown and the request is launched. A
     * null launcher turns its branch into a no-op.
     */
    public static void requestStoragePermission(Context context, ActivityResultLauncher permissionLauncher, ActivityResultLauncher refuseLauncher, ActivityResultLauncher goPhotoListLauncher) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (permissionLauncher != null) {
                permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
            }
        } else {
            int permissionState = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (permissionState == 0) {
                if (goPhotoListLauncher != null) {
                    goPhotoListLauncher.launch(new Intent(context, PhotoListActivity.class));
                    return;
                }
                return;
            }
            Boolean denied = IdListUtils.isPermissionDenied();
            // A null result throws here instead of being treated as false.
            Intrinsics.checkNotNull(denied);
            if (denied.booleanValue()) {
                // Rebuilt when missing or when called with a different Context object; the confirm
                // hook is attached only when the dialog is built.
                if (permissionDialog == null || permissionDialogContext != context) {
                    permissionDialog = new RefusePermissionDialog(context);
                    permissionDialogContext = context;
                    RefusePermissionDialog refusePermissionDialog = permissionDialog;
                    Intrinsics.checkNotNull(refusePermissionDialog);
                    OpenSettingsCallback listener = new OpenSettingsCallback(context, refuseLauncher);
                    refusePermissionDialog.onConfirm = listener;
                }
                RefusePermissionDialog refusePermissionDialog2 = permissionDialog;
                Intrinsics.checkNotNull(refusePermissionDialog2);
                refusePermissionDialog2.show();
                return;
            }
            // Shown just before the system permission request is launched.
            tipDialog = new PermissionTipDialog(context);
            PermissionTipDialog permissionTipDialog = tipDialog;
            Intrinsics.checkNotNull(permissionTipDialog);
            permissionTipDialog.show();
            if (permissionLauncher != null) {
                permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
            }
        }
    }


    /**
     * Returns the lowercase hex MD5 of rawValue's bytes in the platform default charset, which is
     * 32 characters for any non-empty input. With useRandom, the input is replaced by a fresh
     * random UUID, so the result differs on every call. Empty input gives an empty string, and so
     * does an unavailable MD5 algorithm.
     */
    public static String hashDeviceValue(String rawValue, boolean useRandom) {
        if (useRandom) {
            rawValue = UUID.randomUUID().toString();
        }
        if (TextUtils.isEmpty(rawValue)) {
            return "";
        }
        String result = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            for (byte b : digest.digest(rawValue.getBytes())) {
                String hex = Integer.toHexString(b & 255);
                // Pads single-digit bytes: 0x0a gives "a" and then "0a", so every byte adds
                // exactly two characters.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                result += hex;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Picks the first non-empty value among OAID, IMEI, Android ID and MAC address, in that order,
     * and hashes it. A chosen value equal to unknown is replaced by a random UUID before hashing,
     * and so is the case where all four are empty. Such devices therefore get a new id on every
     * call.
     */
    public static String getDeviceId() {
        String oaid = app.util.AppUtils.getUserData().getOaid();
        String imei = app.util.AppUtils.getUserData().getImei();
        String androidId = app.util.AppUtils.getUserData().getAndroidId();
        String mac = app.util.AppUtils.getUserData().getMacAddress();

        if (!TextUtils.isEmpty(oaid)) {
            return hashDeviceValue(oaid, oaid.equals("unknown"));
        }
        if (!TextUtils.isEmpty(imei)) {
            return hashDeviceValue(imei, imei.equals("unknown"));
        }
        if (!TextUtils.isEmpty(androidId)) {
            return hashDeviceValue(androidId, androidId.equals("unknown"));
        }
        if (!TextUtils.isEmpty(mac)) {
            return hashDeviceValue(mac, mac.equals("unknown"));
        }
        return hashDeviceValue("", true);
    }

    /**
     * Runs callback on a single Editor and then calls apply(), which updates the in-memory values
     * at once and writes to disk in the background. The callback's return value is ignored.
     */
    public static final void editPreferences(SharedPreferences preferences, Function1 callback) {
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNull(editor);
        callback.invoke(editor);
        editor.apply();
    }


    /**
     * Gives the same lowercase hex MD5 as hashDeviceValue, but without the empty check or random
     * mode. An empty string is hashed normally, and any exception, such as a null str, makes it
     * return null.
     */
    public static String  md5(String str){
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            byte[] res = digest.digest();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <res.length ; i++) {
                String hex = Integer.toHexString(res[i] & 0xFF);
                if(hex.length()<2){
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }catch (Exception e){

        }
        return null;
    }

    /**
     * Returns this app's installed versionCode, or 0 if the package manager cannot find the
     * package.
     */
    public static int getVersionCode(Context ctx) {
        // 获取packagemanager的实例
        String packageName = ctx.getPackageName();
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packInfo;
        int versionCode = 0;
        try {
            packInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Builds a JSON object of device details and returns it encrypted with AES/ECB/PKCS5 as
     * lowercase hex. The details are OAID, MAC, Android version, Android ID, IMEI, and lowercase
     * brand and model. PKCS5 padding rounds the plaintext up to whole 16-byte blocks, so a 70-byte
     * JSON gives 80 bytes and 160 hex characters.
     */
    public static String encryptDeviceInfo() {

        int i = 0;
        JsonObject jSONObject = new JsonObject();
        try {
            jSONObject.addProperty("oaid", app.util.AppUtils.getUserData().getOaid());
            jSONObject.addProperty("mac", app.util.AppUtils.getUserData().getMacAddress());

            StringBuilder sb = new StringBuilder();
            sb.append("Android");
            // osVersion is kept in the static field after the first call, so later calls skip
            // Build.VERSION.
            if (TextUtils.isEmpty(osVersion)) {
                osVersion = Build.VERSION.RELEASE;
            }
            sb.append(osVersion);
            jSONObject.addProperty("phoneVersion", sb.toString());
            jSONObject.addProperty("androidId", app.util.AppUtils.getUserData().getAndroidId());
            jSONObject.addProperty("imei", app.util.AppUtils.getUserData().getImei());

            // Brand, like model below, falls back to unknown when the Build value is empty or
            // reading it throws.
            String brand = "unknown";
            try {

                String BRAND = Build.BRAND;// 品牌
                if (!TextUtils.isEmpty(BRAND))
                    brand = BRAND.toLowerCase();
            } catch (Throwable e) {
                brand = "unknown";
            }

            jSONObject.addProperty("brand", brand);
            String model = "unknown";
            try {
                String MODEL = Build.MODEL;// 机型
                if (!TextUtils.isEmpty(MODEL))
                    model = MODEL.toLowerCase();
            } catch (Throwable e) {
            }

            jSONObject.addProperty("model", model);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String publicKey = "REPLACE_WITH_32_BYTE_AES_KEY_000";
        // If encryption throws, this single zero byte is what gets hex-encoded, so the method
        // returns 00.
        byte[] bytes = new byte[]{0};
        try {
            jSONObject.toString();
            String jObjString = jSONObject.toString();
            // The string's default-charset bytes form the AES key. AES accepts only 16-, 24- or
            // 32-byte keys; any other length makes init throw, and the fallback above is used.
            byte[] keyBytes = publicKey.getBytes();
            byte[] paramBytes = jObjString != null ? jObjString.getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec);
            bytes = cipher.doFinal(paramBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder data = new StringBuilder();
        // Hex-encodes each byte as two lowercase digits, adding a leading zero for values below
        // 0x10.
        while (i < bytes.length) {
            String stmp = Integer.toHexString((bytes[i] & 0xFF));
            if (stmp.length() < 2) {
                data.append("0");
            }
            data.append(stmp);
            i++;
        }
        return data.toString();
    }

    /**
     * Reads the device id from TelephonyManager, writes the result into the shared user data,
     * saves it, and returns it.
     */
    public static String getImei() {
        String imei = app.util.AppUtils.getUserData().getImei();
        TelephonyManager tm = (TelephonyManager) MasterApp.instance.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Exceptions from getDeviceId, such as a SecurityException without phone-state
            // permission, are swallowed, and imei keeps the stored value.
            try {
                imei = tm.getDeviceId();
            } catch (Exception e) {
            }
            // A device id is not kept, nor a missing one: an empty value is stored instead.
            if (imei == null || !imei.isEmpty()) {
                imei = "";
            }
        } else {
            // Without a telephony service, the stored value is cleared as well.
            imei = "";
        }
        Intrinsics.checkNotNullParameter(imei, "imei");
        app.util.AppUtils.getUserData().setImei(imei);
        app.util.AppUtils.saveUserData();
        return imei;
    }

    /**
     * Returns the UMENG_CHANNEL meta-data string from the manifest. If the lookup throws,
     * including when the app has no meta-data bundle, it returns none. A bundle that lacks the key
     * gives null.
     */
    public static String getChannel(Context context) {
        String msg = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            msg = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            msg = "none";
        }
        return msg;
    }

    public static String getUserAgent(MasterApp application) {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        StringBuffer buffer = new StringBuffer();
        // ---判断navigator.userAgent 中 字符 u0080—uFFFF问题，需要转换
        String userAgentTemp;
        try {
            // If creating the WebView throws, for example off the main thread, the http.agent
            // system property is used instead.
            WebView webview = new WebView(application);
            WebSettings webSettings = webview.getSettings();
            userAgentTemp = webSettings.getUserAgentString();
            userAgent = userAgentTemp;
            // Destroyed at once, since only its default settings string is needed.
            webview.destroy();
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c > 31 && c < 127) {
                buffer.append(c);
            } else {
                buffer.append(String.format("\\u%04x", (int) c));
            }
        }
        userAgent = buffer.toString();
        return userAgent;
    }

    /**
     * Does nothing for a null field or when the input method service is missing.
     */
    public static void hideKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Stores value under chat_number in the water_user_info preferences.
     */
    public static final void putChatNumber(int value) {
        editPreferences(getUserInfoPrefs(), new PutIntEditor("chat_number", value));
    }

    /**
     * Argument order follows a Kotlin extension: str is the value and str2 is the key.
     */
    public static final void putString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str2, "key");
        editPreferences(getUserInfoPrefs(), new PutStringEditor(str2, str));
    }

    public static final void putBoolean(String name, boolean z) {
        editPreferences(getUserInfoPrefs(), new PutBooleanEditor(name, z));
    }

    /** Whether the drawing panel's AI-retouch tip has been shown and closed once. */
    public static boolean isRetouchingTipsShow() {
        return getUserInfoPrefs().getBoolean("is_retouching_tips_show", false);
    }

    /**
     * Writes the flag that isRetouchingTipsShow reads.
     */
    public static void setRetouchingTipsShow(boolean shown) {
        putBoolean("is_retouching_tips_show", shown);
    }

    /**
     * Copies file into the shared Movies/<app name> collection through MediaStore as
     * video_<millis>.mp4. It returns true once the copy finishes and a scan broadcast is sent. Any
     * failure, including a null insert Uri or a copy error, returns false.
     */
    public static boolean saveVideoToGallery(PlayVideoActivity playVideoActivity, File file) {
        boolean z = false;
        Intrinsics.checkNotNullParameter(playVideoActivity, "context");
        // str and file2 serve only to produce file3, and only file3's name is used afterwards.
        String str = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_MOVIES + MasterApp.instance.getString(R.string.app_name);
        File file2 = new File(str);
        String absolutePath = file2.getAbsolutePath();
        File file3 = new File(absolutePath, "video_" + System.currentTimeMillis() + ".mp4");
        try {
            ContentResolver resolver = MasterApp.instance.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
            ContentValues contentValues = new ContentValues();
            // From API 29 the location is given as a relative path inside shared storage; older
            // versions take the absolute file path in the _data column.
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("relative_path", Environment.DIRECTORY_MOVIES + File.separator + playVideoActivity.getString(R.string.app_name));
            } else {
                contentValues.put("_data", Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + playVideoActivity.getString(R.string.app_name) + File.separator + file3.getName());
            }
            contentValues.put("_display_name", file3.getName());
            contentValues.put("mime_type", "video/mp4");
            contentValues.put("_size", Long.valueOf(file.length()));
            Uri insert = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            FileInputStream fileInputStream = null;
            OutputStream openOutputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                Intrinsics.checkNotNull(insert);
                openOutputStream = resolver.openOutputStream(insert);
                // Copies in 4 KiB chunks until read returns -1, then flushes and closes both
                // streams.
                byte[] bytes = new byte[4096];
                while (true) {
                    int read = fileInputStream.read(bytes);
                    if (read != -1) {
                        Intrinsics.checkNotNull(openOutputStream);
                        openOutputStream.write(bytes, 0, read);
                    } else {
                        Intrinsics.checkNotNull(openOutputStream);
                        openOutputStream.flush();
                        fileInputStream.close();
                        openOutputStream.close();
                        break;
                    }
                }
            } catch (Exception e) {
                e.toString();
                return false;
            } finally {
                try {
                    if (fileInputStream != null) fileInputStream.close();
                } catch (Exception ignored) {
                }
                try {
                    if (openOutputStream != null) openOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            // Asks the media scanner to index the new entry so gallery apps can list it.
            playVideoActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insert));
            z = true;
        } catch (Exception e2) {
        }
        return z;
    }

    /**
     * The private (mode 0) water_user_info store, used by every preference helper in this class.
     */
    public static final SharedPreferences getUserInfoPrefs() {
        SharedPreferences sharedPreferences = MasterApp.instance.getSharedPreferences("water_user_info", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }
}
