/*
 * Shows one ranking list. The constructor turns a type code into a period and saves it with
 * topListType in the arguments. onActivityCreated reads both back and requests the list, and
 * RankingCallback passes the parsed result to handleResult. Loading relies on onInitView having
 * already created rankings, the adapter and loadingLayout. The adapter is built over rankings, and
 * handleResult refills that list in place.
 */
package app.telrorio.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.RinkingBean;
import com.pelletia.jiuwei.bean.RinkingBeanResult;
import com.pelletia.jiuwei.bean.RinkingBeans;
import com.pelletia.jiuwei.ui.activity.WelcomeLoginActivity;

import app.adapter.RankAdapter;
import app.api.ApiRequests;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class RankingFragment extends MallBaseFragment {

    private ListView listView;
    private RankAdapter adapter;
    private List<RinkingBean> rankings;
    private String filter = "";
    private String topListType;
    private String period;
    private RinkingBeans rankingData;
    RelativeLayout loadingLayout;

    public RankingFragment() {
    }

    public RankingFragment(String topListType, String type) {
        super();
        this.topListType = topListType;
        // Maps "0" to "d", "1" to "w", "2" to "m" and "3" to "all". Any other type leaves period
        // null, and that null is saved in the arguments as well.
        if ("0".equals(type)) {
            this.period = "d";
        } else if ("1".equals(type)) {
            this.period = "w";
        } else if ("2".equals(type)) {
            this.period = "m";
        } else if ("3".equals(type)) {
            this.period = "all";
        }
        // Keeping both values in the arguments lets a fragment recreated through the empty
        // constructor recover them, because onActivityCreated reads them from there rather than
        // from the fields.
        Bundle args = new Bundle();
        args.putString("topListType", topListType);
        args.putString("period", period);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        topListType = getArguments().getString("topListType");
        period = getArguments().getString("period");
        loadRanking();
    }

    private void loadRanking() {
        // Stays visible until RankingCallback hides it on either the response path or the error
        // path.
        loadingLayout.setVisibility(View.VISIBLE);
        ApiRequests.getTopList(topListType, period).execute(new RankingCallback(this, RinkingBeanResult.class));
    }

    protected void handleResult(RinkingBeanResult result) {
        if (result.getStatus() == 200) {

            List<RinkingBean> rankingItems = result.getData().getRankings();

            // A null or empty list from the server becomes an empty list, so the old rows are
            // cleared rather than kept on screen.
            if (rankingItems == null || rankingItems.size() == 0) {
                rankingItems = new ArrayList<RinkingBean>();
            }
            rankings.clear();
            rankings.addAll(rankingItems);
            adapter.setRankLabel(result.getData().getRankLabel());
            adapter.notifyDataSetChanged();

        } else if (result.getStatus() == 6) {
            startActivity(new Intent(getActivity(), WelcomeLoginActivity.class));
            getActivity().finish();
        } else {
            // Any other status shows the server message, or request_fail when the message is null.
            showToast(result.getMessage() != null ? result.getMessage() : getString(R.string.request_fail));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_rank;
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);

        listView = (ListView) rootView.findViewById(R.id.rank_list);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.rank_loading_layout);
        // This list is handed to RankAdapter, so handleResult must clear and refill it rather than
        // replace it.
        rankings = new ArrayList<RinkingBean>();
        adapter = new RankAdapter(getActivity(), rankings, filter);
        listView.setAdapter(adapter);
    }

}
