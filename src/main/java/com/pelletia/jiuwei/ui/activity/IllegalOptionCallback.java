/*
 * Receives the report-options list for IlleagalOptionActivity. The loading layout is hidden on
 * both response and error; a non-null result goes to handleOptionsResult, and an error shows the
 * network-error notice.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class IllegalOptionCallback extends JsonCallback
{
  final IlleagalOptionActivity activity;
  
  IllegalOptionCallback(IlleagalOptionActivity activity, Type type)
  {
    super(type);
    this.activity = activity;
  }
  
  public void handleResult(IllegalOptionBeanResult result, int id)
  {
    this.activity.loadingLayout.setVisibility(8);
    // A null result only hides the loading layout, with no error shown.
    if (result != null) {
      this.activity.handleOptionsResult(result);
    }
  }
  
  @Override
  public void onError(Call call, Exception e, int id)
  {
    this.activity.showNetworkError();
    this.activity.loadingLayout.setVisibility(8);
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleResult((IllegalOptionBeanResult)response, id);
  }
}
