/*
 * Shows a bank recharge screen for the first channel of a RechargeDetailBean and turns the chosen
 * amount into a pay URL opened in WebViewActivity. initViews fills the channel name, rate text and
 * default amount, with empty-list fallbacks, then attaches ChargeClickListener to the action view
 * and RechargeDialogClickListener to the amount row. channelDialog, priceView, defs, defId,
 * defType and orderId are package-visible so those helpers can read and update them.
 * requestRecharge posts the current order id, channel and amount with a RechargeCallback bound to
 * this fragment.
 */
package app.telrorio.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.dialog.LoadingDialog;
import app.dialog.RechargeDialog;
import app.common.ListUtil;
import app.common.ToastUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.CommonRechargeBean;
import com.pelletia.jiuwei.bean.RechargeChannelsBean;
import com.pelletia.jiuwei.bean.RechargeDefs;
import com.pelletia.jiuwei.bean.RechargeDetailBean;
import com.pelletia.jiuwei.bean.RechargeRatio;
import com.pelletia.jiuwei.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class WebChargeFragment extends MallBaseFragment {

    private RechargeDetailBean detail;

    RechargeDialog channelDialog;

    private TextView ratioView;
    private TextView nameView;
    TextView priceView;
    private ImageView imageView;
    private LinearLayout payLayout;
    private TextView actionView;

    private String ratioText = "";
    String defId = "";
    String defType = "";
    private String channelId = "";
    /**
     * initViews resets this to empty each time the views are built.
     */
    String orderId = "";
    private List<RechargeChannelsBean> channels;
    List<RechargeDefs> defs;
    private RechargeRatio ratio;

    public WebChargeFragment(RechargeDetailBean detail) {
        this.detail = detail;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        ratioView = (TextView) rootView.findViewById(R.id.tv_charge_way_ratio);
        nameView = (TextView) rootView.findViewById(R.id.tv_charge_web_name);
        priceView = (TextView) rootView.findViewById(R.id.tv_charge_way_amount);
        imageView = (ImageView) rootView.findViewById(R.id.iv_charge_web_name);
        payLayout = (LinearLayout) rootView.findViewById(R.id.layout_charge_way_amount);
        actionView = (TextView) rootView.findViewById(R.id.btn_charge_action);

        // detail must be non-null here, since the constructor stores it without a check.
        channels = detail.getChannels();

        if (channels == null || channels.size() == 0) {
            channels = new ArrayList<>();
        } else {
            channelId = channels.get(0).getChannelid();
            nameView.setText(channels.get(0).getRechargename());
        }

        // With no channels, or an empty rate description, the free-rate string is shown.
        ratio = channels.size() > 0 ? channels.get(0).getRechratio() : null;

        if (ratio != null && !TextUtils.isEmpty(ratio.getRechratiodesc())) {
            ratioText = ratio.getRechratiodesc();
        } else {
            ratioText = getString(R.string.format_ratio_free);
        }

        ratioView.setText(ratioText);

        //设置第一个view
        defs = channels.size() > 0 ? channels.get(0).getRechargedefs() : null;
        // An empty or missing list is replaced by a new one so the amount picker still gets a
        // list. Otherwise the first amount becomes the default, e.g. money "100" with unit "yuan"
        // is labelled "100yuan".
        if (ListUtil.isEmpty(defs)) {
            defs = new ArrayList<>();
        } else {
            defId = defs.get(0).getLocalmoney();
            defType = defs.get(0).getRechargeamount();
            priceView.setText(defs.get(0).getLocalmoney() + defs.get(0).getLocalunit());
        }
        orderId = "";

        actionView.setOnClickListener(new ChargeClickListener(this));
        payLayout.setOnClickListener(new RechargeDialogClickListener(this));
    }

    /**
     * Shows the loading dialog and posts orderId, channel and the two chosen amount strings, with
     * the response going to a RechargeCallback for this fragment.
     */
    protected void requestRecharge() {
        LoadingDialog.show(getActivity(),false);
        ApiRequests.rechargeByBank(orderId, channelId, defId, defType).execute(new RechargeCallback(this, CommonRechargeBean.class));
    }

    /**
     * Status 200 opens the pay URL under the card description title, without the uaFlag extra the
     * SMS screen sets; the toast runs for every status and falls back to the generic error text
     * when there is no message.
     */
    protected void handleRechargeResult(CommonRechargeBean response) {
        if (response.getStatus() == 200) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", getString(R.string.mall_oversea_account_charge_visa_desc));
            intent.putExtra("url", response.getPayurl());
            startActivity(intent);
        }


        ToastUtil.show(response.getMessage() != null ? response.getMessage() : getString(R.string.app_request_error));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_mall_oversea_account_web_charge;
    }


}
