// Stand-in for the channel SDK, which no registry serves: only the members that the game calls.
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** The SDK's splash: fills the screen with the subclass's colour, then hands over. */
public abstract class QuickSdkSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        onSplashStop();
    }

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();
}
