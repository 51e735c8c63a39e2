/*
 * Routes a tap on a MallListAdapter row by the adapter's type code. Types "1000" and "1002" open
 * the quantity popup with the price read from a MyDriversInfoBean or a MallNiceNumBean. Types
 * "1001" and "1004" open the detail screen, and other types do nothing. The row position is fixed
 * when getView builds the listener.
 */
package app.adapter;

import android.view.View;

import com.pelletia.jiuwei.bean.MallNiceNumBean;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;

class MallItemClickListener implements View.OnClickListener {
    final MallListAdapter adapter;
    final int position;

    MallItemClickListener(MallListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if ("1000".equals(adapter.type)) {
            MyDriversInfoBean mallNewBean = (MyDriversInfoBean) adapter.items.get(position);
            adapter.showBuyPopup(adapter.items.get(position), mallNewBean.getCommodityprice());
        } else if ("1001".equals(adapter.type)) {
            adapter.openDetail(position);
        } else if ("1002".equals(adapter.type)) {
            MallNiceNumBean niceNumBean = (MallNiceNumBean) adapter.items.get(position);
            adapter.showBuyPopup(adapter.items.get(position), niceNumBean.getPrice());
        } else if ("1004".equals(adapter.type)) {
            adapter.openDetail(position);
        }
    }
}
