// Stand-in for the channel SDK, which no registry serves: only the members that the game calls.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);
    void onFailed(String error, String msg);
    void onCancel();
}
