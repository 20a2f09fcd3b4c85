/*
 * Opens each web page with Robolectric and checks the address its WebView loaded, read through the
 * WebView shadow. The two agreement pages, started with no url extra, load fixed addresses and
 * finish from back_btn; QuestionnaireActivity loads the address given in its url extra.
 */
package com.ralvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralvarex.game.game2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static Activity open(Class<? extends Activity> page, Intent intent, String address) {
        // With a null intent Robolectric supplies a default one, so the page sees no url extra.
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        ViewGroup container = activity.findViewById(R.id.web_view_container);
        // Expects the WebView as the first child of web_view_container; another view there throws
        // ClassCastException.
        assertEquals(address, shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
        return activity;
    }

    @Test
    public void agreementPagesLoadTheirAddressAndBackCloses() {
        Activity protocol = open(ProtocolActivity.class, null, "https://h5.publisher.example/static/statement/protocol.html");
        protocol.findViewById(R.id.back_btn).performClick();
        assertTrue(protocol.isFinishing());

        Activity privacy = open(PrivacyActivity.class, null, "https://h5.publisher.example/static/statement/privacy.html");
        privacy.findViewById(R.id.back_btn).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void questionnaireLoadsTheAddressOfItsExtra() {
        Intent intent = new Intent().putExtra("url", "https://survey.example/q1");
        open(QuestionnaireActivity.class, intent, "https://survey.example/q1");
    }
}
