/*
 * Shows an Alipay recharge screen built from the first channel of a RechargeDetailBean and runs
 * the payment flow. The constructor picks the default amount, and initViews fills the title and
 * amount rows and attaches the click listeners. The pay button calls pay(), which posts an order
 * request; its callback hands the returned pay string to startAliPay. The SDK then runs on a pool
 * thread, and its result comes back through payHandler, which reads selectedType to update the
 * stored balance. defs, channelDialog, amountView, selectedId and selectedType are package-visible
 * so these helper classes can share them.
 */
package app.telrorio.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.core.ThreadPools;
import app.dialog.LoadingDialog;
import app.dialog.RechargeDialog;
import app.common.ListUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.AlipayResult;
import com.pelletia.jiuwei.bean.RechargeDefs;
import com.pelletia.jiuwei.bean.RechargeDetailBean;
import com.pelletia.jiuwei.ui.activity.ChargeActivity;

import java.util.List;

public class AliPayChargeFragment extends MallBaseFragment {

    String logTag = "ChargeFragment_AliPay";
    /**
     * Stays null when the detail has no channels or the first channel has no amount list, and the
     * click listener checks for empty before use.
     */
    List<RechargeDefs> defs = null;
    RechargeDialog channelDialog;
    private TextView titleView;
    TextView amountView;
    private LinearLayout channelLayout;
    private Button payButton;
    private RechargeDetailBean detail;

    String selectedId;
    String selectedType;


    public AliPayChargeFragment(RechargeDetailBean detail) {
        this.detail = detail;
        try {
            // Any failure here, such as get(0) on an empty list, is swallowed, leaving defs or the
            // two selections unset.
            defs = detail.getChannels().get(0).getRechargedefs();
            selectedId = defs.get(0).getLocalmoney();
            selectedType = defs.get(0).getRechargeamount();
        } catch (Exception e) {
            //Ignore
        }
    }


    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        titleView = (TextView) rootView.findViewById(R.id.tv_ali_pay_title);
        amountView = (TextView) rootView.findViewById(R.id.tv_charge_way_amount);
        channelLayout = (LinearLayout) rootView.findViewById(R.id.layout_charge_way_amount);
        payButton = (Button) rootView.findViewById(R.id.btn_ali_pay_action);


        // Only the first channel supplies the title text; with no channels the title row keeps its
        // layout text.
        if (!ListUtil.isEmpty(detail.getChannels())) {
            titleView.setText(detail.getChannels().get(0).getRechratio().getRechratiodesc());
            detail.getChannels().get(0).getRechargedefs();
        }
        if (!ListUtil.isEmpty(defs)) {
            amountView.setText(defs.get(0).getLocalmoney() + defs.get(0).getLocalunit());
        }

        channelLayout.setOnClickListener(new AliPayChannelClickListener(this));
        payButton.setOnClickListener(new AliPayPayClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_mall_alipay_charge;
    }

    /**
     * Does nothing unless the hosting ChargeActivity reports agreement and the fragment is
     * attached; the order always uses the first channel and its first seller with the current
     * amount selection.
     */
    final void pay() {
        boolean isAgreed = ((ChargeActivity) getActivity()).isAgreed();
        if (isAgreed) {
            if (isAdded()) {
                //发送支付宝下单请求
                LoadingDialog.show(getActivity(),false);
                ApiRequests.rechargeByAlipay(detail.getRechargetype(), detail.getChannels().get(0).getChannelid(), detail.getChannels().get(0).getSellers().get(0).getSellerid(), selectedId, selectedType).execute(new AliPayResponseCallback(this, AlipayResult.class));
            }
        }
    }

    static final int PAY_RESULT_WHAT = 1;
    @SuppressLint("HandlerLeak")
    Handler payHandler = new AliPayResultHandler(this);

    /**
     * Keeps the SDK call off the calling thread; the outcome returns to payHandler as a
     * PAY_RESULT_WHAT message.
     */
    void startAliPay(String url) {
        ThreadPools.getDefaultExecutor().execute(new AliPayTaskRunnable(this,url));
    }

}
