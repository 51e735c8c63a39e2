/*
 * Shows the user's viewing history in a one-column XListView, fetched page by page through
 * ApiRequests.getMySeeHistory. onCreate reads the current user, builds the views with the loading
 * layout showing, requests page pageIndex and then binds the back and pull listeners.
 * handleHistoryResult sets load-more from isEnd and fills or clears focusedList, the list the
 * adapter was built with. It then switches between the empty hint and the list, hides the loading
 * layout and stops whichever pull gesture was active.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.FocusedTelrorioAdapter2;
import app.api.ApiRequests;
import app.data.UserManager;
import app.common.ScreenUtils;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.FocusedTelrorioBean;
import com.pelletia.jiuwei.bean.FocusedTelrorioBeanResult;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.myview.XListView;

import java.util.ArrayList;
import java.util.List;

public class HistoryLookActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private ImageView shareButton;
    private Boolean isLoading;

    UserInfo userInfo;
    private List<FocusedTelrorioBean> focusedList;
    private FocusedTelrorioAdapter2 adapter;
    private XListView listView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private RelativeLayout loadingLayout;

    public String title;
    boolean isFirstPage = true;
    /**
     * Decides whether handleHistoryResult replaces or appends the rows, and whether stopRefresh or
     * stopLoadMore ends the gesture.
     */
    boolean refreshing;

    private int lastPage = 1;
    /**
     * Page number sent by loadHistory; it starts at 0.
     */
    int pageIndex = 0;
    private Boolean enabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        userInfo = UserManager.getInstance().getUserInfo();

        initViews();

        loadHistory();

        bindListeners();
    }

    final void loadHistory() {

        ApiRequests.getMySeeHistory(pageIndex).execute(
                        new FocusedTelrorioCallback(this, FocusedTelrorioBeanResult.class));
    }

    protected void handleHistoryResult(FocusedTelrorioBeanResult result) {
        // The network-error hint is the default, so any non-200 result leaves it visible; the 200
        // branch sets its own text and visibility.
        emptyText.setText(getResources().getString(R.string.network_error));
        emptyLayout.setVisibility(View.VISIBLE);
        if (result.getStatus() == 200) {
            // isEnd is stored in lastPage. A value of 1 marks the last page and turns load-more
            // off.
            lastPage = result.getIsEnd();

            if (lastPage == 1) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
            List<FocusedTelrorioBean> beans = result.getDatalist();

            // An empty page shows the no-history text, and a null list is replaced by an empty one
            // so the addAll below still works.
            if (beans == null || beans.size() == 0) {
                beans = new ArrayList<FocusedTelrorioBean>();

                emptyText.setText(getResources().getString(R.string.lisofowatchanne));
                emptyLayout.setVisibility(View.VISIBLE);

            } else {
                emptyLayout.setVisibility(View.GONE);
            }

            // A refresh replaces the shown rows; a load-more appends to them.
            if (refreshing) {
                focusedList.clear();
            }
            focusedList.addAll(beans);
            adapter.notifyDataSetChanged();
        } else {
            // 400001 opens WelcomeLoginActivity and calls finishAllActivities; any other failure
            // toasts the server message, or the network-error string when the message is null.
            if (result.getStatus() == 400001) {
                startActivity(new Intent(getApplicationContext(), WelcomeLoginActivity.class));
                MyApplication.getInstance().finishAllActivities();
            } else {
                showToast(result.getMessage() != null ? result.getMessage()
                                : this.getString(R.string.network_error));
            }
        }
        // Runs after every result, whatever the status, so the loading overlay goes away and the
        // pull indicator that started this load is reset.
        loadingLayout.setVisibility(View.GONE);
        if (refreshing) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.titlebar_back);
        titleText = (TextView) findViewById(R.id.titlebar_title);
        listView = (XListView) findViewById(R.id.list_view);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.link_hint);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        titleText.setText(getResources().getString(R.string.his_history_a));

        emptyLayout.setVisibility(View.GONE);
        // Loading shows until the first result arrives, and load-more stays off until a result
        // reports more pages.
        loadingLayout.setVisibility(View.VISIBLE);
        listView.setColumnNumberV(1);
        listView.initView();
        listView.setPullLoadEnable(false);

        // The thumbnail size scales with screen width against a 360-unit design, with integer
        // division. For example, a 720 px screen gives 720*114/360 = 228 by 720*85/360 = 170
        // pixels.
        LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() * 114 / 360,
                                        ScreenUtils.getScreenWidth() * 85 / 360);
        focusedList = new ArrayList<FocusedTelrorioBean>();
        adapter = new FocusedTelrorioAdapter2(this, focusedList, params);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {

        backButton.setOnClickListener(new HistoryBackClickListener(this));

        listView.setXListViewListener(new HistoryRefreshListener(this));
    }

}
