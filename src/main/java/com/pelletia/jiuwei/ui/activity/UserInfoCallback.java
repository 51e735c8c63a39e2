/*
 * Receives the reply to IlleagalOptionActivity's submission. Both paths hide the loading layout;
 * on success a non-null result goes to handleSubmitResult, and an error shows the network notice.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class UserInfoCallback extends JsonCallback
{
  final IlleagalOptionActivity activity;
  
  UserInfoCallback(IlleagalOptionActivity activity, Type type)
  {
    super(type);
    this.activity = activity;
  }
  
  public void handleResult(UserInfoResult result, int id)
  {
    this.activity.loadingLayout.setVisibility(8);
    // A null result only hides the loading layout, and nothing is shown to the user.
    if (result != null) {
      this.activity.handleSubmitResult(result);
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
    handleResult((UserInfoResult)response, id);
  }
}
