/*
 * A title-less, non-cancelable tip dialog that inflates a layout looked up by name, renders the
 * HTML content string it was given, and gives its confirm button to LogoutConfirmListener to log
 * out.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorlalia.sdk.inner.ui.uiUtils;

public class LogoutTipDialog extends Dialog {
    Context context;

    private TextView titleView;

    private TextView contentView;

    private Button confirmButton;

    private String content = "";

    public LogoutTipDialog(@NonNull Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        // requestFeature has to run before any content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own background show without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(uiUtils.getResId("com_6kwsdk_ui_logout_tip", "layout"));
        this.titleView = (TextView) findViewById(uiUtils.getResId("com_hg6kw_logout_tip_title", "id"));
        this.contentView = (TextView) findViewById(uiUtils.getResId("com_hg6kw_logout_tip_content", "id"));
        this.confirmButton = (Button) findViewById(uiUtils.getResId("com_hg6kw_logout_tip_confirm", "id"));
        // The content is parsed as HTML, so tags are rendered instead of shown literally.
        this.contentView.setText(Html.fromHtml(this.content));
        this.confirmButton.setOnClickListener(new LogoutConfirmListener(this));
        // The back key cannot close it; the confirm button is the exit wired here.
        setCancelable(false);
    }
}
