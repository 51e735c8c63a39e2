/*
 * When the camera option of the photo popup is chosen, stops the LivePublisher camera preview and
 * marks the activity as no longer previewing.
 */
package com.pelletia.jiuwei.ui.activity;

import cn.nodemedia.LivePublisher;

import com.pelletia.jiuwei.widget.PhotoPopupListener;

class PreviewStopListener implements PhotoPopupListener
{
  final TelrorioLiveRoomActivity activity;
  
  PreviewStopListener(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCameraClick()
  {
    LivePublisher.stopPreview();
    this.activity.previewing = false;
  }
}
