/*
 * When onSplashStop is called, it shows the game's splash layout for SPLASH_DURATION ms, or skips
 * it at 0, and then startAppActivity checks the stored "sp_privacy" flag. Without consent it asks
 * the SDK to show its privacy prompt; success saves true and opens AppActivity, and failure
 * finishes and kills the process. With consent, AppActivity opens at once.
 */
package com.ralvarex.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;

import com.ralvarex.game.game2.R;

import com.ralvarex.AppActivity;
import com.ralvarex.game.util.SPUtil;
import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.Sdk;

public class QTSplashActivity extends QuickSdkSplashActivity {
    private final String SP_PRIVACY = "sp_privacy";
    private static int SPLASH_DURATION = 2000;

    @Override
    public void onSplashStop() {
        if (SPLASH_DURATION == 0) {
            startAppActivity();
            return;
        }

        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(() -> startAppActivity(), SPLASH_DURATION);
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    //显示Splash
    private void showSplash() {
        if (SPLASH_DURATION == 0) {
            startAppActivity();
            return;
        }

        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(() -> startAppActivity(), SPLASH_DURATION);
    }

    //启动游戏Activity
    private void startAppActivity() {
        boolean isAccept = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        if (!isAccept) {
            Sdk.getInstance().showPrivace(QTSplashActivity.this, new BaseCallBack() {
                @Override
                public void onSuccess(Object... args) {
                    // Consent is saved before switching, so the next launch skips the prompt.
                    SPUtil.put(QTSplashActivity.this, SP_PRIVACY, true);
                    startActivity(new Intent(getApplication(), AppActivity.class));
                    // Zero animations make the change from splash to game instant.
                    overridePendingTransition(0, 0);
                    QTSplashActivity.this.finish();
                }

                @Override
                public void onFailed(Object... args) {
                    QTSplashActivity.this.finish();
                    // Refusing consent ends the process instead of only closing the screen.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        } else {
            startActivity(new Intent(getApplication(), AppActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }

    }

}
