/*
 * Builds AppActivity before each test so its QTSDKWrapper becomes SDKWrapper.getInstance(), and
 * records every listener result as one array of the name then the values. The static channel
 * singletons outlive an activity, so the account and exit-panel flag are reset first. Each test
 * calls the wrapper as the game would and checks the last result, what User or Payment were
 * handed, or the started intent.
 */
package com.ralvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.ralvarex.AppActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** The game's calls, made as the game makes them: on the wrapper that AppActivity made. */
@RunWith(RobolectricTestRunner.class)
public class QTSDKWrapperTest {
    private static final String ROLE = "\"serverId\":\"s1\",\"serverName\":\"S1\",\"roleName\":\"hero\",\"roleId\":\"r7\","
            + "\"roleLevel\":\"10\",\"roleVip\":\"2\",\"balance\":\"100\",\"rolePartyName\":\"guild\",\"roleCreateTime\":\"1700000000\"";
    private static final String ORDER = "{" + ROLE + ",\"productName\":\"gems\",\"orderId\":\"o-1\",\"productPrice\":6.5,\"productId\":\"p6\"}";

    private AppActivity activity;
    private SDKWrapper sdk;
    /**
     * Each entry is [name, code, error, msg], plus data for login, so index 4 holds the login
     * JSON.
     */
    private final List<String[]> heard = new ArrayList<>();

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        sdk = SDKWrapper.getInstance();
        sdk.setListener((name, values) -> {
            String[] result = new String[values.length + 1];
            result[0] = name;
            System.arraycopy(values, 0, result, 1, values.length);
            heard.add(result);
        });
        // A null account makes the stub's login report a cancel, so only tests that set an account
        // sign in.
        User.getInstance().setAccount(null);
        QuickSDK.getInstance().setShowExitDialog(false);
        // Init runs for every test, so last() has an entry even before a test's own call.
        sdk.init();
    }

    private String[] last() {
        return heard.get(heard.size() - 1);
    }

    @Test
    public void initIsHeardAsSuccessOrFail() {
        assertTrue(sdk instanceof QTSDKWrapper);
        assertEquals("onInitResult success", last()[0] + " " + last()[1]);
        // Calling Sdk directly with an empty code and key makes it tell the InitNotifier set on
        // QuickSDK of a failure; hearing "fail" shows that notifier feeds the wrapper's listener.
        Sdk.getInstance().init(activity, "", "");
        assertEquals("onInitResult fail", last()[0] + " " + last()[1]);
    }

    @Test
    public void loginSendsItsJsonOrIsCancelled() throws Exception {
        Extend.getInstance().setExtrasConfig("channel", "qt_");
        User.getInstance().setAccount(new UserInfo("10001", "tok", "player"));
        sdk.login();
        assertEquals("onLoginResult success", last()[0] + " " + last()[1]);
        JSONObject json = new JSONObject(last()[4]);
        // The uid is the channel extra followed by the account's uid: "qt_" + "10001" gives
        // "qt_10001".
        assertEquals("qt_10001", json.getString("uid"));
        assertEquals(sdk.getChannelName(), json.getString("channelName"));
        assertEquals("chaomeng01", sdk.getChannelName());
        assertEquals("tok", json.getString("token"));
        assertEquals("10001", json.getString("sdk_uid"));
        assertEquals("player", json.getString("sdk_username"));
        assertEquals("qt_", json.getString("sdk_channel"));

        User.getInstance().setAccount(null);
        // With the account cleared the stub calls onCancel, which the game hears as code "cancel".
        sdk.login();
        assertEquals("onLoginResult cancel", last()[0] + " " + last()[1]);
    }

    @Test
    public void switchAndLogoutAreHeardAsLogout() {
        // The channel's own switch goes through SwitchAccountNotifier, yet the game hears it as a
        // logout.
        User.getInstance().switchAccount(new UserInfo("2", "t", "other"));
        assertEquals("onLogoutResult success", last()[0] + " " + last()[1]);
        heard.clear();
        sdk.logout();
        assertEquals("onLogoutResult success", last()[0] + " " + last()[1]);
    }

    @Test
    public void payHandsTheOrderAndRoleAndNeedsEveryKey() {
        sdk.pay(ORDER);
        OrderInfo order = Payment.getInstance().getOrderInfo();
        assertEquals("o-1", order.getCpOrderID());
        // Expected: price 6.5 gives a count of 6 while the amount keeps 6.5.
        assertEquals(6, order.getCount());
        assertEquals(6.5, order.getAmount(), 0);
        assertEquals("r7", Payment.getInstance().getGameRoleInfo().getGameRoleID());

        // With productId missing, assertSame shows Payment.pay never ran, so every key is needed
        // before the order reaches the channel.
        sdk.pay(ORDER.replace(",\"productId\":\"p6\"", ""));
        assertSame(order, Payment.getInstance().getOrderInfo());
    }

    @Test
    public void roleDataIsNewForTypeOneOnly() {
        // Type "1" marks a newly created role and type "2" does not; the role id r7 comes from
        // ROLE.
        sdk.submitRoleData("{\"type\":\"1\",\"rolePower\":\"99\"," + ROLE + "}");
        assertEquals("r7", User.getInstance().getGameRoleInfo().getGameRoleID());
        assertTrue(User.getInstance().isCreateRole());
        sdk.submitRoleData("{\"type\":\"2\",\"rolePower\":\"99\"," + ROLE + "}");
        assertFalse(User.getInstance().isCreateRole());
    }

    @Test
    public void agreementOpensItsPageWithTheUrl() {
        sdk.agreement("{\"type\":1,\"url\":\"https://a.example/terms\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://a.example/terms", intent.getStringExtra("url"));

        // Type 2 opens PrivacyActivity, and an empty url is replaced by a fixed default address.
        sdk.agreement("{\"type\":2,\"url\":\"\"}");
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.site.example/bprivacy.html", intent.getStringExtra("url"));
    }

    @Test
    public void exitAsksTheGamesDialogWithoutAChannelPanel() {
        sdk.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, exitStatus());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitGoesStraightToTheChannelPanel() {
        QuickSDK.getInstance().setShowExitDialog(true);
        sdk.exit();
        // With a channel exit panel the wrapper shows no dialog of its own; the stub posts the
        // exit success to the main looper, which exitStatus runs.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, exitStatus());
        assertTrue(activity.isFinishing());
    }

    /** Runs the main looper's tasks, stopping the System.exit they call; answers its status. */
    private static int exitStatus() {
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // JDKs whose default disallows a runtime security manager throw
        // UnsupportedOperationException here unless started with -Djava.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission so the looper's tasks run as usual.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops System.exit from ending the test JVM; the exception leaves the
                // looper and is caught below, after the code was recorded.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            ShadowLooper.idleMainLooper();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }
}
