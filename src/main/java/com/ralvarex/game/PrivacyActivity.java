/*
 * Shows a privacy page in a WebView built in code: initView puts it in activity_web's container,
 * loads the "url" extra or a fixed privacy page, and wires the back button only if the layout has
 * one. onDestroy detaches and destroys the WebView.
 */
package com.ralvarex.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.ralvarex.game.game2.R;

public class PrivacyActivity extends Activity {

    private WebView web_view;
    private FrameLayout web_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        initView();
    }

    private void initView() {
        //加载隐私协议页面
        web_view_container = findViewById(R.id.web_view_container);
        // Created from the application context, so the WebView keeps no reference to this
        // activity.
        web_view = new WebView(this.getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(layoutParams);
        // A plain WebViewClient keeps link clicks inside this WebView rather than opening a
        // browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);
        // The "url" extra, when given, names the page; the splash links give none.
        String url = getIntent().getStringExtra("url");
        web_view.loadUrl(url != null ? url : "https://h5.publisher.example/static/statement/privacy.html");

        ImageButton back_btn = findViewById(R.id.back_btn);

        if (null == back_btn) {
            return;
        }

        back_btn.setOnClickListener(v -> finish());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removed from the container first, so destroy runs on a detached view.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
