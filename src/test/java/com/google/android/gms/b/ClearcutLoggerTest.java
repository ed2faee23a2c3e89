/*
 * Tests a logger's logEvent on Robolectric. It must return a pending result that succeeds, fill
 * the event's arrays from the event's suppliers and fill its bytes, clear the pending count, and
 * disconnect the caller's client exactly once. A second test checks that prepare keeps an array
 * that is already set.
 */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.DefaultClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClearcutLoggerTest {
    /**
     * The caller's API client: counts its disconnects.
     */
    static class Client extends GoogleApiClient {
        /**
         * Counts every disconnect, so a repeated one shows up as more than 1.
         */
        final AtomicInteger disconnects = new AtomicInteger();
        /**
         * Opens on the first disconnect, so the test can wait for it without polling.
         */
        final CountDownLatch disconnected = new CountDownLatch(1);

        @Override
        public void disconnect() {
            disconnects.incrementAndGet();
            disconnected.countDown();
        }
    }

    @Test
    public void logReturnsAtOnceThenCompletesAndDisconnectsTheClientOnceAfterTheTimeout() throws Exception {
        zs logger = new zs(new DefaultClock(), 200, new zz());
        Client client = new Client();
        LogEventParcelable event = new LogEventParcelable();
        event.j = () -> new int[]{1, 300};
        event.k = () -> new int[]{5};

        PendingResult<Status> result = logger.logEvent(client, event);

        assertTrue(result.await(5, TimeUnit.SECONDS).isSuccess());
        assertArrayEquals(new int[]{1, 300}, event.i_3.k);
        assertArrayEquals(new int[]{5}, event.i_3.r);
        // Field 1 packed: 1, 300 (0xAC 0x02); field 2 packed: 5.
        assertArrayEquals(new byte[]{0x0A, 3, 1, (byte) 0xAC, 2, 0x12, 1, 5}, event.c);
        assertEquals(0, zs.pendingCount.get());
        assertTrue(client.disconnected.await(5, TimeUnit.SECONDS));
        // Leaves time for any further disconnect, so the check that exactly one happened is not
        // made too early.
        Thread.sleep(400);
        assertEquals(1, client.disconnects.get());
    }

    @Test
    public void arraysAlreadySetAreKept() {
        LogEventParcelable event = new LogEventParcelable();
        event.i_3.k = new int[]{9};
        event.j = () -> new int[]{1};
        zs.prepare(event);
        assertArrayEquals(new int[]{9}, event.i_3.k);
        // No supplier was set for this array, yet prepare leaves it as an empty array, not null.
        assertArrayEquals(new int[0], event.i_3.r);
    }
}
