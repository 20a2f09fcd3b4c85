/*
 * Launches QTSplashActivity, waits out its splash and answers the privacy dialog it shows.
 * Agreeing must start AppActivity, finish the splash and store sp_privacy as true through SPUtil,
 * so a relaunch goes straight to the game; refusing must finish it, kill the process and leave the
 * flag false.
 */
package com.ralvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.ralvarex.AppActivity;
import com.ralvarex.game.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QTSplashActivityTest {

    /** Launches the SDK build's splash and waits out its 2 s; answers the SDK's privacy dialog, if shown. */
    private static AlertDialog launch(QTSplashActivity[] activity) {
        // An array so the caller gets the activity as well as the returned dialog.
        activity[0] = Robolectric.buildActivity(QTSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity[0]).getNextStartedActivity());
        // The full 2000 ms has then passed, so the dialog or the game's start is due; null comes
        // back when no alert dialog was shown since the last reset.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void agreeingInTheSdkDialogOpensTheGameAndIsKept() {
        QTSplashActivity[] activity = new QTSplashActivity[1];
        launch(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AppActivity.class.getName(), shadowOf(activity[0]).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity[0].isFinishing());
        // SPUtil.get returns an Object, so true is compared as a Boolean.
        assertEquals(true, SPUtil.get(activity[0], "sp_privacy", false));

        // Cleared so a null from the relaunch proves the dialog was skipped.
        ShadowAlertDialog.reset();
        assertNull(launch(activity));
        assertEquals(AppActivity.class.getName(), shadowOf(activity[0]).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesAndEndsTheProcess() {
        QTSplashActivity[] activity = new QTSplashActivity[1];
        launch(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity[0].isFinishing());
        assertNull(shadowOf(activity[0]).getNextStartedActivity());
        // ShadowProcess only records the kill, so the JVM keeps running for the asserts.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(false, SPUtil.get(activity[0], "sp_privacy", false));
    }
}
