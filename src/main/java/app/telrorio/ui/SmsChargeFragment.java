/*
 * Shows a recharge screen with seller and amount pickers for one recharge type and starts the
 * payment in one of two ways. initViews reads the first channel of the detail, replaces missing
 * lists with empty ones so the pickers never get null, and fills in the default channel, seller
 * and amount. The pickers write the chosen seller and amount back into package-visible fields
 * through SellerSelectListener2 and DefSelectListener. Once ChargeActivity reports agreement, the
 * action button sends a text message from the device for recharge type "4"; any other type posts a
 * request whose response opens the returned pay URL in WebViewActivity.
 */
package app.telrorio.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.data.UserManager;
import app.dialog.LoadingDialog;
import app.dialog.RechargeDialog;
import app.dialog.RechargeSellersDialog;
import app.util.ParseUtil;
import app.common.ToastUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.CommonRechargeBean;
import com.pelletia.jiuwei.bean.RechargeChannelsBean;
import com.pelletia.jiuwei.bean.RechargeDefs;
import com.pelletia.jiuwei.bean.RechargeDetailBean;
import com.pelletia.jiuwei.bean.RechargeRatio;
import com.pelletia.jiuwei.bean.RechargeSellers;
import com.pelletia.jiuwei.ui.activity.ChargeActivity;
import com.pelletia.jiuwei.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SmsChargeFragment extends MallBaseFragment implements View.OnClickListener {

    private RechargeDetailBean detail;

    private RechargeDialog channelDialog;
    private RechargeSellersDialog sellerDialog;

    private TextView ratioView;
    private TextView nameView;
    TextView sellerView;
    TextView defView;
    private LinearLayout sellerLayout;
    private LinearLayout defLayout;
    private TextView smsButton;

    private String ratioName = "";
    /**
     * defId holds the chosen amount's localmoney and defType its rechargeamount; both start empty,
     * so a channel with no amounts sends empty strings.
     */
    String defId = "";
    String defType = "";
    private String channelId = "";
    String sellerId = "";

    private List<RechargeChannelsBean> channels;
    List<RechargeSellers> sellers;
    List<RechargeDefs> defs;
    private RechargeRatio ratio;

    /**
     * Stays null when the detail is null, and then the action button takes the request path, since
     * null never equals "4".
     */
    private String detailId;

    /**
     * Never changed, so the name and default seller come from the first channel and its first
     * seller, the same indices used for channelId and defs.
     */
    private int selectedIndex = 0;

    public SmsChargeFragment(RechargeDetailBean detail) {
        this.detail = detail;
        if (this.detail != null) {
            detailId = detail.getRechargetype();
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        ratioView = (TextView) rootView.findViewById(R.id.tv_charge_way_ratio);
        nameView = (TextView) rootView.findViewById(R.id.tv_charge_way_name);
        sellerView = (TextView) rootView.findViewById(R.id.tv_charge_way_seller_name);
        defView = (TextView) rootView.findViewById(R.id.tv_charge_way_amount);
        sellerLayout = (LinearLayout) rootView.findViewById(R.id.layout_charge_way_seller);
        sellerLayout.setOnClickListener(this);
        defLayout = (LinearLayout) rootView.findViewById(R.id.layout_charge_way_amount);
        defLayout.setOnClickListener(this);
        smsButton = (TextView) rootView.findViewById(R.id.btn_charge_action);
        smsButton.setOnClickListener(this);
        channels = detail.getChannels();
        // A missing list is replaced by an empty one, so the size checks below need no null tests.
        if (channels == null || channels.size() == 0) {
            channels = new ArrayList<>();
        } else {
            channelId = channels.get(0).getChannelid();
            nameView.setText(channels.get(selectedIndex).getRechargename());
        }
        // With no channels, or an empty rate description, the free-rate string is shown.
        ratio = channels.size() > 0 ? channels.get(0).getRechratio() : null;
        if (ratio != null && !TextUtils.isEmpty(ratio.getRechratiodesc())) {
            ratioName = ratio.getRechratiodesc();
        } else {
            ratioName = getString(R.string.format_ratio_free);
        }

        ratioView.setText(ratioName);
        // With selectedIndex 0, the first channel's first seller becomes the default id and label.
        sellers = channels.size() > 0 ? channels.get(selectedIndex).getSellers() : null;

        //设置第一个view
        if (sellers == null || sellers.size() == 0) {
            // The empty list, not null, is what the seller dialog is later built with.
            sellers = new ArrayList<>();
        } else {
            sellerId = sellers.get(selectedIndex).getSellerid();
            sellerView.setText(sellers.get(selectedIndex).getSellername());
        }
        defs = channels.size() > 0 ? channels.get(0).getRechargedefs() : null;
        if (defs == null || defs.size() == 0) {
            defs = new ArrayList<>();
        } else {
            // Read through channels again, but this is the same list as defs, so it gives the same
            // first entry.
            defId = channels.get(0).getRechargedefs().get(0).getLocalmoney();
            defType = channels.get(0).getRechargedefs().get(0).getRechargeamount();
            defView.setText(defs.get(0).getLocalmoney() + defs.get(0).getLocalunit());
        }
    }

    /**
     * Posts recharge type, channel, seller and amount; SmsChargeCallback closes the dialog and
     * calls handleRechargeResult with a non-null body.
     */
    protected void sendCommonRecharge() {
        LoadingDialog.show(getActivity(),false);
        ApiRequests.rechargeByVisa(detailId, channelId, sellerId, defId, defType).execute(new SmsChargeCallback(this, CommonRechargeBean.class));
    }

    /**
     * Status 200 opens the pay URL in WebViewActivity with a title and a "uaFlag" extra of "1";
     * the toast below runs for every status, using the server message or the generic error text
     * when it is null.
     */
    protected void handleRechargeResult(CommonRechargeBean response) {
        if (response.getStatus() == 200) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", getString(R.string.mall_oversea_account_charge_title));
            intent.putExtra("url", response.getPayurl());
            intent.putExtra("uaFlag", "1");
            startActivity(intent);
        }


        ToastUtil.show(response.getMessage() != null ? response.getMessage() : getString(R.string.app_request_error));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_mall_oversea_account_sms_charge;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_charge_way_seller: {

                // Dialogs are created on the first tap and kept, so each keeps showing the list it
                // was built with.
                if (sellerDialog == null) {
                    sellerDialog = new RechargeSellersDialog(getActivity(), sellers);
                    sellerDialog.setListener(new SellerSelectListener2(this));
                }
                sellerDialog.show();
                break;
            }
            case R.id.layout_charge_way_amount: {
                if (channelDialog == null) {
                    channelDialog = new RechargeDialog(getActivity(), defs);
                    channelDialog.setListener(new DefSelectListener(this));
                }
                channelDialog.show();
                break;
            }
            case R.id.btn_charge_action: {
                // The button does nothing until ChargeActivity reports agreement.
                if (((ChargeActivity) getActivity()).isAgreed()) {
                    if (TextUtils.equals(detailId, "4")) {
                        sendSms();
                    } else {
                        sendCommonRecharge();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private final String smsPort = "9029";

    /**
     * Runs only when UserManager has user info; otherwise the tap does nothing and no loading
     * dialog appears.
     */
    private void sendSms() {
        UserManager userManager = UserManager.getInstance();
        if (userManager.getUserInfo() != null) {
            String userId = UserPrefs.userId.get();

            String msgContent = "";
            // The body depends on the seller. Seller "3" sends defId followed by userId with no
            // separator, e.g. "50" and "123" give "50123". Other sellers send defId divided by
            // 1000 in whole units, a space, then userId, e.g. "5000" gives "5 123" and "500" gives
            // "0 123".
            if (TextUtils.equals(sellerId, "3")) {
                msgContent += defId + "";
                msgContent += userId;
            } else {
                int integer = ParseUtil.parseIntSafe(defId);
                msgContent += (integer / 1000) + " ";
                msgContent += userId;

            }

            // Nothing in this method closes this loading dialog; hideLoading is the public method
            // that does.
            LoadingDialog.show(getActivity());
            Intent sentIntent = new Intent("sent_charge_sms");
            // The sent PendingIntent broadcasts the action "sent_charge_sms" when the send
            // completes; no delivery intent is passed.
            PendingIntent sentPendingIntent = PendingIntent.getBroadcast(getActivity(), 0, sentIntent, PendingIntent.FLAG_IMMUTABLE);

            SmsManager sm = SmsManager.getDefault();

            // smsPort is the destination address, and the null service center leaves the platform
            // default in use.
            sm.sendTextMessage(smsPort, null, msgContent, sentPendingIntent, null);
        }
    }

    public void hideLoading() {
        LoadingDialog.dismissSafely();
    }
}
