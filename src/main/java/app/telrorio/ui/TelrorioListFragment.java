/*
 * Shows one tab of a paged BaseTelrorio list chosen by type: follow, hot or new. The new tab uses
 * a grid and the others use a pull-to-refresh list. onInitView builds the views and adapter from
 * type. onActivityCreated requests page 0 and, for the hot tab only, the banners.
 * handleTelrorioList merges each returned page into emcees and decides whether load-more stays
 * enabled. The hot tab also gets a banner pager header, filled by setupBanners, and a
 * BannerAutoScrollTask runs on a timer between onStart and onStop.
 */
package app.telrorio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pelletia.core.widget.LoadingLayout;
import com.pelletia.core.widget.PullToRefreshBase;
import com.pelletia.core.widget.PullToRefreshGridView;
import com.pelletia.core.widget.PullToRefreshListView;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.BannerData;
import com.pelletia.jiuwei.bean.BannerDataResult;
import com.pelletia.jiuwei.bean.BaseTelrorio;
import com.pelletia.jiuwei.bean.BaseTelrorioList;
import com.pelletia.jiuwei.myview.MyViewPager;

import app.adapter.TelrorioAdapter;
import app.adapter.TelrorioBaseAdapter;
import app.adapter.GridTelrorioAdapter;
import app.api.ApiRequests;
import app.data.BannerCache;
import app.imageloader.ImageLoader;
import app.common.ListUtil;
import app.common.ScreenUtils;
import app.common.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 主播列表
 */
public class TelrorioListFragment extends MallBaseFragment {

    /**
     * Combined with type to name the analytics page in onResume and onPause.
     */
    private final String tag = "BaseTelrorioFragment";

    // 0：已关注，1：热门，2：最新
    int type = 0;

    PullToRefreshGridView gridRefresh;
    /**
     * Page number sent with each list request. onActivityCreated resets it to 0, and an empty page
     * 0 on the follow tab shows the empty state.
     */
    int page = 0;

    PullToRefreshListView listRefresh;
    private GridView gridView;
    private ListView listView;

    private LinearLayout gridContainer, listContainer;
    RelativeLayout emptyLayout;
    TextView emptyText;
    private TelrorioBaseAdapter adapter;
    private List<BaseTelrorio> emcees;
    //轮播相关
    private RelativeLayout bannerContainer;
    MyViewPager bannerPager;
    private LinearLayout dotsContainer;
    int bannerCount = 0;
    /**
     * Index of the highlighted dot; selectDot moves the highlight away from this index.
     */
    private int currentDot = 0;

    /**
     * When true, handleTelrorioList replaces the list instead of appending to it, and the
     * load-over toast is not shown.
     */
    boolean firstPage = true;

    /**
     * Indexed by type in loadEmcees, so the order must match TYPE_FOLLOW, TYPE_HOT and TYPE_NEW. A
     * type outside 0 to 2 would throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] TYPES = {"follow", "hot", "new"};
    public static final int TYPE_FOLLOW = 0, TYPE_HOT = 1, TYPE_NEW = 2;

    /**
     * Only this tab, the hot tab, gets the banner header and loads banners. The two checks must
     * agree because setupBanners writes into views that only addBannerHeader creates.
     */
    private final int defaultType = TYPE_HOT;

    Handler handler = new PagerSwitchHandler(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        page = 0;
        if (type == defaultType) {
            loadBanners();
        }
        loadEmcees();
        // Needs emptyLayout, which onInitView has already found.
        bindListeners();
    }

