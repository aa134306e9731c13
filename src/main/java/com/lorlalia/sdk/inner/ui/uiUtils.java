/*
 * Builds the SDK's TextViews, LinearLayouts, EditTexts and Buttons in code from enum presets that
 * carry text, hint, input type and color, and gives them rounded GradientDrawable backgrounds
 * sized in dp. Resource ids are looked up by name and type in the package of SdkHub's context.
 * That means getBitmap, getResId, dp2px and every factory that draws a border or corner need that
 * context set first. The site text is read from SdkHub's base info when the view is built, so a
 * later change of serverUrl does not reach views already made.
 */
package com.lorlalia.sdk.inner.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalia.sdk.inner.platform.SdkHub;

/**
 * Builds the SDK's views in code and finds its resources by name in the host's package.
 */
public class uiUtils {
    /**
     * Opaque dark grey, used for plain text rows and for typed input.
     */
    private static final int TEXT_COLOR = 0xFF333333;

    private static final int LINK_COLOR = 0xFF1565C0;

    /**
     * Each constant pairs a label with one of the two colors. OTHER_URL2 has no label of its own
     * because createTextView puts the server address in its place.
     */
    public enum TEXT {
        OTHER_TITLE("联系客服", TEXT_COLOR), OTHER_URL1("官网：", TEXT_COLOR), OTHER_URL2(null, LINK_COLOR),
        OTHER_QQ("客服QQ：123456789", TEXT_COLOR), OTHER_TEL("客服电话：400-000-0000", TEXT_COLOR),
        TREATY("我已阅读并同意《用户协议》", LINK_COLOR), ACCOUNT("账号：", TEXT_COLOR), CONTACT("联系客服", LINK_COLOR),
        TIP("该账号尚未绑定手机号", TEXT_COLOR);

        final String text;
        final int color;

        TEXT(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    /**
     * Only INPUT changes createLayout's result: it gets a white, grey-bordered box, while OTHER
     * and LOGIN_BASE get a bare layout.
     */
    public enum LAYOUT {INPUT, OTHER, LOGIN_BASE}

    public enum INPUT {
        PHONE("请输入手机号", InputType.TYPE_CLASS_PHONE), AUTH("请输入验证码", InputType.TYPE_CLASS_NUMBER),
        /**
         * The password type ORs the text class with the password variation, so typed characters
         * are masked.
         */
        PASSWORD("请输入新密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        final String hint;
        final int inputType;

        INPUT(String hint, int inputType) {
            this.hint = hint;
            this.inputType = inputType;
        }
    }

    public enum BTN {
        AUTH("获取验证码"), LOGIN("手机登录");

        final String text;

        BTN(String text) {
            this.text = text;
        }
    }

    /**
     * The site row (OTHER_URL2) shows the server's address.
     */
    public static TextView createTextView(TEXT type, Context context) {
        TextView view = new TextView(context);
        view.setText(type == TEXT.OTHER_URL2 ? SdkHub.getInstance().getBaseInfo().serverUrl : type.text);
        view.setTextColor(type.color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    public static LinearLayout createLayout(LAYOUT type, Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        if (type == LAYOUT.INPUT) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(0xFFFFFFFF);
            // The 1dp stroke and 4dp corner go through dp2px, so at density 2.0 they become 2px
            // and 8px.
            border.setStroke(dp2px(1), 0xFFBDBDBD);
            border.setCornerRadius(dp2px(4));
            layout.setBackgroundDrawable(border);
        }
        return layout;
    }

    public static EditText createInput(INPUT type, Context context) {
        EditText input = new EditText(context);
        input.setHint(type.hint);
        input.setInputType(type.inputType);
        input.setSingleLine(true);
        // Dropping the EditText's own background leaves the INPUT layout's border as the only
        // frame around the field.
        input.setBackgroundDrawable(null);
        input.setTextColor(TEXT_COLOR);
        return input;
    }

    public static Button createButton(BTN type, Context context) {
        Button button = new Button(context);
        button.setText(type.text);
        button.setTextColor(0xFFFFFFFF);
        // getButtonBackground builds a fresh drawable on each call, so buttons never share one
        // background's state.
        button.setBackgroundDrawable(getButtonBackground());
        return button;
    }

    public static Drawable getButtonBackground() {
        return roundRect(0xFFE65100);
    }

    public static Drawable getDisabledBackground() {
        return roundRect(0xFF9E9E9E);
    }

    private static Drawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp2px(6));
        return drawable;
    }

    public static Bitmap getBitmap(String name) {
        return BitmapFactory.decodeResource(SdkHub.getInstance().getContext().getResources(), getResId(name, "drawable"));
    }

    public static int getResId(String name, String type) {
        Context context = SdkHub.getInstance().getContext();
        // getIdentifier returns 0 when the package has no resource of that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 1.5dp at
        // density 3.0 is 4.5, plus 0.5 gives 5.
        return (int) (dp * SdkHub.getInstance().getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
