package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelletia.jiuwei.bean.IllegalOptionBean;
import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;

class IllegalOptionItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  final IlleagalOptionActivity activity;
  final IllegalOptionBeanResult result;
  
  /**
   * Holds the result captured when the list was built, so positions index that result's ban list.
   */
  IllegalOptionItemClickListener(IlleagalOptionActivity paramIlleagalOptionActivity, IllegalOptionBeanResult paramIllegalOptionBeanResult)
  {
    this.activity = paramIlleagalOptionActivity;
    this.result = paramIllegalOptionBeanResult;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Passes the row's detail list and the row position; the popup callback uses the position to
    // update the matching row.
    this.activity.showOptionPopup(((IllegalOptionBean)this.result.getBanList().get(paramInt)).getList(), paramInt);
  }
}
