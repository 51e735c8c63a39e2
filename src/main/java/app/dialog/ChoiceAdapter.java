/*
 * List adapter for a fixed array of option strings in BuyGuardDialog that highlights one selected
 * row. Item listeners store the tapped index with setSelectedIndex and then invalidate the list.
 * getView then redraws each row with either the selected or the normal background and text color.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChoiceAdapter extends BaseAdapter {
    /**
     * Starts at the first option, so the first row is highlighted before any tap.
     */
    private int selectedIndex = 0;
    private String[] items;
    final BuyGuardDialog owner;
    
    public Object getItem(int position)
    {
      return getItemText(position);
    }
    
    public ChoiceAdapter(BuyGuardDialog dialog, String... items) {
    	super();
    	owner = dialog;
      this.items = items;
    }
  
    public int getSelectedIndex()
    {
      return this.selectedIndex;
    }
  
    /**
     * Any int is accepted; an index outside 0..count-1 leaves every row unhighlighted.
     */
    public void setSelectedIndex(int position)
    {
      this.selectedIndex = position;
    }
    
    public int getCount()
    {
      return this.items.length;
    }
    
    public String getItemText(int position)
    {
      return this.items[position];
    }
    
    public long getItemId(int position)
    {
      // Every row reports id 0, so callers must go by position.
      return 0L;
    }
    
    public View getView(int position, View convertView, ViewGroup viewGroup) {
      // Reused row views are kept, so both branches below must set the background and color, or a
      // recycled row would keep an old highlight.
      if (convertView == null)
    	  convertView = LayoutInflater.from(this.owner.context).inflate(2130903146, null);
      TextView textView = (TextView)convertView.findViewById(2131296753);
      LinearLayout layout = (LinearLayout)convertView.findViewById(2131296752);
  
      if (position == this.selectedIndex)
      {
        layout.setBackgroundResource(2130837881);
        textView.setTextColor(this.owner.context.getResources().getColor(2131165199));
      } else {
          layout.setBackgroundResource(2130837879);
          textView.setTextColor(this.owner.context.getResources().getColor(2131165213));
      }
  
      textView.setText(getItemText(position));
  
      return convertView;
    }
  }
