/*
 * Nothing here asserts; each step prints a line, so the console trace is the result. The launcher
 * is found by resolving a MAIN/LAUNCHER intent for the package, so the example follows whatever
 * activity the manifest names. After the agree click it builds the activity that click started and
 * drives the wrapper with a preset account.
 */
package com.ralvarex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.quicksdk.Extend;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.ralvarex.game.SDKWrapper;
import com.ralvarex.game.game2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example: launches the app as a phone does, from the manifest's launcher, taps agree
 * on the consent dialog, then plays the game's part in AppActivity. Run by the README's start
 * command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null when the package declares no launcher, and this line then
        // throws NullPointerException.
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        System.out.println("launcher: " + info.name);
        launcher.setClassName(info.packageName, info.name);
        // setup() runs create, start and resume, so the splash has done its start-up work before
        // the dialog is read; asSubclass throws ClassCastException if the named class is not an
        // Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog shown: " + dialog.isShowing());
        System.out.println("tips: " + ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText());
        TextView agree = dialog.findViewById(R.id.tv_agree);
        TextView disagree = dialog.findViewById(R.id.tv_disagree);
        System.out.println("buttons: [" + disagree.getText() + "] [" + agree.getText() + "]");
        agree.performClick();
        // Pops the first activity started since launch; null here would make the next line throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("after agree, opened: " + next.getComponent().getClassName());

        // The game's part: its scripts talk to the wrapper that AppActivity made.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        // Non-null only because building AppActivity on the line above ran its onCreate.
        SDKWrapper sdk = SDKWrapper.getInstance();
        sdk.setListener((name, values) -> System.out.println("game hears " + name + " " + String.join(" | ", values)));
        // The channel prefix and account must be set before login(), which signs in with the
        // preset account; with none the listener would hear a cancel instead.
        Extend.getInstance().setExtrasConfig("channel", "qt_");
        User.getInstance().setAccount(new UserInfo("10001", "token-abc", "player1"));
        System.out.println("channel: " + sdk.getChannelName());
        sdk.init();
        sdk.login();
    }
}
