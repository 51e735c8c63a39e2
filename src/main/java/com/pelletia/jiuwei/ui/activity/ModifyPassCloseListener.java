/*
 * Close button handler for the password-change screen; a click finishes ModifyPassActivity and
 * nothing else.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ModifyPassCloseListener implements View.OnClickListener {
    final ModifyPassActivity activity;

    ModifyPassCloseListener(ModifyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
