package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class IllegalOptionCallback extends JsonCallback
{
  final IlleagalOptionActivity activity;
  
  IllegalOptionCallback(IlleagalOptionActivity paramIlleagalOptionActivity, Type paramType)
  {
    super(paramType);
    this.activity = paramIlleagalOptionActivity;
  }
  
  public void handleResult(IllegalOptionBeanResult paramIllegalOptionBeanResult, int paramInt)
  {
    // The loading layout is hidden (GONE) before the result is checked, so a null result still
    // clears it.
    this.activity.loadingLayout.setVisibility(8);
    if (paramIllegalOptionBeanResult != null) {
      this.activity.handleOptionsResult(paramIllegalOptionBeanResult);
    }
  }
  
  @Override
  public void onError(Call paramCall, Exception paramException, int paramInt)
  {
    this.activity.showNetworkError();
    this.activity.loadingLayout.setVisibility(8);
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleResult((IllegalOptionBeanResult)paramObject, paramInt);
  }
}
