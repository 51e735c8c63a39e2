/*
 * Lets the user buy a guard in the telrorio's room by choosing a duration and a guard type from
 * two grids. Each grid tap updates that grid's selected index and calls updatePrice. updatePrice
 * turns the two selections into durationMonths and totalPrice and keeps those values in fields.
 * buyGuard checks the balance and sends the purchase request from those stored fields.
 * sendBuyMessage reads the same fields and the current guard selection to build a chat message,
 * which it dispatches through TransitionManager.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.EnterLiveRoomResult;
import com.pelletia.jiuwei.bean.GuardDef;
import com.pelletia.jiuwei.bean.MessageObject;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.bean.TransitionMessage;

import app.api.ApiRequests;
import app.data.TransitionManager;
import app.data.UserManager;
import app.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for buying a guard for the room's telrorio. The user picks a duration and a guard type, and
 * the price shown is the guard's price times the number of months.
 */
public class BuyGuardDialog extends Dialog {
    private String TAG = "BuyGuardDialog";

    public BuyGuardDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Package-private view and adapter fields, set in initViews and then read by the click
     * handlers and by updatePrice.
     */
    TextView titleText, priceText, confirmButton, cancelButton;
    RelativeLayout durationLayout, guardLayout;
    ChoiceAdapter durationAdapter, guardAdapter;
    GridView durationGrid, guardGrid;
    Context context;
    private List<GuardDef> guards;
    private EnterLiveRoomResult roomResult;
    /**
     * Labels for the duration grid. updatePrice maps positions 0 to 3 to 1, 3, 6 and 12 months, so
     * this array is expected to list the durations in that order.
     */
    String[] durationNames;

    /**
     * roomResult and its telrorio info must be non-null, because the title and the buy request both
     * read from them.
     */
    public BuyGuardDialog(Context context, List<GuardDef> guards, EnterLiveRoomResult roomResult) {
        super(context, R.style.DialogType1);
        this.context = context;
        // The array is read in the constructor, so it is ready before onCreate builds the duration
        // adapter.
        durationNames = this.context.getResources().getStringArray(R.array.guard_durations);
        this.guards = guards;
        this.roomResult = roomResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_guard);
        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.buy_guard_title);
        titleText.setText(roomResult.getTelrorioUserInfo().getNickname());
        priceText = (TextView) findViewById(R.id.price_text);
        durationGrid = (GridView) findViewById(R.id.duration_grid);
        durationAdapter = new ChoiceAdapter(this, durationNames);
        durationGrid.setAdapter(durationAdapter);
        durationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored first and the grid is redrawn to show the highlight, and
                // only then is the price recomputed. updatePrice reads the stored index, so this
                // order matters.
                durationAdapter.setSelectedIndex(position);
                durationAdapter.notifyDataSetChanged();
                updatePrice();
            }
        });
        guardGrid = (GridView) findViewById(R.id.guard_grid);
        // Titles are added in the same order as the guards list, so grid position i stands for
        // guards.get(i). updatePrice and sendBuyMessage rely on that match.
        List<String> guardTitles = new ArrayList<>();
        for (GuardDef guardDef : guards) {
            guardTitles.add(guardDef.getGdname());
        }
        guardAdapter = new ChoiceAdapter(this, guardTitles.toArray(new String[guardTitles.size()]));
        guardGrid.setAdapter(guardAdapter);
        guardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                guardAdapter.setSelectedIndex(position);
                guardAdapter.notifyDataSetChanged();
                updatePrice();
            }
        });
        cancelButton = (TextView) findViewById(R.id.buy_guard_cancel);
        confirmButton = (TextView) findViewById(R.id.buy_guard_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyGuard();
            }
        });
        // Computes a price from the adapters' starting selections, so the price text is filled in
        // before the user taps anything.
        updatePrice();
    }

    /**
     * Results of the most recent updatePrice. buyGuard and sendBuyMessage read these fields
     * instead of recomputing them, so they always match the price the user last saw.
     */
    int totalPrice = 1, durationMonths = 1;

    final void updatePrice() {
        GuardDef guardDef = guards.get(guardAdapter.getSelectedIndex());
        String price = guardDef.getGdprice();
        // Positions 0 to 3 map to 1, 3, 6 and 12 months. Any other index leaves durationMonths at
        // its previous value.
        switch (durationAdapter.getSelectedIndex()) {
            case 0:
                durationMonths = 1;
                break;
            case 1:
                durationMonths = 3;
                break;
            case 2:
                durationMonths = 6;
                break;
            case 3:
                durationMonths = 12;
                break;
        }
        // The guard price is a string, so it is parsed here. For example, a price of "30" with
        // duration position 2 gives 30 * 6 = 180.
        try {
            totalPrice = Integer.parseInt(price);
            totalPrice *= durationMonths;
        } catch (Exception e) {
            totalPrice = 1;
        }
        // The total is shown followed by the diamond currency string, for example "180" plus that
        // string.
        priceText.setText(totalPrice + context.getResources().getString(R.string.diamond));
    }

    /**
     * Compares the stored total with the cached balance before sending anything. If the balance is
     * too low, only a toast is shown.
     */
    final void buyGuard() {
        if (totalPrice > UserPrefs.balance.get()) {
            ToastUtil.show(R.string.insufficient_balance);
        } else {
            // The guard type is sent as the selected grid index plus one, as a string; for
            // example, index 0 becomes "1". The duration and price come from the fields
            // updatePrice last set.
            ApiRequests.buyGuard(roomResult.getTelrorioUserInfo().getUserid(),
                    guardAdapter.getSelectedIndex() + 1 + ""
                    , durationMonths, totalPrice).execute(new BalanceCallback(this, String.class));
        }
    }

    /**
     * Builds a chat message for the purchase from the current selections and stored totals, and
     * dispatches it as a transition message with action "buyGuard" and the message JSON as
     * "value".
     */
    final void sendBuyMessage(String remainDays, String expireTime) {
        MessageObject msg = new MessageObject();
        SendMessageObject sm = null;
        sm = SendMessageObject.create("1", "28", MyApplication.getContext().getString(R.string.buyguardSuccess),
                this.roomResult.getTelrorioUserInfo(), this.roomResult.getTelrorioUserInfo().getRoomno());
        // The message created above holds a ChatMessage as its data; the cast depends on that, and
        // the purchase details are filled into it.
        ChatMessage m = (ChatMessage) sm.getData();
        GuardDef guardDef = guards.get(guardAdapter.getSelectedIndex());
        m.setRemaindays(remainDays);
        m.setExpiretime(expireTime);
        m.setGdduration(durationMonths + "");
        m.setGuardid(guardDef.getGuardid());
        m.setGdname(guardDef.getGdname());
        // The guard's gdbrand value is stored as guardseqid, exactly as written here.
        m.setGuardseqid(guardDef.getGdbrand());
        m.setSpendmoney(totalPrice + "");
        // The avatar comes from the logged-in user, not from the telrorio whose info built the
        // message.
        m.setUseravatar(UserManager.getInstance().getUserInfo().getSmallheadpic());
        msg.addMessage(sm);
        String msgStr = new Gson().toJson(msg);
        TransitionMessage transMsg = new TransitionMessage(1);
        transMsg.put("action", "buyGuard");
        transMsg.put("value", msgStr);
        TransitionManager.getInstance().dispatch(transMsg);
    }

}
