/*
 * Collects an amount and an account for a card recharge. The channel and seller default to the
 * first entries in the RechargeDetailBean, and the seller can be changed through a dialog.
 * AmountWatcher, AccountWatcher and SellerItemSelectListener write this fragment's package-private
 * fields directly. submit sends those fields with channelId and rechargeType, and
 * RechargeSubmitCallback brings the reply back to handleResult.
 */
package app.telrorio.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.CommonRechargeBean;
import com.pelletia.jiuwei.bean.RechargeChannelsBean;
import com.pelletia.jiuwei.bean.RechargeDetailBean;
import com.pelletia.jiuwei.bean.RechargeRatio;
import com.pelletia.jiuwei.bean.RechargeSellers;
import com.pelletia.jiuwei.ui.activity.ChargeActivity;

import app.api.ApiRequests;
import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;
import app.dialog.RechargeSellersDialog;
import app.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends MallBaseFragment implements View.OnClickListener {

    private TextView titleText, channelName, amountLabel, accountLabel;
    /**
     * These fields are package-private because the text watchers and the seller listener change
     * them directly.
     */
    TextView sellerText;
    private EditText amountInput;
    EditText accountInput;
    Button submitButton;

    private LinearLayout sellerLayout;

    private String title = "";
    String sellerName = "";
    /**
     * Hold the trimmed text kept by the watchers. submit sends these values, not the current
     * EditText contents.
     */
    String amount = "";
    String account = "";
    private String channelId = "";
    String sellerId = "";
    /**
     * Taken from detail. "1" picks one set of labels and hints in onInitView, and any other value,
     * including null, picks the other. The value is also sent with the request.
     */
    private String rechargeType;

    List<RechargeSellers> sellers;
    private List<RechargeChannelsBean> channels;
    private RechargeSellersDialog sellerDialog;
    private RechargeDetailBean detail;
    private RechargeRatio ratio;

    public RechargeFragment(RechargeDetailBean detail) {
        super();
        this.detail = detail;
        // A null detail is accepted here, but onInitView reads detail.getChannels() without a
        // check, so the view can only be built when detail is non-null.
        if (detail != null) {
            rechargeType = detail.getRechargetype();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        titleText = (TextView) rootView.findViewById(R.id.setting_set_title_title_txt);
        channelName = (TextView) rootView.findViewById(R.id.recharge_channel_text);
        sellerText = (TextView) rootView.findViewById(R.id.recharge_seller_text);
        sellerLayout = (LinearLayout) rootView.findViewById(R.id.recharge_seller);
        sellerLayout.setOnClickListener(this);
        amountLabel = (TextView) rootView.findViewById(R.id.recharge_money_label);
        accountLabel = (TextView) rootView.findViewById(R.id.recharge_account_label);
        amountInput = (EditText) rootView.findViewById(R.id.recharge_money);
        accountInput = (EditText) rootView.findViewById(R.id.recharge_account);
        submitButton = (Button) rootView.findViewById(R.id.recharge_sumbit_btn);
        submitButton.setOnClickListener(this);
        // Stays disabled until both fields are filled.
        submitButton.setEnabled(false);


        channels = detail.getChannels();
        // With no channels, channelId stays empty and the channel label is left unset.
        if (channels == null || channels.size() == 0) {
            channels = new ArrayList<RechargeChannelsBean>();
        } else {
            channelId = channels.get(0).getChannelid();
            channelName.setText(channels.get(0).getRechargename());
        }
        // Sellers come from the first channel only, and its first seller becomes the default. With
        // no sellers, sellerName and sellerId stay empty.
        sellers = channels.size() > 0 ? channels.get(0).getSellers() : null;
        if (sellers == null || sellers.size() == 0) {
            sellers = new ArrayList<RechargeSellers>();
        } else {
            sellerId = sellers.get(0).getSellerid();
            sellerName = sellers.get(0).getSellername();
            sellerText.setText(sellerName);
        }

        ratio = channels.size() > 0 ? channels.get(0).getRechratio() : null;
        // The title falls back to recharge_title when the ratio or its description is missing or
        // empty.
        if (ratio == null || ratio.getRechratiodesc() == null || "".equals(ratio.getRechratiodesc())) {
            title = getString(R.string.recharge_title);
        } else {
            title = ratio.getRechratiodesc();
        }
        titleText.setText(title);
        if ("1".equals(rechargeType)) {
            amountLabel.setText(getResources().getString(R.string.recharge_qbi));
            amountInput.setHint(getResources().getString(R.string.enter_qbi));
            accountLabel.setText(getResources().getString(R.string.recharge_game_account));
            accountInput.setHint(getResources().getString(R.string.enter_recharge_game_account));
        } else {
            amountLabel.setText(getResources().getString(R.string.recharge_sndacard));
            amountInput.setHint(getResources().getString(R.string.enter_sndacard));
            accountLabel.setText(getResources().getString(R.string.recharge_sndaccount));
            accountInput.setHint(getResources().getString(R.string.enter_recharge_sndaccount));
        }

        bindListeners();
    }

    private void bindListeners() {
        amountInput.addTextChangedListener(new AmountWatcher(this));
        accountInput.addTextChangedListener(new AccountWatcher(this));
    }

    protected void submit() {
        // RechargeSubmitCallback dismisses this dialog on both the reply and the error path.
        LoadingDialog.show(getActivity(), false);
        ApiRequests.rechargeByCallingCard(rechargeType, sellerName, channelId,
                sellerId, amount, account).execute(new RechargeSubmitCallback(this, CommonRechargeBean.class));
    }

    /**
     * 充值结果
     */
    protected void handleResult(CommonRechargeBean result) {
        // On status 200, the returned balance is saved and the form is cleared. Clearing
        // amountInput fires AmountWatcher, which also empties accountInput, and AccountWatcher
        // then disables submit.
        if (result.getStatus() == 200) {
            UserPrefs.balance.set(result.getBalance());
            // 弹出结果提示对话框
            DialogHelper.showMessage(getActivity(), getString(R.string.submit_success));
            amountInput.setText("");
            accountInput.setText("");
            amount = "";
            account = "";
        }
        // The toast shows for every status, success included, and uses request_fail when the reply
        // carries no message.
        ToastUtil.show(result.getMessage() != null ? result.getMessage()
                : getString(R.string.request_fail));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_seller:
                // Built with the sellers list on first use and reused afterwards.
                // SellerItemSelectListener applies the chosen position.
                if (sellerDialog == null) {
                    sellerDialog = new RechargeSellersDialog(getActivity(), sellers);
                    sellerDialog.setListener(new SellerItemSelectListener(this));
                }
                sellerDialog.show();
                break;
            case R.id.recharge_sumbit_btn:
                // Submitting needs a ChargeActivity host that reports agreement and two non-empty
                // trimmed fields; an enabled button alone is not enough.
                if (((ChargeActivity) getActivity()).isAgreed()) {
                    if (amount.length() > 0 && account.length() > 0) {
                        submit();
                    }
                }
            default:
                break;
        }
    }
}
