/*
 * Gates entry to the game on a stored privacy consent flag. onCreate pins the font scale and calls
 * check, which reads "sp_privacy" through SPUtil and shows either the consent dialog or the timed
 * splash. In the dialog, two highlighted phrases open ProtocolActivity and PrivacyActivity;
 * agreeing stores true and starts AppActivity, declining stores false and closes the screen. The
 * timed splash and agreement both end in startAppActivity, which finishes this activity.
 */
package com.ralvarex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvarex.game.game2.R;

import com.ralvarex.game.PrivacyActivity;
import com.ralvarex.game.ProtocolActivity;
import com.ralvarex.game.util.SPUtil;

public class SplashActivity extends Activity {
    private final String SP_PRIVACY = "sp_privacy";
    private static int SPLASH_DURATION = 2000; //延迟进入主页的时间ms

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = this.getResources().getConfiguration();
        // Fixing fontScale at 1 and applying it before setContentView makes the layout ignore the
        // system font size setting.
        configuration.fontScale = 1f;
        this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
        setContentView(R.layout.activity_splash);

        check();
    }

    private void check() {
        // false is passed as the default argument, and the cast expects a Boolean result.
        boolean isAccept = (boolean) SPUtil.get(this, SP_PRIVACY, false);
        if (!isAccept) {
            showPrivacy();
        } else {
            showSplash();
        }
    }

    //显示Splash
    private void showSplash() {
        // A duration of 0 starts the game at once with no delay.
        if (SPLASH_DURATION == 0) {
            startAppActivity();
            return;
        }

        setContentView(R.layout.activity_splash);
        // The Handler is bound to the main thread's looper, so startAppActivity runs on the UI
        // thread after SPLASH_DURATION ms, 2000 by default.
        new Handler().postDelayed(() -> startAppActivity(), SPLASH_DURATION);
    }

    //显示隐私协议提示框
    private void showPrivacy() {
        SplashDialog splashDialog = new SplashDialog(this);
        TextView privacyTipsView = splashDialog.findViewById(R.id.tv_privacy_tips);
        TextView agreeView = splashDialog.findViewById(R.id.tv_agree);
        TextView disAgreeView = splashDialog.findViewById(R.id.tv_disagree);
        // The dialog's views were inflated in its constructor, so the lookups above work before
        // show.
        splashDialog.show();
        String tips = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Both key phrases must occur in the tips string; indexOf returns -1 otherwise, and
        // setSpan rejects a negative start.
        int start1 = tips.indexOf(key1);
        int start2 = tips.indexOf(key2);
        SpannableString spannable = new SpannableString(tips);
        //设置ForegroundColorSpan
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.error_color_material_light)), start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.error_color_material_light)), start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, ProtocolActivity.class);
                startActivity(intent);
            }
        };
        // key1 opens the user agreement and key2 the privacy page, each on the same range as its
        // color span.
        spannable.setSpan(clickableSpan1, start1, start1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        };
        spannable.setSpan(clickableSpan2, start2, start2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // A transparent highlight hides the background LinkMovementMethod paints behind a pressed
        // span.
        privacyTipsView.setHighlightColor(Color.TRANSPARENT);
        privacyTipsView.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击TextView
        privacyTipsView.setText(spannable);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = splashDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        final float scale = getResources().getDisplayMetrics().density;
        // Dialog width is 70% of the screen, e.g. 1080 px gives 756 px.
        params.width = (int) (dm.widthPixels * 0.7);

        // Vertical offset of 26 dp in pixels, rounded then negated; at density 3 that is (int)(78
        // + 0.5) = 78, so y = -78.
        params.y = -(int) (26 * scale + 0.5f);

        splashDialog.getWindow().setAttributes(params);

        disAgreeView.setOnClickListener(v -> {
            splashDialog.dismiss();
            // Saving false keeps the dialog coming back on the next launch; finish leaves without
            // opening the game.
            SPUtil.put(this, SP_PRIVACY, false);
            finish();
        });
        agreeView.setOnClickListener(v -> {
            splashDialog.dismiss();
            // Saving true first means later launches go straight to the timed splash.
            SPUtil.put(this, SP_PRIVACY, true);
            startAppActivity();
        });
    }

    //启动游戏Activity
    private void startAppActivity() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
