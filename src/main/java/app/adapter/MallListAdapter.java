/*
 * Drives a mall list and its purchase flow for a single type code that every step checks. getView
 * binds each row from a BasicBean cast to that type's bean class and attaches a
 * MallItemClickListener, and a tap opens either the detail screen or showBuyPopup. The popup's
 * quantity buttons edit the quantity field, and its purchase button calls buy. buy sends the
 * request with an ExchangeCallback, which calls handleResult, which in turn opens a showDialog
 * dialog whose button is handled by DialogButtonListener. The quantity field is shared by all
 * popups and is set back to 1 when a popup closes through its own buttons.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.data.UserManager;
import app.imageloader.ImageLoader;
import app.util.ParseUtil;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.BasicBean;
import com.pelletia.jiuwei.bean.CommonBean;
import com.pelletia.jiuwei.bean.MallGuardBean;
import com.pelletia.jiuwei.bean.MallNiceNumBean;
import com.pelletia.jiuwei.bean.MallVipBean;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;
import com.pelletia.jiuwei.ui.activity.MallDetailActivity;
import com.pelletia.jiuwei.ui.activity.MallNewActivity;
import com.pelletia.jiuwei.ui.activity.WelcomeLoginActivity;

import java.util.List;

public class MallListAdapter extends BaseAdapter {
    /**
     * Package-visible so the listeners here can reach it for resources, dialogs and screen starts;
     * it must contain a view with id mall_tab, which anchors the popup.
     */
    MallNewActivity activity;

    /**
     * The code chooses the bean class: "1000" means MyDriversInfoBean, "1001" MallVipBean, "1002"
     * MallNiceNumBean and "1004" MallGuardBean. Every element of items must match it, or the casts
     * throw.
     */
    String type;
    List<BasicBean> items;

    //购买数量
    int quantity = 1;

    public MallListAdapter(MallNewActivity activity, String type, List<BasicBean> items) {
        this.activity = activity;
        this.type = type;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items is not null-checked, so the constructor must receive a non-null list.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MallViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MallViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.listview_item_new_mall, null);
            viewHolder.flag = (ImageView) convertView.findViewById(R.id.iv_mall_icon);
            viewHolder.badge = (ImageView) convertView.findViewById(R.id.iv_mall_arrow);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_mall_er);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_mall_number);
            viewHolder.subtitle = (TextView) convertView.findViewById(R.id.tv_mall_price);
            viewHolder.button = (TextView) convertView.findViewById(R.id.tv_mall_unit);

            viewHolder.root = (RelativeLayout) convertView.findViewById(R.id.v_icon_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MallViewHolder) convertView.getTag();
        }

        // Binding branches on the type code; a code outside the four leaves a recycled row showing
        // its previous item, although its click listener is still replaced.
        if ("1000".equals(type)) {
            final MyDriversInfoBean mallNewBean = (MyDriversInfoBean) items.get(position);
            // The bean's picture path is appended to the server host to form the URL to load.
            ImageLoader.load(activity, viewHolder.flag, ApiRequests.getServerHost() + mallNewBean.getAppbigpic());
            // Only ishot "1" shows the badge; any other value, null included, hides it, so a
            // recycled row never keeps a stale badge.
            if ("1".equals(mallNewBean.getIshot()))
                viewHolder.badge.setVisibility(View.VISIBLE);
            else
                viewHolder.badge.setVisibility(View.GONE);

            // The avatar is visible only for type "1002"; other types hide it because the view may
            // be recycled from a "1002" row.
            viewHolder.avatar.setVisibility(View.GONE);

            viewHolder.title.setText(mallNewBean.getCommodityname());
            viewHolder.subtitle.setText(mallNewBean.getCommodityprice());
            viewHolder.button.setText(activity.getResources().getString(R.string.coin));

        } else if ("1001".equals(type)) {
            final MallVipBean mallVipBean = (MallVipBean) items.get(position);
            ImageLoader.load(activity, viewHolder.flag, ApiRequests.getServerHost() + mallVipBean.getAppsmallviplogo());
            if ("1".equals(mallVipBean.getIshot()))
                viewHolder.badge.setVisibility(View.VISIBLE);
            else
                viewHolder.badge.setVisibility(View.GONE);

            viewHolder.avatar.setVisibility(View.GONE);

            viewHolder.title.setText(mallVipBean.getVipname());
            viewHolder.subtitle.setText(mallVipBean.getVipprice());
            viewHolder.button.setText(activity.getResources().getString(R.string.coin));

        } else if ("1002".equals(type)) {
            final MallNiceNumBean niceNumBean = (MallNiceNumBean) items.get(position);
            // A length above 6, such as "8", picks the large number artwork; a null length or one
            // up to 6 picks the small one, and a non-numeric length makes Integer.valueOf throw.
            if (niceNumBean.getLength() != null && Integer.valueOf(niceNumBean.getLength()) > 6) {
                viewHolder.flag.setImageDrawable(activity.getResources().getDrawable(R.drawable.nice_number_large));
            } else {
                viewHolder.flag.setImageDrawable(activity.getResources().getDrawable(R.drawable.nice_number_small));
            }

            viewHolder.title.setText(niceNumBean.getNiceno());
            if ("1".equals(niceNumBean.getIshot()))
                viewHolder.badge.setVisibility(View.VISIBLE);
            else
                viewHolder.badge.setVisibility(View.GONE);
            viewHolder.avatar.setVisibility(View.VISIBLE);
            viewHolder.subtitle.setText(niceNumBean.getPrice());
            viewHolder.button.setText(activity.getResources().getString(R.string.coin));

        } else if ("1004".equals(type)) {
            // Type "1004" rows never set the badge, so it keeps the visibility left from the row's
            // last use.
            final MallGuardBean mallGuardBean = (MallGuardBean) items.get(position);
            ImageLoader.load(activity, viewHolder.flag, ApiRequests.getServerHost() + mallGuardBean.getGdbrand());
            viewHolder.avatar.setVisibility(View.GONE);
            viewHolder.title.setText(mallGuardBean.getGdname());
            viewHolder.subtitle.setText(mallGuardBean.getGdprice());
            viewHolder.button.setText(activity.getResources().getString(R.string.coin));

        }

        // The listener captures this bind's position, so a recycled view routes taps to the item
        // it shows now.
        viewHolder.root.setOnClickListener(new MallItemClickListener(this, position));
        return convertView;
    }

    /**
     * Opens the detail screen with the item at position i and this adapter's type code.
     */
    protected void openDetail(int i) {
        MallDetailActivity.start(activity, items.get(i), type);
    }

    //显示购买的界面
    protected void showBuyPopup(BasicBean basicBean, final String price) {
        // MallItemClickListener calls this only for "1000" and "1002" items; the name and icon
        // come from the matching bean, and the other local stays null.
        final MyDriversInfoBean mallNewBean;
        final MallNiceNumBean niceNumBean;

        String name = null;
        String iconUrl = null;

        if ("1000".equals(type)) {
            mallNewBean = (MyDriversInfoBean) basicBean;
            iconUrl = mallNewBean.getAppbigpic();
            name = mallNewBean.getCommodityname();
        } else
            mallNewBean = null;

        if ("1002".equals(type)) {
            niceNumBean = (MallNiceNumBean) basicBean;
            name = niceNumBean.getNiceno();
        } else niceNumBean = null;

        // The popup spans the full width, is as tall as its content, and is focusable because of
        // the last constructor argument.
        View view = LayoutInflater.from(activity).inflate(R.layout.xiucoin_purchase_popupview, null);
        final PopupWindow popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_purchase_goods_icon);
        ImageView dismiss = (ImageView) view.findViewById(R.id.iv_purchase_popup_dismiss);
        TextView goodsName = (TextView) view.findViewById(R.id.tv_purchase_goods_name);
        TextView unitPrice = (TextView) view.findViewById(R.id.tv_purchase_unit_price);
        TextView decrease = (TextView) view.findViewById(R.id.tv_purchase_decrease);
        final TextView increase = (TextView) view.findViewById(R.id.tv_purchase_increase);
        final TextView count = (TextView) view.findViewById(R.id.tv_purchase_count);
        final TextView totalPrice = (TextView) view.findViewById(R.id.tv_purchase_total_price);
        Button purchase = (Button) view.findViewById(R.id.btn_purchase_goods_item);
        // Every type other than "1000" takes the number-artwork branch, which reads niceNumBean,
        // so that branch expects a "1002" item.
        if ("1000".equals(type)) {
            ImageLoader.load(activity, icon, ApiRequests.getServerHost() + iconUrl);
        } else {
            if (niceNumBean.getLength() != null && Integer.valueOf(niceNumBean.getLength()) > 6) {
                icon.setImageResource(R.drawable.nice_number_large);
            } else {
                icon.setImageResource(R.drawable.nice_number_small);
            }
        }
        // Concatenating with "" turns a null name or price into the text "null" instead of
        // throwing.
        goodsName.setText(name + "");
        unitPrice.setText(price + "");
        // The total starts equal to the unit price, matching a quantity of 1.
        totalPrice.setText(price + "");
        dismiss.setOnClickListener(new PopupDismissListener(this, popup));
        // Both quantity listeners share the count and total views, but take the two button views
        // in opposite order, so each greys its own button and re-enables the other.
        decrease.setOnClickListener(new DecreaseQuantityListener(this, count, price, totalPrice, decrease, increase));
        increase.setOnClickListener(new IncreaseQuantityListener(this, count, price, totalPrice, increase, decrease));
        // The purchase listener carries this bean, so buy acts on the item the popup was opened
        // for.
        purchase.setOnClickListener(new PurchaseClickListener(this, popup, basicBean));
        // The popup is anchored at the bottom of the activity's mall_tab view.
        popup.showAtLocation((View) activity.findViewById(R.id.mall_tab), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 兑换
     */
    protected void buy(BasicBean basicBean) {

        // Reads name, id, pay type and price from the bean for type "1000" or "1002". For "1002"
        // the pay type becomes 2 and the number is saved in niceNumber for handleResult. For any
        // other type the request goes out with null name and id and pay type 0.
        String name = null;
        String id = null;
        int payType = 0;

        if ("1000".equals(type)) {
            MyDriversInfoBean mallNewBean = (MyDriversInfoBean) basicBean;
            name = mallNewBean.getCommodityname();//车型名称
            id = mallNewBean.getCommodityid();
            // price is a field, not a local, so handleResult can use it when the reply arrives;
            // each purchase overwrites it.
            price = mallNewBean.getCommodityprice();
        } else if ("1002".equals(type)) {
            MallNiceNumBean niceNumBean = (MallNiceNumBean) basicBean;
            name = niceNumBean.getNiceno();
            id = niceNumBean.getNicenoid();
            niceNumber = niceNumBean.getNiceno();
            payType = 2;
            price = niceNumBean.getPrice();
        }
        // The request carries the current quantity, and ExchangeCallback keeps basicBean for its
        // first-purchase step.
        ApiRequests.buyItem(payType, quantity, id, name).execute(new ExchangeCallback(this, CommonBean.class, basicBean));
    }

    /**
     * The number bought by the last type "1002" purchase, handed to UserManager on success.
     */
    private String niceNumber;
    /**
     * The price string of the last purchase, set in buy and read in handleResult.
     */
    private String price;

    /**
     * 处理购买结果
     */
    protected void handleResult(final CommonBean result) {
        // Status 200 passes the balance and the saved price (through parseIntSafe) to addLevelExp.
        // For "1002" it also hands the bought number to setNiceno. Every status ends in a dialog
        // except 400001, and DialogButtonListener acts on the dialog kind.
        String msg;
        switch (result.getStatus()) {
            case
                    200://兑换成功
            {
                msg = activity.getResources().getString(R.string.exchange_success);
                if ("1002".equals(type)) {
                    UserManager.getInstance().setNiceno(niceNumber);
                }
                UserManager.getInstance().addLevelExp(result.getBalance(), ParseUtil.parseIntSafe(price));
                showDialog(1, msg);
                break;
            }
            case 400001:
                activity.startActivity(new Intent(activity, WelcomeLoginActivity.class));
                MyApplication.getInstance().finishAllActivities();
                break;
            // Statuses 405001 and 405002 show the server's own message; kinds 7 and 15 choose the
            // image, the button label and what the button does.
            case 405001://信币不足
                msg = result.getMessage();
                showDialog(7, msg);
                break;
            case 405002:
                msg = result.getMessage();
                showDialog(15, msg);
                break;
            default:
                // Any other status shows the generic failure text with kind 0, which
                // DialogButtonListener only dismisses.
                msg = activity.getResources().getString(R.string.exchange_failure);
                showDialog(0, msg);
                break;
        }

    }

    /**
     * @param what   结果类型，1：兑换成功，7：信币不足
     * @param string 用于提示的话
     */
    private void showDialog(int what, String string) {
        // The dialog is shown before its content view is set, and its views are then looked up
        // through the dialog's window.
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.user_update_info_dialog);
        ImageView img = (ImageView) dialog.getWindow().findViewById(R.id.iv_user_upinfo_dialog);
        TextView text = (TextView) dialog.getWindow().findViewById(R.id.tv_user_upinfo_dialog);
        TextView btn = (TextView) dialog.getWindow().findViewById(R.id.tv_user_upinfo_dialog_button);
        // The leading newline pushes the message one line down in the text view.
        text.setText("\n" + string);
        // Kind 1 and the default share the known label and differ only in image; kinds 7 and 15
        // share the warning image but have their own labels.
        switch (what) {
            case 1://兑换成功
                img.setImageResource(R.drawable.user_update_dialog_flag);
                btn.setText(activity.getResources().getString(R.string.known));
                break;
            case 7:
                img.setImageResource(R.drawable.dialog_warning);
                btn.setText(activity.getResources().getString(R.string.goto_buy));
                break;
            case 15:
                img.setImageResource(R.drawable.dialog_warning);
                btn.setText(activity.getResources().getString(R.string.go_for_other_bag));
                break;
            default:
                img.setImageResource(R.drawable.dialog_warning);
                btn.setText(activity.getResources().getString(R.string.known));
                break;
        }
        // The kind is passed on so that a button click runs the matching action in
        // DialogButtonListener.
        btn.setOnClickListener(new DialogButtonListener(this, what, dialog));
    }
}
