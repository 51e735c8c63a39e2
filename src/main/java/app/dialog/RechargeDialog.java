/*
 * Dialog listing recharge options from a supplied list; tapping a row reports its position to an
 * optional RechargeSelectListener and closes the dialog. Views are built in onCreate. When more
 * than MAX_COUNT items are given, the list is capped to the height of its first MAX_COUNT rows so
 * the rest scroll.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelletia.jiuwei.bean.RechargeDefs;

import java.util.List;

import app.adapter.RechargeAdapter;
import app.common.ListUtil;

public class RechargeDialog extends Dialog
{
	private Context context;
	private int MAX_COUNT = 5;
	private List<RechargeDefs> items;
	/**
	 * Package-visible so RechargeItemClickListener can call it; may be null.
	 */
	RechargeSelectListener listener;
	private ListView listView;
	private TextView cancelView;
	
	public RechargeDialog(Context context, List<RechargeDefs> items) {
		super(context, 2131493021);
	    this.context = context;
	    this.items = items;
	}
  
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(2130903112);
	    initViews();
	}
	
	private void initViews() {
	    this.listView = ((ListView)findViewById(2131296635));
	    RechargeAdapter adapter = new RechargeAdapter(this.context, this.items);
	    this.listView.setAdapter(adapter);
	    // Only called with more than MAX_COUNT items, so rows 0..MAX_COUNT-1 measured there always
	    // exist.
	    if ((!ListUtil.isEmpty(this.items)) && (this.items.size() > this.MAX_COUNT))
	    {
	      limitListHeight();
	    }
	    this.listView.setOnItemClickListener(new RechargeItemClickListener(this));
	    this.cancelView = ((TextView)findViewById(2131296636));
	    this.cancelView.setOnClickListener(new RechargeCancelClickListener(this));
	}
	
	//列表高度按前MAX_COUNT项计算
	private void limitListHeight() {
	    // Height is the sum of the first rows plus the dividers between them; for example, five 60
	    // px rows with 2 px dividers give 300 + 2 * 4 = 308.
	    ListAdapter adapter = this.listView.getAdapter();
	    if (adapter != null) {
	      int totalHeight = 0;
	      for (int i = 0; i < this.MAX_COUNT; i++)
	      {
	        View view = adapter.getView(i, null, this.listView);
	        view.measure(0, 0);
	        totalHeight += view.getMeasuredHeight();
	      }
	      // The params are cast to MarginLayoutParams to set a margin of 10 on each side, so the
	      // list's parent must supply that type.
	      ViewGroup.LayoutParams params = this.listView.getLayoutParams();
	      params.height = (totalHeight + this.listView.getDividerHeight() * (this.MAX_COUNT - 1));
	      ((ViewGroup.MarginLayoutParams)params).setMargins(10, 10, 10, 10);
	      this.listView.setLayoutParams(params);
	    }
	}
	
	public void setListener(RechargeSelectListener listener) {
		this.listener = listener;
	}
}
