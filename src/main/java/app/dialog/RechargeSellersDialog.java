/*
 * Dialog listing recharge sellers under a fixed title; tapping a row passes its position to an
 * optional SellerSelectListener and closes the dialog. The cancel view closes it without a choice.
 * It inflates the same layout as RechargeDialog and follows the same rule: with more than
 * MAX_COUNT sellers, the list height is capped to its first MAX_COUNT rows.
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

import com.pelletia.jiuwei.bean.RechargeSellers;

import app.adapter.SellerAdapter;
import app.common.ListUtil;

import java.util.List;

public class RechargeSellersDialog extends Dialog
{
	  private Context context;
	  private int MAX_COUNT = 5;
	  private ListView listView;
	  private List<RechargeSellers> sellers;
	  /**
	   * Read by SellerItemClickListener; when null, taps only close the dialog.
	   */
	  SellerSelectListener listener;
	  private TextView titleView;
	  private TextView cancelView;
	  
	  public RechargeSellersDialog(Context context, List<RechargeSellers> sellers)
	  {
	    super(context, 2131493021);
	    this.context = context;
	    this.sellers = sellers;
	  }
  
	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(2130903112);
	    initViews();
	  }
  
	  private void initViews() {
	    this.titleView = ((TextView)findViewById(2131296394));
	    this.titleView.setText(this.context.getString(2131100061));
	    this.listView = ((ListView)findViewById(2131296635));
	    SellerAdapter sellerAdapter = new SellerAdapter(this.context, this.sellers);
	    this.listView.setAdapter(sellerAdapter);
	    // Requiring more than MAX_COUNT sellers ensures every row index measured in
	    // limitListHeight exists.
	    if ((!ListUtil.isEmpty(this.sellers)) && (this.sellers.size() > this.MAX_COUNT))
	    {
	      limitListHeight();
	    }
	    this.listView.setOnItemClickListener(new SellerItemClickListener(this));
	    this.cancelView = ((TextView)findViewById(2131296636));
	    this.cancelView.setOnClickListener(new SellerCancelClickListener(this));
	}
	  
	//列表高度按前MAX_COUNT项计算
	private void limitListHeight() {
		// Example: five 80 px rows with 1 px dividers give 400 + 1 * 4 = 404 px.
		ListAdapter adapter = this.listView.getAdapter();
		if (adapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < this.MAX_COUNT; i++) {
				View view = adapter.getView(i, null, this.listView);
				view.measure(0, 0);
				totalHeight += view.getMeasuredHeight();
			}
			// Margins need MarginLayoutParams, so this cast depends on the list's parent layout.
			ViewGroup.LayoutParams params = this.listView.getLayoutParams();
			params.height = (totalHeight + this.listView.getDividerHeight() * (this.MAX_COUNT - 1));
			((ViewGroup.MarginLayoutParams)params).setMargins(10, 10, 10, 10);
			this.listView.setLayoutParams(params);
		}
	}
	
	public void setListener(SellerSelectListener listener) {
		this.listener = listener;
	}
}
