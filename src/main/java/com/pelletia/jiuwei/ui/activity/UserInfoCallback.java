package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class UserInfoCallback extends JsonCallback
{
  final IlleagalOptionActivity activity;
  
  UserInfoCallback(IlleagalOptionActivity paramIlleagalOptionActivity, Type paramType)
  {
    super(paramType);
    this.activity = paramIlleagalOptionActivity;
  }
  
  public void handleResult(UserInfoResult paramUserInfoResult, int paramInt)
  {
    // The loading layout is hidden before the null check, so a failed parse still clears it.
    this.activity.loadingLayout.setVisibility(8);
    if (paramUserInfoResult != null) {
      this.activity.handleSubmitResult(paramUserInfoResult);
    }
  }
  
  @Override
  public void onError(Call paramCall, Exception paramException, int paramInt)
  {
    // On error the network message is shown and the loading layout is hidden.
    this.activity.showNetworkError();
    this.activity.loadingLayout.setVisibility(8);
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleResult((UserInfoResult)paramObject, paramInt);
  }
}
