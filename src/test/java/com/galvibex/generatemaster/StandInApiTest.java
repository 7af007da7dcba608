package com.galvibex.generatemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.util.AppUtils;
import com.galvibex.generatemaster.bean.AiDrawStartTaskBean;
import com.galvibex.generatemaster.bean.UserLoginBean;
import com.galvibex.generatemaster.httpnet.ApiHelper;
import com.galvibex.generatemaster.httpnet.ApiService;
import com.galvibex.generatemaster.httpnet.Response;
import com.galvibex.generatemaster.httpnet.RetrofitClient;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import standin.StandInServer;

/** The app's own ApiHelper and Retrofit client against the stand-in server (stubs/server). */
public class StandInApiTest extends StandInTest {
    /**
     * One stand-in for the whole test run: the app's Retrofit client is a singleton that keeps the
     * base URL it was first built with.
     */
    static synchronized StandInServer shared() {
        if (server == null) {
            server = StandInServer.start(0);
            server.instantTasks();
            System.setProperty("generatemaster.api", server.baseUrl());
            System.setProperty("generatemaster.chat", server.baseUrl());
            System.setProperty("generatemaster.image", server.baseUrl());
            // Android's runtime always sets it; the app's User-Agent falls back to it off the main thread.
            if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        }
        return server;
    }

    /** Waits for a result that the main looper delivers. */
    static <T> TestObserver<T> await(Observable<T> observable) throws InterruptedException {
        TestObserver<T> observer = observable.test();
        for (int i = 0; i < 1000 && !observer.await(10, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    /** Idles the main looper until the condition holds or about ten seconds pass. */
    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        waitUntil(done, java.time.Duration.ZERO, 1000);
    }

    /**
     * Idles the main looper, its clock moving on by step each turn (for the pages' delayed posts,
     * polls and layout passes), until the condition holds or the turns run out.
     */
    static void waitUntil(java.util.function.BooleanSupplier done, java.time.Duration step, int turns)
            throws InterruptedException {
        for (int i = 0; i < turns && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }

    /** Forgets the signed-in user as a new install would: the user store caches its bean across tests. */
    static void forgetUser() throws ReflectiveOperationException {
        java.lang.reflect.Field cached = AppUtils.class.getDeclaredField("userData");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /** One column of the app's chat table, in row order, for the rows the filter picks. */
    static java.util.List<String> chatRows(String column, String filter) {
        java.util.List<String> out = new java.util.ArrayList<>();
        try (android.database.Cursor c = com.galvibex.generatemaster.manager.room.RoomParentManger
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM huolingaimaster_ai_chat_table WHERE " + filter + " ORDER BY id")) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /** Registers a device user and signs it in with the phone's code, as the app stores a login. */
    static UserLoginBean signIn(String phone) throws InterruptedException {
        ApiHelper api = ApiHelper.getInstance();
        int userId = await(api.getInitialization("oaid")).values().get(0).getUser_id();
        long now = System.currentTimeMillis();
        await(api.getSendCode(phone, userId, now));
        UserLoginBean user = await(api.getCheckCode(phone, server.lastVericode(phone), userId, now)).values().get(0);
        com.galvibex.generatemaster.utils.AppUtils.putBoolean("USER_LOG_OUT", false);
        AppUtils.getUserData().setUserId(user.getUserId());
        AppUtils.applyLoginInfo(user);
        return user;
    }

    @Test
    public void phoneSignInChecksTheSignAndTheCode() throws Exception {
        ApiHelper api = ApiHelper.getInstance();
        int userId = await(api.getInitialization("oaid")).values().get(0).getUser_id();
        String phone = "13800000000";
        long now = System.currentTimeMillis();
        await(api.getSendCode(phone, userId, now)).assertComplete();
        String code = server.lastVericode(phone);

        Map<String, String> forged = new HashMap<>();
        forged.put("phonenum", phone);
        forged.put("code", code);
        forged.put("userid", "" + userId);
        forged.put("timespan", "" + now);
        forged.put("sign", "0123456789abcdef0123456789abcdef");
        Response<UserLoginBean> refused = await(RetrofitClient.getInstance().create(ApiService.class)
                .getCheckCode(forged)).values().get(0);
        assertNotEquals(1, refused.code);

        await(api.getCheckCode(phone, "000000".equals(code) ? "111111" : "000000", userId, now)).assertError(Exception.class);
        UserLoginBean user = await(api.getCheckCode(phone, code, userId, now)).values().get(0);
        assertEquals(phone, user.getPhoneNum());
    }

    @Test
    public void aDrawingWithTooFewCreditsIsRefused() throws Exception {
        int userId = await(ApiHelper.getInstance().getInitialization("oaid")).values().get(0).getUser_id();
        AppUtils.getUserData().setUserId(userId);
        server.setCredits(userId, 0);

        Response<AiDrawStartTaskBean> reply = await(ApiHelper.getInstance().startDrawTask("11", "一只猫", "0")).values().get(0);
        assertNotEquals(1, reply.code);
        assertTrue(reply.msg.contains("火灵值不足，请购买火灵值"));
    }
}
