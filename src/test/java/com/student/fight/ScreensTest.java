/*
 * Robolectric tests drive each screen with the ad config read from stubs/com.student.fight.json.
 * Manager keeps its state in static fields that outlive a test, so the config is reloaded before
 * every test. The tests check that each control's screen starts only after the interstitial
 * closes, that every holder on Cards gets one ad, and that an empty config leaves the holders
 * empty and starts screens at once.
 */
package com.student.fight;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void loadConfig() throws Exception {
        // The path is relative to the working directory the tests run in.
        Manager.Ads.setData(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/com.student.fight.json")))));
    }

    /** Clicks the control, closes the interstitial, and names the screen that then starts. */
    private static String go(Class<? extends Activity> screen, int control) {
        Activity from = Robolectric.setupActivity(screen);
        from.findViewById(control).performClick();
        // Proves the ad delays the move: no screen starts while the dialog is open.
        assertNull(shadowOf(from).peekNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued close callback that starts the next screen.
        shadowOf(getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachControlOpensItsScreenOnceTheAdIsClosed() {
        assertEquals(Cards.class.getName(), go(Soap.class, R.id.start));
        assertEquals(Load1.class.getName(), go(Cards.class, R.id.card1));
        assertEquals(Load2.class.getName(), go(Cards.class, R.id.card2));
        assertEquals(Cards.class.getName(), go(Load1.class, R.id.back));
        assertEquals(Cards.class.getName(), go(Load2.class, R.id.back));
    }

    /** Starts Cards and checks that each of its holders holds that many ads. */
    private static Cards cardsWithAds(int count) {
        Cards cards = Robolectric.setupActivity(Cards.class);
        for (int holder : new int[] {R.id.banner_holder, R.id.native_banner_holder, R.id.native_holder}) {
            // Each holder gets exactly one child per configured unit, so count is 1 with the stub
            // config and 0 with none.
            assertEquals(count, ((ViewGroup) cards.findViewById(holder)).getChildCount());
        }
        return cards;
    }

    @Test
    public void holdersHoldTheConfiguredAds() {
        cardsWithAds(1);
    }

    @Test
    public void withoutUnitsHoldersStayEmptyAndMovesStartAtOnce() {
        // Replaces the config before Cards is set up, so its init finds no interstitial unit.
        Manager.Ads.setData(new JSONObject());
        Cards cards = cardsWithAds(0);
        cards.findViewById(R.id.card1).performClick();
        assertEquals(Load1.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }
}
