/*
 * Serves the sofa/guard popup's prebuilt pages list directly. instantiateItem adds the existing
 * view to the container and returns it, destroyItem removes it, and isViewFromObject compares by
 * identity because each page object is the view itself.
 */
package com.pelletia.jiuwei.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.common.ListUtil;

public class SofaGuardPagerAdapter extends PagerAdapter{
	final SofaGuardPopup sofaPanel;
	  public SofaGuardPagerAdapter(SofaGuardPopup sofaPanel){
		  super();
		  this.sofaPanel = sofaPanel;
	  }

	  private GuardSofaGridView currentItem;
	  
	  @Override
	  public int getCount()
	  {
	    // When ListUtil.isEmpty reports no pages, the count is 0.
	    if (ListUtil.isEmpty(this.sofaPanel.pages)) {
	    	return 0;
	    }
	    return this.sofaPanel.pages.size();
	  }

	  @Override
	  public void setPrimaryItem(View container, int position, Object object)
	  {
	    super.setPrimaryItem(container, position, object);
	    // Records the page the pager treats as current; the cast requires every page to be a
	    // GuardSofaGridView.
	    currentItem = (GuardSofaGridView)object;
	  }
	  
	  public GuardSofaGridView getCurrentItem() {
	    return currentItem;
	  }
	  
	  @Override
	  public Object instantiateItem(ViewGroup container, int position){
	    View page = (View)this.sofaPanel.pages.get(position);
	    container.addView(page);
	    return page;
	  }

	  @Override
	  public boolean isViewFromObject(View view, Object object){
	    return view == object;
	  }

	  @Override
	  public void destroyItem(ViewGroup container, int position, Object object){
	    container.removeView((View)object);
	  }
}
