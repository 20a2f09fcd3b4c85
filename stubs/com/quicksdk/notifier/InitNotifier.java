// Stand-in for the channel SDK, which no registry serves: only the members that the game calls.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String error, String msg);
}
