/*
 * Submit handler for the password-change screen: requestChange runs only after validateInput
 * returns true, so invalid input sends nothing.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ModifyPassSubmitListener implements View.OnClickListener {
    final ModifyPassActivity activity;

    ModifyPassSubmitListener(ModifyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateInput()) {
            this.activity.requestChange();
        }
    }
}
