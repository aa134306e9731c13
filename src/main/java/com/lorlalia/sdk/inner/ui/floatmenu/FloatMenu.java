/*
 * A floating overlay menu. FloatMenuBuilder fills a LinearLayout with the logo and then one
 * MenuItemView for each addItem call, in call order, and build wraps that layout. show and hide
 * add the layout to the WindowManager and remove it, and the showing flag stops either from
 * repeating. refresh pushes changed params only while the menu is shown, and destroy hides the
 * menu and empties the layout. The window starts unfocusable, so the game keeps key input.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlalia.sdk.inner.ui.uiUtils;

/**
 * A floating window over the game: the logo, then one view for each item.
 */
public class FloatMenu {
    private final WindowManager windowManager;

    private final LinearLayout layout;

    /**
     * For an overlay window of this type, the app must hold the overlay permission, or addView
     * fails.
     */
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);

    private boolean showing;

    private FloatMenu(Context context, LinearLayout layout) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.layout = layout;
        this.params.gravity = Gravity.TOP | Gravity.START;
    }

    /**
     * Only the flag changes here; a menu that is already shown needs refresh to apply it.
     */
    public void setFocusable(boolean focusable) {
        if (focusable) {
            this.params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            this.params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
    }

    public void show() {
        if (!this.showing) {
            // Adding a view that is already attached throws an exception, which the showing flag
            // prevents.
            this.windowManager.addView(this.layout, this.params);
            this.showing = true;
        }
    }

    public void hide() {
        if (this.showing) {
            this.windowManager.removeView(this.layout);
            this.showing = false;
        }
    }

    public void refresh() {
        // updateViewLayout needs the view to be attached, so a hidden menu keeps the new params
        // until the next show.
        if (this.showing) this.windowManager.updateViewLayout(this.layout, this.params);
    }

    public void destroy() {
        hide();
        this.layout.removeAllViews();
    }

    public static class FloatMenuBuilder {
        private final Context context;

        private final LinearLayout layout;

        public FloatMenuBuilder(Context context) {
            this.context = context;
            // The LinearLayout keeps its default horizontal orientation, so the logo and the items
            // sit in one row.
            this.layout = new LinearLayout(context);
            ImageView logo = new ImageView(context);
            logo.setImageResource(uiUtils.getResId("qiqu_float_logo", "mipmap"));
            this.layout.addView(logo);
        }

        public FloatMenuBuilder addItem(MenuItem.TYPE type, View.OnClickListener listener) {
            MenuItemView view = new MenuItemView(this.context, new MenuItem(type));
            view.setOnClickListener(listener);
            this.layout.addView(view);
            return this;
        }

        public FloatMenu build() {
            return new FloatMenu(this.context, this.layout);
        }
    }
}
