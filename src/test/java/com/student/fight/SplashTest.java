/*
 * Robolectric tests of the splash, MainActivity, against a local HTTP server that stands in for
 * the config host. In the first test the server is up, and the splash must open Soap and finish.
 * In the second it starts down, so the splash must show try_again and hide load. A tap after the
 * server starts must show load again and then reach Soap. Network work runs on other threads, so
 * waitFor mixes real sleeps with fake looper time.
 */
package com.student.fight;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private HttpServer host;

    /** Serves the config from stubs/ at the hosting setting's port; other paths get 404. */
    private void startHost() throws Exception {
        Uri hosting = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.hosting));
        // Binds the host and port from R.string.hosting, so the app's own request reaches this
        // server.
        host = HttpServer.create(new InetSocketAddress(hosting.getHost(), hosting.getPort()), 0);
        // Only this path is registered; the body is read again on each request.
        host.createContext("/com.student.fight.json", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get("stubs/com.student.fight.json"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        host.start();
    }

    @After
    public void stopHost() {
        // Releases the port so the next test can bind it; host is null in a test that never
        // started it.
        if (host != null) host.stop(0);
    }

    /** Lets Volley's callbacks and the splash delay run on the main looper until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds: about 5 seconds of real sleep and 50 seconds of looper time. On
        // timeout it returns quietly, and the assertions that follow fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void assertOpensSoap(MainActivity splash) throws InterruptedException {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Soap.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself once it has started Soap.
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void loadsTheConfigThenOpensSoap() throws Exception {
        startHost();
        assertOpensSoap(Robolectric.setupActivity(MainActivity.class));
    }

    @Test
    public void showsTryAgainWhenTheHostIsDownAndRetriesOnTap() throws Exception {
        // No server is bound yet, so the first config request fails.
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        View tryAgain = splash.findViewById(R.id.try_again), load = splash.findViewById(R.id.load);
        waitFor(() -> tryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        assertEquals(View.GONE, load.getVisibility());

        startHost();
        tryAgain.performClick();
        // Checked right after the tap, before any waiting, so the tap shows load synchronously.
        assertEquals(View.VISIBLE, load.getVisibility());
        assertOpensSoap(splash);
    }
}
