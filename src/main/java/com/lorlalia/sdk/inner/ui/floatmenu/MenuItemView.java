/*
 * An ImageView for one float menu entry, which keeps the MenuItem it was built from.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import android.content.Context;
import android.widget.ImageView;

import com.lorlalia.sdk.inner.ui.uiUtils;

import java.util.Locale;

/**
 * A menu item's icon: the mipmap qiqu_menu_ and the item's type.
 */
public class MenuItemView extends ImageView {
    private final MenuItem menuItem;

    public MenuItemView(Context context, MenuItem menuItem) {
        super(context);
        this.menuItem = menuItem;
        // Locale.ROOT keeps the lowercasing the same in every locale, so GIFT always gives the
        // resource name qiqu_menu_gift.
        setImageResource(uiUtils.getResId("qiqu_menu_" + menuItem.getType().name().toLowerCase(Locale.ROOT), "mipmap"));
    }

    public MenuItem getMenuItem() {
        return this.menuItem;
    }
}