    private void bindListeners() {
        emptyLayout.setOnClickListener(new ResetPageClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_telrorio_list;
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.load_empty_layout);
        emptyText = (TextView) rootView.findViewById(R.id.load_empty_txt);
        gridContainer = (LinearLayout) rootView.findViewById(R.id.index_recommend_containter);
        listContainer = (LinearLayout) rootView.findViewById(R.id.index_follow_containter);
        gridRefresh = (PullToRefreshGridView) rootView.findViewById(R.id.refresh_index_recomment_telrorio);
        listRefresh = (PullToRefreshListView) rootView.findViewById(R.id.refresh_index_follow_telrorio);
        // The new tab uses the grid and hides the list container.
        if (type == TYPE_NEW) {
            gridView = gridRefresh.getRefreshableView();
            LoadingLayout startLabels = gridRefresh.getLoadingLayoutProxy(false, true);
            startLabels.setPullLabel(getString(R.string.pull_to_refresh_pull_label));
            startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));
            gridRefresh.setOnRefreshListener(new GridViewPullListener(this));
            gridContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
        } else {
            // Every other tab hides the grid and uses the list.
            gridRefresh.setVisibility(View.GONE);
            listView = listRefresh.getRefreshableView();
            // BOTH allows pull-to-refresh from the top and load-more from the bottom;
            // handleTelrorioList narrows it once the last page arrives.
            listRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            LoadingLayout startLabels = listRefresh.getLoadingLayoutProxy(false, true);
            startLabels.setPullLabel(getString(R.string.pull_to_refresh_pull_label));
            startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));

            listRefresh.setOnRefreshListener(new ListViewPullListener(this));
            if (type == TYPE_FOLLOW) {
                listContainer.setVisibility(View.VISIBLE);
            } else {
                listContainer.setVisibility(View.GONE);
            }
            gridContainer.setVisibility(View.GONE);
            // addBannerHeader runs before setAdapter below. Before Android 4.4, ListView rejected
            // header views added after an adapter was set.
            if (type == defaultType) {
                addBannerHeader(listView);
            }
        }

        // This list is handed to the adapter. handleTelrorioList changes it in place and then
        // calls notifyDataSetChanged, so it must not be replaced after this point.
        emcees = new ArrayList<BaseTelrorio>();
        if (type == TYPE_NEW) {
            adapter = new GridTelrorioAdapter(getActivity(), emcees);
            gridView.setAdapter(adapter);
        } else {
            adapter = new TelrorioAdapter(getActivity(), emcees);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new executor is needed on each start, because the one stopped in onStop cannot accept
        // tasks after shutdownNow.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first run comes 3 seconds after onStart, then every 6 seconds.
        scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 3, 6, TimeUnit.SECONDS);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scheduler != null) {
            // shutdownNow cancels pending runs and interrupts a running one. Nulling the field
            // makes a second onStop do nothing.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Must be called before the view is built, because onInitView and onActivityCreated both
     * branch on type.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 初始化视图
     */
    private void initViewsAlt(View rootView) {
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.load_empty_layout);
        emptyText = (TextView) rootView.findViewById(R.id.load_empty_txt);
        gridContainer = (LinearLayout) rootView.findViewById(R.id.index_recommend_containter);
        listContainer = (LinearLayout) rootView.findViewById(R.id.index_follow_containter);
        gridRefresh = (PullToRefreshGridView) rootView.findViewById(R.id.refresh_index_recomment_telrorio);
        listRefresh = (PullToRefreshListView) rootView.findViewById(R.id.refresh_index_follow_telrorio);
        if (type == TYPE_NEW) {
            gridView = gridRefresh.getRefreshableView();
            LoadingLayout startLabels = gridRefresh.getLoadingLayoutProxy(false, true);
            startLabels.setPullLabel(getString(R.string.pull_to_refresh_pull_label));
            startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));
            gridRefresh.setOnRefreshListener(new GridViewPullListenerAlt(this));
            gridContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
        } else {
            gridRefresh.setVisibility(View.GONE);
            listView = listRefresh.getRefreshableView();
            listRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            LoadingLayout startLabels = listRefresh.getLoadingLayoutProxy(false, true);
            startLabels.setPullLabel(getString(R.string.pull_to_refresh_pull_label));
            startLabels.setReleaseLabel(getString(R.string.pull_to_refresh_release_label));

            listRefresh.setOnRefreshListener(new ListViewPullListenerAlt(this));
            if (type == TYPE_FOLLOW) {
                listContainer.setVisibility(View.VISIBLE);
            } else {
                listContainer.setVisibility(View.GONE);
            }
            gridContainer.setVisibility(View.GONE);
            if (type == defaultType) {
                addBannerHeader(listView);
            }
        }
    }

    /**
     * 设置轮播的头部
     *
     * @param listView 列表视图
     */
    private void addBannerHeader(ListView listView) {
        // Inflated with no parent and added as a list header, so it scrolls with the rows.
        View bannerLayout = getActivity().getLayoutInflater().inflate(R.layout.view_view_pager, null);
        listView.addHeaderView(bannerLayout);
        bannerContainer = (RelativeLayout) bannerLayout.findViewById(R.id.banner_layout);
        bannerPager = (MyViewPager) bannerLayout.findViewById(R.id.banner_pager);
        bannerPager.setOnSingleTouchListener(new BannerClickListener(this));
        dotsContainer = (LinearLayout) bannerLayout.findViewById(R.id.banner_dot);
        // Fixes the height at 107/320 of the screen width using integer math. For example, a width
        // of 1080 gives 1080 * 107 / 320 = 361 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * 107 / 320);
        bannerContainer.setLayoutParams(params);
    }

    /**
     * 加载广告图
     */
    private void loadBanners() {
        BannerCache.getInstance().loadBanner(new BannerCallback(this, BannerDataResult.class));
    }

    /**
     * 加载直播
     */
    final void loadEmcees() {
        // Requests the page for TYPES[type]; for example, type 1 with page 0 asks for "hot", page
        // 0.
        ApiRequests.getIndexEmcees(TYPES[type], page)
                .execute(new TelrorioListCallback(this, BaseTelrorioList.class));
    }

    /**
     * 处理数据列表
     */
    void handleTelrorioList(BaseTelrorioList data) {
        // The empty state is hidden and the active list or grid is shown before the data is
        // checked. Only the empty follow case below brings the empty state back.
        emptyLayout.setVisibility(View.GONE);
        if (type == TYPE_NEW) {
            gridRefresh.setVisibility(View.VISIBLE);
        } else {
            listRefresh.setVisibility(View.VISIBLE);
        }

        if (data.getDatalist() != null && data.getDatalist().size() > 0) {
            // Guards against a null list before merging.
            if (emcees == null) {
                emcees = new ArrayList<BaseTelrorio>();
            }
            // A first-page load drops the old rows, so a refresh replaces the list instead of
            // appending to it.
            if (firstPage) {
                emcees.clear();
            }
            List<BaseTelrorio> allTelrorio = new ArrayList<BaseTelrorio>();
            allTelrorio.addAll(emcees);
            allTelrorio.addAll(data.getDatalist());
            // This removes duplicates by BaseTelrorio equality and keeps first-seen order. removeAll
            // then leaves only new items to append. For example, emcees [A,B] and page [B,C] give
            // [A,B,C], then [C], so emcees becomes [A,B,C].
            Set<BaseTelrorio> set = new HashSet<BaseTelrorio>();
            List<BaseTelrorio> allTelrorioAlt = new ArrayList<BaseTelrorio>();
            for (BaseTelrorio e : allTelrorio) {
                if (set.add(e)) {
                    allTelrorioAlt.add(e);
                }
            }

            allTelrorioAlt.removeAll(emcees);
            emcees.addAll(allTelrorioAlt);
            // The adapter shares emcees, so this call redraws the rows just appended.
            adapter.notifyDataSetChanged();
        } else {
            // An empty page shows the no_guanzhu state only for page 0 on the follow tab. On other
            // tabs, or on later pages, the current rows stay as they are.
            if (page == 0 && type == TYPE_FOLLOW){
                listRefresh.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyText.setText(getResources().getString(R.string.no_guanzhu));
            }
        }

        // isEnd 1 marks the last page, and PULL_FROM_START leaves only pull-down refresh. The
        // load_over toast is skipped when firstPage is true, so a first load that is also the last
        // page shows no toast.
        if (data.getIsEnd() == 1) {
            if (!firstPage) {
                ToastUtil.show(getString(R.string.load_over));
            }
            if (type == TYPE_NEW) {
                gridRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

        } else {
            // Any other isEnd value restores BOTH, re-enabling load-more, for example after a
            // refresh that follows an earlier end.
            if (type == TYPE_NEW) {
                gridRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                listRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    /**
     * setupBanners reads this list and builds one ImageView per entry into bannerViews.
     */
    List<BannerData> banners;
    List<ImageView> bannerViews;
    private ScheduledExecutorService scheduler;

    protected void setupBanners() {
        // Does nothing for an empty list or a detached fragment, since getActivity is used below.
        // It relies on addBannerHeader having created dotsContainer and bannerPager.
        if (!ListUtil.isEmpty(banners) && isAdded()) {
            // Clearing the dots and resetting the counters lets repeated calls rebuild the pager
            // without stacking dots. For example, 3 banners give 3 dots with the first
            // highlighted, while 1 banner gives no dots.
            dotsContainer.removeAllViews();
            bannerCount = 0;
            currentDot = 0;
            if (banners.size() > 1) {
                addDots(banners.size());
            }
            bannerViews = new ArrayList<ImageView>();
            for (int i = 0; i < banners.size(); i++) {
                ImageView bannerView = new ImageView(getActivity());
                // The image URL is the server host followed by the banner's picpath, with
                // default_banner shown until the image loads.
                ImageLoader.loadWithPlaceholder(getActivity(), bannerView,
                        ApiRequests.getServerHost() + banners.get(i).getPicpath(), R.drawable.default_banner);
                bannerViews.add(bannerView);
            }
            bannerPager.setAdapter(new BannerPagerAdapter(this));
            bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        }
    }

    /**
     * 添加广告小灰点
     */
    private void addDots(int size) {
        // A single LayoutParams instance is shared by every dot, giving 10-pixel left and right
        // margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getActivity());
            dot.setLayoutParams(params);
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.dot_hover);
            } else {
                dot.setBackgroundResource(R.drawable.dot);
            }
            dotsContainer.addView(dot);
        }
    }

    /**
     * getChildAt returns null for an index with no child, so with one banner, which has no dots,
     * or with an index past the last dot, nothing changes and currentDot keeps its value.
     */
    protected void selectDot(int index) {
        View previous = dotsContainer.getChildAt(currentDot);
        View current = dotsContainer.getChildAt(index);
        if (previous != null && current != null) {
            ImageView previousDot = (ImageView) previous;
            ImageView curDot = (ImageView) current;
            previousDot.setBackgroundResource(R.drawable.dot);
            curDot.setBackgroundResource(R.drawable.dot_hover);
            currentDot = index;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is tag plus type, e.g. "BaseTelrorioFragment1" for the hot tab. It must match
        // the name used in onResume.
        MobclickAgent.onPageEnd(tag + type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause under the same tag-plus-type name.
        MobclickAgent.onPageStart(tag + type);
    }
}
