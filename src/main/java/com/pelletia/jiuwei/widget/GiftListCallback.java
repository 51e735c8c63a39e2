package com.pelletia.jiuwei.widget;

import android.view.View;

import com.pelletia.jiuwei.bean.GiftList;
import com.pelletia.jiuwei.bean.GiftListResult;

import java.lang.reflect.Type;

import app.common.ToastUtil;
import app.misc.JsonCallback;

/**
 * Fills the gift panel's two tabs and their pages from the server's gift lists.
 */
class GiftListCallback
  extends JsonCallback
{
  final GiftPopupWindow panel;

  GiftListCallback(GiftPopupWindow paramGiftPopupWindow, Type paramType)
  {
    super(paramType);
    this.panel = paramGiftPopupWindow;
  }
  
  public void handleGiftList(GiftListResult paramGiftListResult, int paramInt)
  {
    if (paramGiftListResult.getStatus() == 200)
    {
      for (GiftList localGiftList : paramGiftListResult.getDatalist().getGiftList())
      {
        // Type "1" fills the first tab and page 0, and type "3" fills the second tab and page 1.
        // Other types are ignored. If a type appears twice, the later list wins.
        if (localGiftList.getType().equals("1"))
        {
          this.panel.firstTabText.setText(localGiftList.getName());
          View localView = (View)this.panel.pageViews.get(0);
          // The page is filled only when it is a GiftPagerView. Otherwise only the tab title
          // changes.
          if ((localView instanceof GiftPagerView)) {
            ((GiftPagerView)localView).setDatas(localGiftList.getGifts());
          }
        }
        else if (localGiftList.getType().equals("3"))
        {
          this.panel.secondTabText.setText(localGiftList.getName());
          View localView = (View)this.panel.pageViews.get(1);
          if ((localView instanceof GiftPagerView)) {
            ((GiftPagerView)localView).setDatas(localGiftList.getGifts());
          }
        }
      }
    }
    else {
      ToastUtil.show(paramGiftListResult.getMessage());
    }
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleGiftList((GiftListResult)paramObject, paramInt);
  }
}
