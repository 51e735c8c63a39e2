package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 主播开启直播监听处理
 */
class TelrorioLiveRoomClickListener implements View.OnClickListener {

    final MainActivity activity;

    TelrorioLiveRoomClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the telrorio live room, using the main activity as the context.
     */
    @Override
    public void onClick(View v) {
        TelrorioLiveRoomActivity.start(activity);
    }

}
