/*
 * A base for the SDK's untitled dialogs, sized from the shorter screen side. On a 1080 by 2340
 * screen the side is 1080, so width is 972 and height 864 pixels.
 */
package com.lorlalia.sdk.inner.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;

/**
 * An SDK dialog without a title, sized from the screen's shorter side.
 */
public class BaseDialog extends Dialog {
    public enum TYPE {CONTENT, ID_VERIFICATION}

    public Context context;

    public int width;

    public int height;

    public BaseDialog(TYPE type, Context context) {
        super(context);
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = Math.min(metrics.widthPixels, metrics.heightPixels);
        this.width = side * 9 / 10;
        this.height = side * 4 / 5;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ContentDialog uses the same width and height for its content view and to scale its text.
        getWindow().setLayout(this.width, this.height);
    }
}
