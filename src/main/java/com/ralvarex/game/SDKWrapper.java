/*
 * Keeps one static wrapper, the activity it serves and the game's listener. onCreate must run
 * first: it sets mActivity, which finish() needs, and makes this object what getInstance()
 * returns, which is null before then. A subclass implements the abstract channel calls and reports
 * outcomes through the on...Result methods, which turn each outcome into a name plus string values
 * for the listener. The lifecycle hooks are empty here, for subclasses to override.
 */
package com.ralvarex.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the channel wrappers. The game reaches the wrapper that AppActivity made through
 * getInstance(), calls it, and hears every result through the one Listener it sets.
 */
public abstract class SDKWrapper {

    /** The game's side: hears each result by its name ("onInitResult", ...) with its values. */
    public interface Listener {
        void onResult(String name, String... values);
    }

    /**
     * Static, so it holds whichever wrapper ran onCreate last; a later onCreate replaces it.
     */
    private static SDKWrapper sInstance;
    private Listener mListener;
    protected Activity mActivity;
    protected String mLastRoleInfo;

    public static SDKWrapper getInstance() {
        return sInstance;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public abstract void init();

    public abstract void login();

    public abstract void logout();

    public abstract void logoff();

    public abstract void agreement(String data);

    public abstract void pay(String data);

    public abstract String getChannelName();

    public abstract void submitRoleData(String data);

    public abstract void exit();

    /**
     * The listener gets values in this order, so for onLoginResult values[0] is the code and
     * values[3] the data; the tests read them by these positions.
     */
    public void onInitResult(String code, String error, String msg) {
        report("onInitResult", code, error, msg);
    }

    public void onLoginResult(String code, String error, String msg, String data) {
        report("onLoginResult", code, error, msg, data);
    }

    public void onLogoutResult(String code, String error, String msg) {
        report("onLogoutResult", code, error, msg);
    }

    /**
     * With no listener set the result is dropped, not kept, so a result raised before setListener
     * is never heard.
     */
    private void report(String name, String... values) {
        if (mListener != null) {
            mListener.onResult(name, values);
        }
    }

    public void finish() {
        mActivity.finish();
    }

    public void onCreate(Activity activity, Bundle bundle) {
        mActivity = activity;
        sInstance = this;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
