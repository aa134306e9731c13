/*
 * An untitled progress dialog that can't be cancelled, with two text lines, the account and then
 * the text, inside 16 dp of padding.
 */
package com.lorlalia.sdk.inner.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalia.sdk.inner.ui.uiUtils;

/**
 * A small dialog that shows the account and what is under way for it.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, String account, String text) {
        super(context);
        // requestWindowFeature must come before setContentView, which this constructor calls
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = uiUtils.dp2px(16);
        layout.setPadding(padding, padding, padding, padding);
        TextView accountView = new TextView(context);
        accountView.setText(account);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(accountView);
        layout.addView(textView);
        setContentView(layout);
        // Back and outside taps can't close it, so the code that shows it must dismiss it, as
        // ResetPasswordDialog.hideProgress does.
        setCancelable(false);
    }
}
