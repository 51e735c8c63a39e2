/*
 * Collects ban options for one user and submits them with ApiRequests.doBan. The target id comes
 * in the "userid" extra that start() sets. The option rows come from ReportOptionCache into
 * optionBeans, which IllegalOptionAdapter2 shows, and row clicks are wired only after a successful
 * load. Pressing submit runs validateInputs, which copies the first four rows into the request
 * fields, and then sends the request with the loading layout showing. A 200 reply closes the
 * screen with RESULT_OK for the caller that used startActivityForResult.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.IllegalOptionAdapter2;
import app.api.ApiRequests;
import app.data.ReportOptionCache;
import app.common.ToastUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.IllegalOptionBean;
import com.pelletia.jiuwei.bean.IllegalOptionBeanResult;
import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;
import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.bean.UserInfoResult;
import com.pelletia.jiuwei.widget.ReportPopup;

import java.util.ArrayList;
import java.util.List;

public class IlleagalOptionActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView submitButton;

    ListView listView;
    IllegalOptionAdapter2 adapter;
    IllegalOptionBean selectedOption;

    /**
     * The five request fields start empty and are overwritten from the option rows by
     * validateInputs just before each submit.
     */
    private String violateLevel = "";
    private String banTime = "";
    private String punishMoney = "";
    List<IllegalOptionBean> cachedOptions;
    List<IllegalOptionBean> optionBeans;
    boolean isSubmitting = false;
    RelativeLayout loadingLayout;
    /**
     * Created on first use by showOptionPopup and reused after that.
     */
    ReportPopup optionPopup;
    private String type = "";

    private String content = "";

    private String userId;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illegal_option);

        readUserId();

        initViews();

        loadOptions();

        bindListeners();
    }

    private void readUserId() {
        // If the extra is missing, userId stays null and is passed to doBan unchanged.
        userId = getIntent().getStringExtra("userid");
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.titlebar_back);
        submitButton = (TextView) findViewById(R.id.titlebar_submit);
        listView = (ListView) findViewById(R.id.option_list);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

        optionBeans = new ArrayList<IllegalOptionBean>();

        adapter = new IllegalOptionAdapter2(this, optionBeans);
        listView.setAdapter(adapter);
    }

    private void loadOptions() {

        loadingLayout.setVisibility(View.VISIBLE);
        ReportOptionCache.getInstance().loadOptions(
                        new IllegalOptionCallback(this, IllegalOptionBeanResult.class));
    }

    /**
     * On 200 the ban list, or an empty list when it is null, replaces the contents of optionBeans
     * in place, and the item click listener is attached with this result. Any other status only
     * toasts the message.
     */
    protected void handleOptionsResult(IllegalOptionBeanResult result) {

        if (result.getStatus() == 200) {

            List<IllegalOptionBean> list = result.getBanList();

            if (list == null) {
                list = new ArrayList<IllegalOptionBean>();
            }

            optionBeans.clear();
            optionBeans.addAll(list);
            adapter.notifyDataSetChanged();

            // Set here rather than in bindListeners because the listener is built from the loaded
            // result.
            listView.setOnItemClickListener(new IllegalOptionItemClickListener(this, result));
        } else {
            showToast("" + result.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

        // Both title-bar buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;

            case R.id.titlebar_submit:
                submit();
                break;

            default:
                break;
        }
    }

    private void submit() {

        // validateInputs must run before the request, because it is the step that fills type,
        // content, violateLevel, banTime and punishMoney.
        if (!validateInputs()) {
            return;
        }

        submitApplication();
    }

    private void submitApplication() {

        loadingLayout.setVisibility(View.VISIBLE);
        ApiRequests.doBan(userId, type, content, violateLevel, banTime, punishMoney).execute(
                        new UserInfoCallback(this, UserInfoResult.class));
    }

    /**
     * The loading layout is hidden first in every case. 200 returns RESULT_OK with an empty intent
     * and closes, 400001 opens WelcomeLoginActivity and calls finishAllActivities, and anything
     * else toasts the message.
     */
    protected void handleSubmitResult(UserInfoResult result) {

        int status = result.getStatus();
        loadingLayout.setVisibility(View.GONE);
        if (status == 200) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if (status == 400001) {
            startActivity(new Intent(getApplicationContext(), WelcomeLoginActivity.class));
            MyApplication.getInstance().finishAllActivities();
        } else {
            ToastUtil.show(result.getMessage());
        }
    }

    /**
     * Reads rows by fixed position, so at least four option rows are required; fewer returns
     * false. Row 0 supplies type and content, and rows 1 to 3 supply
     * violateLevel, banTime and punishMoney. Row 0's detail list must be non-empty.
     */
    private boolean validateInputs() {

        if (optionBeans.size() < 4) {
            return false;
        }

        type = optionBeans.get(0).getReasonleveltype();

        content = optionBeans.get(0).getContentDetail();

        violateLevel = optionBeans.get(1).getReasonleveltype();
        banTime = optionBeans.get(2).getReasonleveltype();
        punishMoney = optionBeans.get(3).getReasonleveltype();
        boolean isOtherReason = false;
        // When row 0's type is the key of the last entry in row 0's detail list, the reason counts
        // as "other", and only in that case must content be filled in.
        List<IllegalOptionDetailBean> list = optionBeans.get(0).getList();
        if (type == list.get(list.size() - 1).getKey()) {
            isOtherReason = true;
        } else {
            isOtherReason = false;
        }

        if (isOtherReason && isEmptyValue(content)) {
            ToastUtil.show(R.string.plz_input_id_number);

            return false;
        }

        // The other fields are checked in request order. The first empty one toasts its message
        // and stops the submit, so at most one toast appears.
        if (isEmptyValue(type)) {
            ToastUtil.show(R.string.plz_input_real_name);
            return false;
        }
        if (isEmptyValue(violateLevel)) {
            ToastUtil.show(R.string.pls_input_phone_nmber);
            return false;
        }
        if (isEmptyValue(banTime)) {
            ToastUtil.show(R.string.pls_input_city_name);
            return false;
        }
        if (isEmptyValue(punishMoney)) {
            ToastUtil.show(R.string.pls_input_address);
            return false;
        }

        return true;
    }

    /**
     * Builds the popup and its listener once; later calls reuse the popup, anchored on backButton,
     * with the given list and category.
     */
    void showOptionPopup(List<IllegalOptionDetailBean> list, int category) {

        if (optionPopup == null) {
            optionPopup = new ReportPopup(this);
            optionPopup.setListener(new IllegalOptionDetailListener(this));
        }

        optionPopup.show(backButton, list, category);
    }

    /**
     * Launch helper that stores the id under the "userid" key read by readUserId and starts this
     * screen for a result with the caller's request code.
     */
    public static void start(Activity activity, String userid, int requestCode) {
        Intent intent = new Intent(activity, IlleagalOptionActivity.class);
        intent.putExtra("userid", userid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Counts as empty when the value is null, zero-length or equal to the localized nothing
     * string, so that text is treated as unset just like an empty value.
     */
    private boolean isEmptyValue(String value) {
        boolean isEmpty = false;
        if (TextUtils.isEmpty(value) || value.equals(getString(R.string.nothing))) {
            isEmpty = true;
        }

        return isEmpty;
    }
}
