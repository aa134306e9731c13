/*
 * Records which float menu entry an icon stands for; MenuItemView turns the type's name into the
 * icon's image.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

public class MenuItem {
    public enum TYPE {USER, GAME, NEWS, GIFT, SERVICE, LOGOUT}

    private final TYPE type;

    public MenuItem(TYPE type) {
        this.type = type;
    }

    public TYPE getType() {
        return this.type;
    }
}
