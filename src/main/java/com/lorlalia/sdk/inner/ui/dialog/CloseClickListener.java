/*
 * Dismisses the given ContentDialog when its close icon is tapped, so any dismiss listener the
 * dialog has set still runs.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ContentDialog dialog;

    CloseClickListener(ContentDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
