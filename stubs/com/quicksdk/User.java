// Stand-in for the channel SDK, which no registry serves: only the members that the game calls.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User INSTANCE = new User();
    private UserInfo account;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return INSTANCE;
    }

    /** The account that the channel's login panel signs in with (a test's or the example's call). */
    public void setAccount(UserInfo account) {
        this.account = account;
    }

    /** Signs in with the given account; with none the user has closed the panel. */
    public void login(Activity activity) {
        if (account != null) {
            QuickSDK.getInstance().loginNotifier.onSuccess(account);
        } else {
            QuickSDK.getInstance().loginNotifier.onCancel();
        }
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    /** The channel's own panel switching to another account. */
    public void switchAccount(UserInfo account) {
        this.account = account;
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
        this.gameRoleInfo = gameRoleInfo;
        this.createRole = createRole;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public boolean isCreateRole() {
        return createRole;
    }
}
