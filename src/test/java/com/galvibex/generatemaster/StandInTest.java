package com.galvibex.generatemaster;

import java.time.Duration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInServer;

/** Base of the tests that run the app against the stand-in server, one for the whole test JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        StandInApiTest.shared();
    }

    /**
     * Lets the app's requests in flight be answered and their replies reach the main looper, so
     * that they land in the test that made them and not in the next one.
     */
    @After
    public void letRequestsFinish() throws InterruptedException {
        StandInApiTest.waitUntil(() -> server.quietMillis() >= 150, Duration.ofMillis(20), 500);
    }
}
