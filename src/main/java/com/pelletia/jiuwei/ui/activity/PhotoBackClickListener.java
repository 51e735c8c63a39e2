/*
 * Back button handler for PhotoActivity that goes through onBackPressed, so any back handling the
 * activity defines also applies here.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    PhotoBackClickListener(PhotoActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
