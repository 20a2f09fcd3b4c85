/*
 * Each lifecycle override calls super first and the wrapper second, so the wrapper always sees the
 * platform's step already done. onCreate matters most: SDKWrapper.onCreate stores this activity
 * and publishes the wrapper as SDKWrapper.getInstance(), so the game can reach the wrapper only
 * after this activity has been created.
 */
package com.ralvarex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvarex.game.QTSDKWrapper;
import com.ralvarex.game.SDKWrapper;

/**
 * The game's activity. Its picture comes from the game's engine; this class makes the channel
 * wrapper and passes each lifecycle event on to it.
 */
public class AppActivity extends Activity {
    /**
     * Created with the activity object itself, before onCreate runs; until then its mActivity is
     * null and finish() on it would throw.
     */
    private final SDKWrapper mSDKWrapper = new QTSDKWrapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSDKWrapper.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSDKWrapper.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSDKWrapper.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSDKWrapper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSDKWrapper.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSDKWrapper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSDKWrapper.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSDKWrapper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wrapper's boolean answer is not used; the platform's handling in super has already
        // run either way.
        mSDKWrapper.onActivityResult(requestCode, resultCode, data);
    }
}
