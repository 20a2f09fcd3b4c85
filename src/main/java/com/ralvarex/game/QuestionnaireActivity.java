/*
 * Loads the address passed in the "url" extra into a WebView built from the application context
 * and placed in activity_web's container; onDestroy removes and destroys it.
 */
package com.ralvarex.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ralvarex.game.game2.R;

public class QuestionnaireActivity extends Activity {

    private WebView web_view;
    private FrameLayout web_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        initView();
    }

    private void initView() {
        //加载传入的链接
        web_view_container = findViewById(R.id.web_view_container);
        web_view = new WebView(this.getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(layoutParams);
        // Keeps navigation inside this WebView instead of an external browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);
        // The caller must supply "url": unlike the privacy and agreement screens, there is no
        // fallback page here.
        String url = getIntent().getStringExtra("url");
        web_view.loadUrl(url);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detached before destroy so the WebView is no longer in the view hierarchy.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
