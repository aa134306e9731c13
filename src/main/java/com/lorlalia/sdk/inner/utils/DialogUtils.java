package com.lorlalia.sdk.inner.utils;

import android.app.Dialog;

public class DialogUtils {
    /**
     * The SDK screen shown last: ControlUI keeps it here to close it.
     */
    public static Dialog dialog;
}
