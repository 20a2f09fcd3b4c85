/*
 * Privacy consent dialog whose layout is inflated at construction; back presses and outside
 * touches cannot cancel it, so the caller must dismiss it.
 */
package com.ralvarex;

import android.app.Dialog;
import android.content.Context;

import com.ralvarex.game.game2.R;

public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);


    }
}
