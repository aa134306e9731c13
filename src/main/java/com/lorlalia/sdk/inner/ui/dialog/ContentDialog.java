/*
 * An abstract frame for the SDK's login screens. onCreate builds a white vertical layout with a
 * header row, asks the subclass for its body through createContentView, and sizes the result to
 * BaseDialog's width and height. backView and closeView are created there, so subclasses must call
 * super.onCreate before they use them; close is wired to dismiss, and back is left to the
 * subclass. The helpers make icons from LoginState's shared bitmaps, weighted layout params, and
 * text sizes scaled to the dialog height.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlalia.sdk.inner.ui.BaseDialog;
import com.lorlalia.sdk.inner.ui.LoginState;
import com.lorlalia.sdk.inner.ui.uiUtils;

/**
 * The frame of the SDK's screens: a header with back and close above the body that
 * createContentView builds. Close dismisses; back is the screen's own.
 */
public abstract class ContentDialog extends BaseDialog {
    protected ImageView backView;

    protected ImageView closeView;

    public ContentDialog(Context context) {
        super(TYPE.CONTENT, context);
    }

    protected abstract LinearLayout createContentView(Context context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout frame = uiUtils.createLayout(uiUtils.LAYOUT.LOGIN_BASE, this.context);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setBackgroundColor(0xFFFFFFFF);
        int padding = uiUtils.dp2px(12);
        frame.setPadding(padding, 0, padding, padding);
        LinearLayout header = new LinearLayout(this.context);
        this.backView = createIcon("qiqu_back", 6.0F, this.context);
        this.closeView = createIcon("qiqu_close", 6.0F, this.context);
        this.closeView.setOnClickListener(new CloseClickListener(this));
        // Header weights of 1, 8 and 1 put back and close in the outer tenths of the row.
        header.addView(this.backView, horizontalWeight(1.0F));
        header.addView(new View(this.context), horizontalWeight(8.0F));
        header.addView(this.closeView, horizontalWeight(1.0F));
        // A header weight of 1 against a body weight of 5 gives the body five sixths of the height
        // left after padding.
        frame.addView(header, verticalWeight(1.0F));
        frame.addView(createContentView(this.context), verticalWeight(5.0F));
        setContentView(frame, new ViewGroup.LayoutParams(this.width, this.height));
    }

    /**
     * The weight is the icon's padding in dp.
     */
    protected ImageView createIcon(String name, float weight, Context context) {
        ImageView icon = new ImageView(context);
        icon.setImageBitmap(LoginState.getBitmaps().get(name));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int padding = uiUtils.dp2px(weight);
        icon.setPadding(padding, padding, padding, padding);
        return icon;
    }

    protected LinearLayout.LayoutParams horizontalWeight(float weight) {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
    }

    protected LinearLayout.LayoutParams verticalWeight(float weight) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, weight);
    }

    /**
     * Text grows and shrinks with the dialog: a size is meant for a dialog 256 dp high.
     */
    protected float scaledTextSize(float size) {
        // For example, on a device where dp2px(256) is 768, a 864-pixel dialog turns 14 into 14 ×
        // 864 / 768 = 15.75. This is float arithmetic, so the fraction is kept.
        return size * this.height / uiUtils.dp2px(256);
    }
}
