/*
 * Tapping a row of the report reasons list opens the activity's option popup with that reason's
 * sub-options. The tapped position indexes the ban list of the result given at construction, so
 * the rows must follow that list's order.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelletia.jiuwei.bean.IllegalOptionBean;
import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;

class IllegalOptionItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  final IlleagalOptionActivity activity;
  final IllegalOptionBeanResult result;
  
  IllegalOptionItemClickListener(IlleagalOptionActivity activity, IllegalOptionBeanResult result)
  {
    this.activity = activity;
    this.result = result;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.showOptionPopup(((IllegalOptionBean)this.result.getBanList().get(position)).getList(), position);
  }
}
