/*
 * Shows a non-cancelable prompt made of a flag image, a text image and one button whose click goes
 * to IdVerificationClickListener to open the ID verification web page. buildLayout sizes most
 * pieces from the inherited width and height fields and takes the bitmaps from LoginState's bitmap
 * map by key, and onCreate installs the result as the content view. Both constructors pass
 * TYPE.ID_VERIFICATION to BaseDialog.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlalia.sdk.inner.ui.BaseDialog;
import com.lorlalia.sdk.inner.ui.LoginState;
import com.lorlalia.sdk.inner.ui.uiUtils;

public class IdVerificationDialog extends BaseDialog {
    public IdVerificationDialog(Context context) {
        this(TYPE.ID_VERIFICATION, context);
    }

    public IdVerificationDialog(TYPE type, Context context) {
        super(TYPE.ID_VERIFICATION, context);
    }

    private LinearLayout buildLayout(Context context) {
        LinearLayout baseLayout = uiUtils.createLayout(uiUtils.LAYOUT.LOGIN_BASE, context);
        baseLayout.setBackgroundColor(-328966);
        baseLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // With weightSum 1.0 and child weights 0.5, 0.19 and 0.2 (total 0.89), the remaining 0.11
        // of the weighted height stays empty below the button.
        baseLayout.setWeightSum(1.0f);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topLayout = new LinearLayout(this.context);
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.5f);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setWeightSum(1.0f);
        topLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The top margin is 8% of the dialog height, e.g. 64 px when the height is 800.
        topLayoutParams.setMargins(0, (int) (this.height * 0.08d), 0, 0);
        topLayout.setLayoutParams(topLayoutParams);
        ImageView imageView = new ImageView(this.context);
        // Image width is height × 0.3 / 0.8, e.g. 800 × 0.3 / 0.8 = 300 px, and FIT_CENTER keeps
        // the bitmap's aspect ratio inside that box.
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams((int) (this.height * 0.3d / 0.8d), LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setImageBitmap(LoginState.getBitmaps().get("qiqu_flag"));
        imageView.setImageDrawable(new BitmapDrawable(LoginState.getBitmaps().get("qiqu_flag")));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout textLayout = new LinearLayout(this.context);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.19f);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);
        textLayoutParams.setMargins(0, 0, 0, 0);
        ImageView textImageView = new ImageView(this.context);
        textImageView.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams textImageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textImageView.setImageBitmap(LoginState.getBitmaps().get("qiqu_text_verification"));
        textImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Button button = new Button(this.context);
        // A button width of 0.89 × width plus 0.053 × width margins on each side uses 0.996 of the
        // width; for a width of 1000 that is 890 + 53 + 53 = 996 px. The top margin is 5% of the
        // height.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int) (this.width * 0.89f), 0, 0.2f);
        buttonParams.setMargins((int) (this.width * 0.053d), (int) (this.height * 0.05f), (int) (this.width * 0.053d), 0);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(-88831);
        // A one-dp border, converted to pixels by uiUtils.dp2px, is drawn around a rectangle whose
        // corner radius is 6 px.
        gradientDrawable.setStroke(uiUtils.dp2px(1), -3552823);
        gradientDrawable.setCornerRadius(6.0f);
        button.setBackgroundDrawable(gradientDrawable);
        button.setText("前往完善");
        button.setTextColor(Color.WHITE);
        // In sp units the 16 follows the user's font scale.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        button.setOnClickListener(new IdVerificationClickListener(this));
        topLayout.addView(imageView, imageViewParams);
        textLayout.addView(textImageView, textImageViewParams);
        baseLayout.addView(topLayout, topLayoutParams);
        baseLayout.addView(textLayout, textLayoutParams);
        baseLayout.addView(button, buttonParams);
        return baseLayout;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is built after super.onCreate, and both cancel paths are then turned off so
        // neither the back key nor a touch outside closes the dialog.
        setContentView(buildLayout(this.context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
