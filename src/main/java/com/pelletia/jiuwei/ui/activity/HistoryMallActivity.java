/*
 * Shows the user's purchase records from ApiRequests.getBuyRecord in a one-column XListView with
 * load-more. loadGoods shows the loading layout and requests page pageIndex. handleGoodsResult
 * sets load-more from isEnd, appends to goodsList or replaces it when isRefresh is set, and
 * chooses between the list, the no-record hint and an error toast. goodsList is the list given to
 * GoodsBuyAdapter, so the handler changes it in place and then notifies the adapter.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.GoodsBuyAdapter;
import app.api.ApiRequests;
import app.common.ToastUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.MallGoodsBuyBean;
import com.pelletia.jiuwei.bean.MallGoodsBuyBeanResult;
import com.pelletia.jiuwei.myview.XListView;

import java.util.ArrayList;
import java.util.List;

public class HistoryMallActivity extends BaseActivity {

    private List<MallGoodsBuyBean> goodsList;
    private GoodsBuyAdapter goodsAdapter;

    private ImageView backButton;
    private TextView titleText;
    /**
     * When true, the next result replaces goodsList; otherwise it is appended.
     */
    boolean isRefresh;

    XListView listView;

    /**
     * Holds the last isEnd from the server, where 1 marks the final page.
     */
    int lastPage = 1;
    int pageIndex = 0;
    private TextView emptyText;
    RelativeLayout emptyLayout;
    RelativeLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_mall);

        initViews();

        loadGoods();

        bindListeners();
    }

    /**
     * Shows the loading layout on every call, before the request for pageIndex is sent.
     */
    final void loadGoods() {
        loadingLayout.setVisibility(View.VISIBLE);
        ApiRequests.getBuyRecord(pageIndex).execute(
                        new HistoryMallCallback(this, MallGoodsBuyBeanResult.class));
    }

    protected void handleGoodsResult(MallGoodsBuyBeanResult result) {

        // The network-error text is set first, so the empty layout shows it after a failed request
        // unless a 200 result changes it.
        emptyText.setText(this.getString(R.string.network_error));

        if (result.getStatus() == 200) {

            lastPage = result.getIsEnd();

            // isEnd 1 turns load-more off; any other value turns it on.
            if (lastPage == 1) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }

            List<MallGoodsBuyBean> beans = result.getDatalist();
            // A null or empty page shows the no-exchange-record hint and is replaced by an empty
            // list, so the addAll below still works.
            if (beans == null || beans.size() == 0) {
                beans = new ArrayList<MallGoodsBuyBean>();
                emptyText.setText(this.getString(R.string.no_exchange_record));
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }

            if (isRefresh) {
                goodsList.clear();
            }

            goodsList.addAll(beans);

            goodsAdapter.notifyDataSetChanged();
        } else {
            // 400001 opens WelcomeLoginActivity and calls finishAllActivities. Any other failure
            // toasts the message, or the network-error string when the message is null, and shows
            // the empty layout with the error text set above.
            if (result.getStatus() == 400001) {
                startActivity(new Intent(getApplicationContext(), WelcomeLoginActivity.class));
                MyApplication.getInstance().finishAllActivities();
            } else {

                ToastUtil.show(result.getMessage() != null ? result.getMessage()
                                : this.getString(R.string.network_error));
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.titlebar_back);
        titleText = (TextView) findViewById(R.id.titlebar_title);
        listView = (XListView) findViewById(R.id.list_view);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.link_hint);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        titleText.setText(getResources().getString(R.string.get_goods_history_a));

        // The empty hint is hidden, loading is shown and load-more is off until the first result
        // decides otherwise.
        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        listView.setColumnNumberV(1);
        listView.initView();
        listView.setPullLoadEnable(false);

        goodsList = new ArrayList<MallGoodsBuyBean>();
        goodsAdapter = new GoodsBuyAdapter(this, goodsList);
        listView.setAdapter(goodsAdapter);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new HistoryMallBackClickListener(this));

        listView.setXListViewListener(new HistoryMallPageListener(this));

    }

}
