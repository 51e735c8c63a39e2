/*
 * Fills the gift panel's two tabs from a gift list response: onResponse casts the response to
 * GiftListResult and hands it to handleGiftList.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

import com.pelletia.jiuwei.bean.GiftList;
import com.pelletia.jiuwei.bean.GiftListResult;

import java.lang.reflect.Type;

import app.common.ToastUtil;
import app.misc.JsonCallback;

class GiftListCallback
  extends JsonCallback
{
  final GiftPopupWindow panel;

  GiftListCallback(GiftPopupWindow panel, Type type)
  {
    super(type);
    this.panel = panel;
  }
  
  public void handleGiftList(GiftListResult result, int id)
  {
    // On status 200, each list is matched by type. Type "1" sets the first tab title and page 0,
    // type "3" sets the second tab title and page 1, and other types are skipped. A later list of
    // the same type overwrites an earlier one.
    if (result.getStatus() == 200)
    {
      for (GiftList giftList : result.getDatalist().getGiftList())
      {
        if (giftList.getType().equals("1"))
        {
          this.panel.firstTabText.setText(giftList.getName());
          View page = (View)this.panel.pageViews.get(0);
          // Only a GiftPagerView page receives the gifts; pageViews needs index 0 for type "1" and
          // index 1 for type "3".
          if ((page instanceof GiftPagerView)) {
            ((GiftPagerView)page).setDatas(giftList.getGifts());
          }
        }
        else if (giftList.getType().equals("3"))
        {
          this.panel.secondTabText.setText(giftList.getName());
          View page = (View)this.panel.pageViews.get(1);
          if ((page instanceof GiftPagerView)) {
            ((GiftPagerView)page).setDatas(giftList.getGifts());
          }
        }
      }
    }
    else {
      ToastUtil.show(result.getMessage());
    }
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleGiftList((GiftListResult)response, id);
  }
}
