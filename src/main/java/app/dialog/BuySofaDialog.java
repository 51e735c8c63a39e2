/*
 * Dialog for bidding on a sofa seat in a live room: the user raises a bid in multiples of a fixed
 * step, then submits it. Callers build it with the three-argument constructor, call setPurchase
 * for the starting amount and seat, then call show. The increment listeners call addAmount,
 * SubmitClickListener calls submitPurchase, and PurchaseCallback calls sendGiftMessage on success.
 * The amount field is state shared by those package-level listeners and the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.CommonBean;
import com.pelletia.jiuwei.bean.EnterLiveRoomResult;
import com.pelletia.jiuwei.bean.MessageObject;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.bean.SofaUserInfo;
import com.pelletia.jiuwei.bean.TransitionMessage;

import app.api.ApiRequests;
import app.common.ToastUtil;
import app.data.TransitionManager;
import app.data.UserManager;

public class BuySofaDialog extends Dialog
{
	  private TextView addHundredView;
	  private TextView addOneView;
	  private TextView addTenView;
	  /**
	   * Current bid; set by setPurchase, raised by addAmount and read by PurchaseCallback after a
	   * successful purchase.
	   */
	  int amount;
	  private TextView closeView;
	  private TextView confirmView;
	  private Context context;
	  private TextView selectedAmountView;
	  private SofaUserInfo sofaUser;
	  private EnterLiveRoomResult enterRoomResult;
	  /**
	   * Bid unit from the constructor; every increment is a multiple of it and sendGiftMessage
	   * divides by it, so it must not be zero.
	   */
	  int step;
	  private String title = "BuySofaDialog";
	  private TextView totalView;

	  public BuySofaDialog(Context context, int themeResId)
	  {
	    super(context, themeResId);
	  }
  
	  /**
	   * Only this constructor sets the context, step and room result that show, addAmount,
	   * submitPurchase and sendGiftMessage read.
	   */
	  public BuySofaDialog(Context context, EnterLiveRoomResult enterRoomResult, int step)
	  {
	    super(context, 2131493021);
	    this.context = context;
	    this.step = step;
	    this.enterRoomResult = enterRoomResult;
	  }
	  
	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(2130903116);
	    initViews();
	  }
  
  /**
   * Must run before show, which displays this amount and then raises it by one step.
   */
  public void setPurchase(int purchaseAmount, SofaUserInfo sofaUser)
  {
    this.amount = purchaseAmount;
    this.sofaUser = sofaUser;
  }
  
  private void initViews()
  {
    this.totalView = ((TextView)findViewById(2131296647));
    this.selectedAmountView = ((TextView)findViewById(2131296644));
    this.addOneView = ((TextView)findViewById(2131296648));
    this.addTenView = ((TextView)findViewById(2131296649));
    this.addHundredView = ((TextView)findViewById(2131296650));
    this.closeView = ((TextView)findViewById(2131296636));
    this.confirmView = ((TextView)findViewById(2131296646));

    this.closeView.setOnClickListener(new CloseClickListener(this));
    // Button labels mirror the increments the three add listeners apply; for example, a step of 50
    // gives the labels +50, +500 and +5000.
    this.addOneView.setText("+" + this.step);
    this.addTenView.setText("+" + this.step * 10);
    this.addHundredView.setText("+" + this.step * 100);
    this.confirmView.setOnClickListener(new SubmitClickListener(this));
    this.addOneView.setOnClickListener(new AddOneClickListener(this));
    this.addTenView.setOnClickListener(new AddTenClickListener(this));
    this.addHundredView.setOnClickListener(new AddHundredClickListener(this));
  }
  
  
  //显示窗口时，先显示当前金额，再加一档出价
  public void show()
  {
    // super.show runs onCreate on first display, so the views used just below exist only after
    // this call.
    super.show();
    this.totalView.setText(this.amount + this.context.getResources().getString(2131099965));
    // The selected bid starts one step above the current total; for example, an amount of 500 and
    // a step of 100 show 500 as the total and 600 as the selected bid.
    addAmount(this.step);
  }
  
  //增加购买金额
  final void addAmount(int increment) {
	  this.amount += increment;
	  // Only the selected-amount view changes here; the total view keeps the value shown when the
	  // dialog opened.
	  this.selectedAmountView.setText(this.amount + this.context.getResources().getString(2131099965));
  }
  
  final void submitPurchase() {
	    //判断用户余额
	    if (this.amount > UserPrefs.balance.get().longValue()) {
	    	ToastUtil.show(2131100101);
	    	return;
	    }
	    
	    // The reply arrives later in PurchaseCallback, which calls sendGiftMessage on status 200;
	    // this method returns before that happens.
	    ApiRequests
	    	.buySeat(this.enterRoomResult.getTelrorioUserInfo().getUserid(),
	    			this.sofaUser.getSeatSeqId(),
	    			this.amount)
	        .execute(new PurchaseCallback(this, CommonBean.class));
  }
  
  //购买沙发成功之后，发送抢沙发消息
  final void sendGiftMessage() {
    MessageObject sendText = new MessageObject();
    String str = MyApplication.getContext().getString(2131099892);
    SendMessageObject sendMessageObject = SendMessageObject.create("1", "4", str, this.enterRoomResult.getTelrorioUserInfo(), this.enterRoomResult.getTelrorioUserInfo().getRoomno());
    ChatMessage sofaMessage = (ChatMessage)sendMessageObject.getData();
    // The fields below describe the grab; the seat count uses integer division, so 600 / 100 gives
    // 6 and any remainder is dropped.
    sofaMessage.setGrabsofa(str);
    // 座位数
    sofaMessage.setSeatcount(this.amount / this.step + "");
    // 原座位用户的用户信息(座位用户的ID)
    sofaMessage.setSeatId(this.sofaUser.getSeatId());
    // 原座位用户的座位号
    sofaMessage.setSeatseqid(this.sofaUser.getSeatSeqId());
    // 座位出价
    sofaMessage.setSeatPrice(this.step + "");
    // 花费久币
    sofaMessage.setSpendmoney(this.amount + "");
    // 用户头像
    sofaMessage.setUseravatar(UserManager.getInstance().getUserInfo().getSmallheadpic());
    // 当前座位用户的户id
    sofaMessage.setCurseatuserid(this.sofaUser.getUserId());
    sendText.addMessage(sendMessageObject);
    
    // The whole MessageObject is serialized to JSON and handed to TransitionManager as the value
    // of a grabSofa action, instead of being sent from here.
    Gson gson = new Gson();
    String jsonText = gson.toJson(sendText);
    
    TransitionMessage transitionMessage = new TransitionMessage(2);
    transitionMessage.put("action", "grabSofa");
    transitionMessage.put("value", jsonText);
    TransitionManager transitionManager = TransitionManager.getInstance();
    transitionManager.dispatch(transitionMessage);
  }
}
