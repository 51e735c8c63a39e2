/*
 * Shows one mall category as a list. The constructor's type picks a category id, loadData asks the
 * mall cache for the current page, and the callback hands the reply to handleResponse, which
 * parses beans and refreshes the adapter. allItems keeps everything received and shownItems is
 * what the adapter renders. Only the nice-number type gets a search box and pull paging, and
 * typing filters allItems into shownItems.
 */
package app.telrorio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.MallListAdapter;
import app.common.ToastUtil;
import app.data.MallInfoCache;

import com.google.gson.Gson;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.BasicBean;
import com.pelletia.jiuwei.bean.MallNiceNumBean;
import com.pelletia.jiuwei.myview.XListView;
import com.pelletia.jiuwei.ui.activity.MallNewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MallListFragment extends MallBaseFragment
{
	/**
	 * The TYPE_ values index CATEGORY_IDS, so TYPE_NICE_NUMBER (2) maps to "1002", the id that
	 * handleResponse parses as nice numbers.
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_SEARCH = 1;
	public static final int TYPE_NICE_NUMBER = 2;
	public static final int TYPE_GUARD = 3;
	public static final String CATEGORY_IDS[] = new String[] { "1000", "1001", "1002", "1004" };

	RelativeLayout loadingLayout;
	RelativeLayout errorLayout;
	XListView listView;
	/**
	 * Page sent to the cache. The pull listener resets or increments it, and the error layout
	 * reloads it unchanged.
	 */
	int pageIndex = 0;
	private MallListAdapter listAdapter;
	private List<BasicBean> allItems;
	/**
	 * The list the adapter renders. It is changed in place, so updates appear after
	 * notifyDataSetChanged.
	 */
	private List<BasicBean> shownItems;
	private RelativeLayout searchLayout;
	private EditText searchEdit;
	private String searchKeyword = "";
	private RelativeLayout topLayout;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private int categoryIndex;

	public MallListFragment(int type)
	{
		super();
		categoryIndex = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = LayoutInflater.from(getHostActivity()).inflate(R.layout.activity_mall_new_list_listview, container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		loadData();
		bindListeners();
	}

	protected void initViews(View rootView)
	{
		loadingLayout = (RelativeLayout) rootView.findViewById(R.id.mall_new_listview_loadinglayout);
		topLayout = (RelativeLayout) rootView.findViewById(R.id.no_net_work_top_layout);
		errorLayout = (RelativeLayout) rootView.findViewById(R.id.no_net_work_relativelayout);
		listView = (XListView) rootView.findViewById(R.id.activity_mall_new_list_listview_style);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.empty_relativelayout);
		emptyText = (TextView) rootView.findViewById(R.id.empty_textview);
		searchLayout = (RelativeLayout) rootView.findViewById(R.id.search_relativelayout);
		searchEdit = (EditText) rootView.findViewById(R.id.search_edittext);

		listView.setColumnNumberV(1);
		listView.initView();
		loadingLayout.setVisibility(View.VISIBLE);
		topLayout.setVisibility(View.VISIBLE);
		// Pull gestures start off; handleResponse turns load-more on once a page reports more
		// data.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		if (categoryIndex == TYPE_NICE_NUMBER)
		{
			searchLayout.setVisibility(View.VISIBLE);
			listView.setXListViewListener(new PullRefreshListener(this));
		}
		else
		{
			pageIndex = 0;
			searchLayout.setVisibility(View.GONE);
		}

		allItems = new ArrayList<BasicBean>();
		shownItems = new ArrayList<BasicBean>();
		// The adapter is built on shownItems, the list that filterList and handleResponse modify.
		// The cast requires the host to be a MallNewActivity.
		listAdapter = new MallListAdapter((MallNewActivity) getHostActivity(), CATEGORY_IDS[categoryIndex],
				shownItems);
		listView.setAdapter(listAdapter);
	}

	final void loadData()
	{
		MallInfoCache.getInstance().loadMallInfo(CATEGORY_IDS[categoryIndex], pageIndex, new MallListCallback(this, String.class));
	}

	void handleResponse(String json)
	{
		try
		{
			JSONObject rootObj = new JSONObject(json);
			int status = rootObj.optInt("status");
			String message = rootObj.optString("message");
			if (status == 200)
			{
				String balance = rootObj.optString("balance");
				String datalist = rootObj.optString("datalist");
				// A missing datalist comes back from optString as an empty string, which shows the
				// empty view.
				if (!TextUtils.isEmpty(datalist))
				{
					emptyLayout.setVisibility(View.GONE);
					emptyText.setVisibility(View.GONE);
					JSONObject dataListObj = new JSONObject(datalist);
					// An is_end of 0, which is also what a missing field reads as, turns load-more
					// on; any other value turns it off.
					int isEnd = dataListObj.optInt("is_end");
					if (isEnd == 0)
						listView.setPullLoadEnable(true);
					else
						listView.setPullLoadEnable(false);
					String cateId = dataListObj.optString("cateid");
					String cateName = dataListObj.optString("catename");
					String numdesc = dataListObj.optString("numdesc");

					String mallContens = dataListObj.optString("mallcontens");
					// A literal empty array "[]" skips parsing and leaves both lists as they were.
					if (mallContens != null && !mallContens.equals("[]"))
					{
						Gson gson = new Gson();
						Type type = null;
						List<BasicBean> addedList = null;
						// The reply's category id, not the fragment's own, picks the bean type;
						// for example, "1004" parses guard beans.
						if ("1000".equals(cateId))
						{
							type = new MyDriversTypeToken(this).getType();
						}
						if ("1001".equals(cateId))
						{
							type = new MallVipTypeToken(this).getType();
						}
						if ("1002".equals(cateId))
						{
							type = new MallNiceNumTypeToken(this).getType();
						}
						if ("1003".equals(cateId))
						{
							type = new MallRechargeTypeToken(this).getType();
						}
						if ("1004".equals(cateId))
						{
							type = new MallGuardTypeToken(this).getType();
						}
						addedList = (List<BasicBean>) gson.fromJson(mallContens, type);
						// Only the nice-number category appends pages to the shown list
						if (!"1002".equals(cateId))
							shownItems.clear();
						// allItems keeps growing across pages even when shownItems was just
						// cleared.
						allItems.addAll(addedList);
						shownItems.addAll(addedList);
						// With a search active, the new items go through the same keyword filter
						// instead of being shown whole.
						if (TextUtils.isEmpty(searchKeyword))
							listAdapter.notifyDataSetChanged();
						else
							filterList(searchKeyword);
					}
				}
				else
				{
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				// A status other than 200 only shows the message; the lists and views stay as they
				// were.
				ToastUtil.show("" + message);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private void bindListeners()
	{
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		errorLayout.setOnClickListener(new RefreshClickListener(this));
	}

	protected void filterList(String keyword)
	{
		searchKeyword = keyword;
		// An empty keyword restores the full list from allItems.
		if ("".equals(searchKeyword))
		{
			shownItems.clear();
			shownItems.addAll(allItems);
		}
		else
		{
			List<MallNiceNumBean> nicenums = new ArrayList<MallNiceNumBean>();
			for (int i = 0, size = allItems.size(); i < size; i++)
			{
				// Matching is a plain substring test on the nice number: keyword "88" keeps "1880"
				// and "5888". The cast requires allItems to hold only MallNiceNumBean whenever a
				// keyword is set.
				if (((MallNiceNumBean) allItems.get(i)).getNiceno().indexOf(searchKeyword) != -1)
					nicenums.add((MallNiceNumBean) allItems.get(i));
			}
			shownItems.clear();
			shownItems.addAll(nicenums);
		}
		listAdapter.notifyDataSetChanged();
	}

}
