/*
 * Receives FindNewActivity's nearby list. Both paths stop whichever spinner matches the refreshing
 * flag; on success a non-null list goes to handleTelrorioListResult, and an error shows the
 * network notice and calls setHintVisible(0).
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.BaseTelrorioList;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class TelrorioListCallback extends JsonCallback
{
  final FindNewActivity activity;
  
  TelrorioListCallback(FindNewActivity activity, Type type)
  {
    super(type);
    this.activity = activity;
  }
  
  public void handleList(BaseTelrorioList list, int id)
  {
    if (this.activity.refreshing) {
      this.activity.listView.stopRefresh();
    } else {
      this.activity.listView.stopLoadMore();
    }
    if (list != null) {
      this.activity.handleTelrorioListResult(list);
    }
  }
  
  @Override
  public void onError(Call call, Exception e, int id)
  {
    this.activity.showNetworkError();
    this.activity.setHintVisible(0);
    if (this.activity.refreshing) {
      this.activity.listView.stopRefresh();
    } else {
      this.activity.listView.stopLoadMore();
    }
    // A failed load-more steps page back, for example from 4 to 3, so the next load-more asks for
    // page 4 again; a failed refresh leaves page at 0.
    if (!this.activity.refreshing && this.activity.page > 0) {
      this.activity.page--;
    }
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleList((BaseTelrorioList)response, id);
  }
}
