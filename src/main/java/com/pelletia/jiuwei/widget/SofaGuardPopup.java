/*
 * Shows a bottom popup with two switchable pages, sofa seats (page 0) and guards (page 1), built
 * as GuardSofaGridView views from the room's EnterLiveRoomResult. initView creates the pages,
 * hands them to SofaGuardPagerAdapter and wires the two tab headers to selectTab, which restyles
 * the tabs and moves the pager. refreshPages copies seat and user lists from the room result into
 * the pages, while updateSofaUser and updateGuardUser change a single entry. show dims the window
 * and SofaGuardDismissListener restores it.
 */
package com.pelletia.jiuwei.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelletia.jiuwei.bean.EnterLiveRoomResult;
import com.pelletia.jiuwei.bean.GuardUserInfo;
import com.pelletia.jiuwei.bean.SofaAndGuardList;
import com.pelletia.jiuwei.bean.SofaUserInfo;
import com.pelletia.jiuwei.myview.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class SofaGuardPopup
{
  Activity activity;
  private PopupWindow popup;
  private EnterLiveRoomResult roomResult;
  private ImageView indicatorArrow;
  private LinearLayout sofaTab;
  private LinearLayout guardTab;
  private ImageView sofaTabIcon;
  private ImageView guardTabIcon;
  private TextView sofaTabText;
  private TextView guardTabText;
  private MyViewPager viewPager;
  /**
   * Package-private for SofaGuardPagerAdapter; it holds exactly two pages after initView, in sofa,
   * guard order.
   */
  List<GuardSofaGridView> pages;
  
  public SofaGuardPopup(Activity activity, EnterLiveRoomResult roomResult)
  {
    this.activity = activity;
    this.roomResult = roomResult;
    initView();
  }
  
  private void initView()
  {
    View view = this.activity.getLayoutInflater().inflate(2130903201, null);
    // Full width (-1), content height (-2), focusable.
    this.popup = new PopupWindow(view, -1, -2, true);
    this.popup.setAnimationStyle(2131493024);
    this.popup.setTouchable(true);
    this.popup.setOutsideTouchable(true);
    this.popup.setBackgroundDrawable(this.activity.getResources().getDrawable(2130838046));
    this.popup.setOnDismissListener(new SofaGuardDismissListener(this));
    this.indicatorArrow = ((ImageView)view.findViewById(2131296867));
    this.sofaTab = ((LinearLayout)view.findViewById(2131296868));
    this.guardTab = ((LinearLayout)view.findViewById(2131296871));
    this.sofaTabIcon = ((ImageView)view.findViewById(2131296869));
    this.guardTabIcon = ((ImageView)view.findViewById(2131296659));
    this.sofaTabText = ((TextView)view.findViewById(2131296870));
    this.guardTabText = ((TextView)view.findViewById(2131296872));
    this.viewPager = ((MyViewPager)view.findViewById(2131296866));
    this.pages = new ArrayList<GuardSofaGridView>();
    // Creates pages for i = 0 and 1, passing i to each GuardSofaGridView. At i = 2 the adapter and
    // listeners are set and the method returns, so the adapter sees both pages from the start.
    for (int i = 0;; i++)
    {
      if (i >= 2)
      {
        this.viewPager.setAdapter(new SofaGuardPagerAdapter(this));
        this.viewPager.setEnSideslip(true);
        this.sofaTab.setOnClickListener(new SofaTabClickListener(this));
        this.guardTab.setOnClickListener(new GuardTabClickListener(this));
        // Sets the sofa tab's selected look directly, because selectTab(0) returns early while the
        // pager is already on page 0 and so cannot style the first tab.
        this.indicatorArrow.setVisibility(8);
        this.sofaTabIcon.setImageResource(2130837851);
        this.sofaTabText.setTextColor(this.activity.getResources().getColor(2131165212));
        refreshPages();
        return;
      }
      GuardSofaGridView view2 = new GuardSofaGridView(this.activity, i, this.roomResult);
      this.pages.add(view2);
    }
  }
  
  /**
   * Does nothing if tabIndex is already current. Index 0 hides the arrow and marks the sofa tab
   * active; every other index shows the arrow and marks the guard tab active. Colour 2131165212
   * marks the active tab's text and 2131165213 the other tab's.
   */
  void selectTab(int tabIndex)
  {
    if (this.viewPager.getCurrentItem() == tabIndex) {
      return;
    }
    if (tabIndex == 0){
      this.indicatorArrow.setVisibility(8);
      this.sofaTabIcon.setImageResource(2130837851);
      this.sofaTabText.setTextColor(this.activity.getResources().getColor(2131165212));
      this.guardTabIcon.setImageResource(2130837889);
      this.guardTabText.setTextColor(this.activity.getResources().getColor(2131165213));
      this.viewPager.setCurrentItem(tabIndex);
    }
    else{
      this.indicatorArrow.setVisibility(0);
      this.sofaTabIcon.setImageResource(2130837853);
      this.sofaTabText.setTextColor(this.activity.getResources().getColor(2131165213));
      this.guardTabIcon.setImageResource(2130837888);
      this.guardTabText.setTextColor(this.activity.getResources().getColor(2131165212));
      this.viewPager.setCurrentItem(tabIndex);
    }
  }
  
  public void dismiss()
  {
    if (this.popup != null) {
      this.popup.dismiss();
    }
  }
  
  /**
   * With no guardandseat data, the pages keep whatever they showed before.
   */
  private void refreshPages(){
    SofaAndGuardList sofaData = this.roomResult.getGuardandseat();
    if (sofaData != null)
    {
      ((GuardSofaGridView)this.pages.get(0)).setSofaData(sofaData.getSofaSeats(), sofaData.getSofaUsers());
      ((GuardSofaGridView)this.pages.get(1)).setGuardData(sofaData.getGuardSeats(), sofaData.getGuardUsers());
    }
  }
  
  /**
   * Dims the window to 0.7 alpha and shows the popup at Gravity.BOTTOM (80).
   */
  public void show(View parent)
  {
    WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
    lp.alpha = 0.7F;
    this.activity.getWindow().setAttributes(lp);
    this.popup.setFocusable(true);
    this.popup.setOutsideTouchable(true);
    this.popup.setTouchable(true);
    this.popup.setSoftInputMode(1);
    this.popup.setSoftInputMode(16);
    this.popup.showAtLocation(parent, 80, 0, 0);
  }
  
  /**
   * Reloads the pages from the roomResult given to the constructor.
   */
  public void refresh(){
	  refreshPages();
  }
  
  /**
   * Passes one changed sofa user to page 0; updateGuardUser below does the same for page 1.
   */
  public void updateSofaUser(SofaUserInfo user){
	  this.pages.get(0).updateSofaUser(user);
  }
  
  public void updateGuardUser(GuardUserInfo user){
	  this.pages.get(1).updateGuardUser(user);
  }
}
