/*
 * Shows the user agreement in a WebView created at runtime and added to activity_protocol's
 * container; the "url" extra picks the page, a fixed agreement page is the fallback, and the back
 * button finishes the activity when the layout provides one. onDestroy empties the container and
 * destroys the WebView.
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

public class ProtocolActivity extends Activity {

    private WebView web_view;
    private FrameLayout web_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        initView();
    }

    private void initView() {
        //加载用户协议页面
        web_view_container = findViewById(R.id.web_view_container);
        // The application context is used so the WebView does not hold a reference to this
        // activity.
        web_view = new WebView(this.getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(layoutParams);
        // Without a WebViewClient, links would be handed to an external browser; this keeps them
        // in the page.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);
        // The "url" extra, when given, names the page; the splash links give none.
        String url = getIntent().getStringExtra("url");
        web_view.loadUrl(url != null ? url : "https://h5.publisher.example/static/statement/protocol.html");

        // 后退
        ImageButton back_btn = findViewById(R.id.back_btn);

        // The back button is optional; without it, only the system back key leaves the screen.
        if (null == back_btn) {
            return;
        }
        back_btn.setOnClickListener(v -> finish());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
