// Stand-in for the channel SDK, which no registry serves: only the members that the game calls.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);
    void onFailed(Object... args);
}
