/*
 * Click listener for the agreement checkbox image: each tap flips treatyChecked[0] on the owning
 * AgreementDialog and swaps the bitmap, red when the flag becomes true, gray when false.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import com.lorlalia.sdk.inner.ui.uiUtils;

class TreatyToggleListener implements android.view.View.OnClickListener {
  final AgreementDialog self;
  final ImageView image;

  TreatyToggleListener(AgreementDialog self, ImageView image) {
    this.self = self;
    this.image = image;
  }

  public void onClick(View paramView) {
    if (this.self.treatyChecked[0]) {
      this.image.setImageBitmap(uiUtils.getBitmap("qiqu_treaty_gray"));
      this.self.treatyChecked[0] = false;
    } else {
      this.image.setImageBitmap(uiUtils.getBitmap("qiqu_treaty_red"));
      this.self.treatyChecked[0] = true;
    }
  }
}
