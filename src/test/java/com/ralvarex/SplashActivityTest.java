/*
 * Covers SplashActivity's first-run consent flow through Robolectric shadows: the tips dialog and
 * its two link phrases, agree starting AppActivity and being remembered so a relaunch skips the
 * dialog and opens the game after a timed splash, and disagree finishing with nothing started so
 * the next launch asks again.
 */
package com.ralvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ralvarex.game.PrivacyActivity;
import com.ralvarex.game.ProtocolActivity;
import com.ralvarex.game.game2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ActivityController<SplashActivity> launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static String opened(SplashActivity activity) {
        // Each call pops the started intent from the shadow's queue, so calling it twice for one
        // start gives null the second time; null here throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTipsWithBothKeysAsColouredLinks() {
        SplashActivity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned tips = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText();
        assertEquals(activity.getString(R.string.privacy_tips), tips.toString());

        String[] keys = {activity.getString(R.string.privacy_tips_key1), activity.getString(R.string.privacy_tips_key2)};
        String[] pages = {ProtocolActivity.class.getName(), PrivacyActivity.class.getName()};
        // The loop pairs links[i] with keys[i] and pages[i], so it expects the span for key1 to
        // come first.
        ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            // Example: if key1 began at index 12 with 6 characters, its link must run from 12 to
            // 18 exactly.
            int start = tips.toString().indexOf(keys[i]);
            assertEquals(start, tips.getSpanStart(links[i]));
            assertEquals(start + keys[i].length(), tips.getSpanEnd(links[i]));
            ForegroundColorSpan colour = tips.getSpans(start, start + 1, ForegroundColorSpan.class)[0];
            assertEquals(activity.getColor(R.color.error_color_material_light), colour.getForegroundColor());
            links[i].onClick(dialog.findViewById(R.id.tv_privacy_tips));
            assertEquals(pages[i], opened(activity));
        }
    }

    @Test
    public void agreeOpensTheGameAndARelaunchSkipsTheDialogForTheSplash() {
        SplashActivity first = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(AppActivity.class.getName(), opened(first));
        assertTrue(first.isFinishing());

        // Clears the remembered latest dialog, so the null below proves the relaunch showed none.
        ShadowDialog.reset();
        SplashActivity again = launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        // After 1900 ms nothing has started and after 100 ms more the game has, so the splash
        // hands over after more than 1900 and at most 2000 ms.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(again).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(AppActivity.class.getName(), opened(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void declineClosesWithoutTheGameAndAsksAgainNextTime() {
        SplashActivity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_disagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Null means disagree started no activity at all, not even the game.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A fresh launch showing the dialog again shows that disagreeing stored no consent.
        ShadowDialog.reset();
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
