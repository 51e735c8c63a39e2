/*
 * Pages through a fixed list of ready-made views, each view serving as its own page key.
 */
package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewPagerAdapter(List<View> list){
        views = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return (views==null||views.size()==0)?0:views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Added at index 0 and returned as the key, so isViewFromObject compares by identity;
        // destroyItem removes the same view.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
