// Stand-in for the channel SDK, which no registry serves: only the members that the game calls.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderID, String extrasParams, String msg);
    void onFailed(String orderID, String error, String msg);
}
