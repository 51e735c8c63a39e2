/*
 * Bottom gift panel of a live room: it builds a popup with two gift pages, a send button, a combo
 * button, a balance line and a charge area, and loads the gift list from GiftCache for the user id
 * of getTelrorioUserInfo(). Sending checks the free-gift count (gift type "1") or the balance
 * before the gift request is posted; free gifts also put a chat message out through
 * TransitionManager with flag 4. show() registers the panel for flag 3 messages, which reset the
 * combo sequence and may set the selected gift, and unregister() removes it. Page 0 holds the
 * free-gift count and the countdown progress.
 */
package com.pelletia.jiuwei.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ChatMessage;
import com.pelletia.jiuwei.bean.CommonBean;
import com.pelletia.jiuwei.bean.EnterLiveRoomResult;
import com.pelletia.jiuwei.bean.GiftBean;
import com.pelletia.jiuwei.bean.GiftListResult;
import com.pelletia.jiuwei.bean.MessageObject;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.bean.TransitionMessage;
import com.pelletia.jiuwei.myview.MyViewPager;

import app.adapter.ViewPagerAdapter2;
import app.api.ApiRequests;
import app.common.ToastUtil;
import app.data.GiftCache;
import app.data.TransitionListener;
import app.data.TransitionManager;
import app.misc.RefreshCallback;
import app.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftPopupWindow implements TransitionListener  {

	private PopupWindow popupWindow;

	/**
	 * The two GiftPagerView pages in order; updateCount and setCountdown write only to index 0.
	 */
	List<View> pageViews;
	
	Activity activity;
	
	private LinearLayout firstTabLayout;
	
	private LinearLayout secondTabLayout;
	
	TextView firstTabText;
	
	TextView secondTabText;
	
	private Button sendButton;
	
	TextView balanceText;
	
	private LinearLayout chargeLayout;
	
	/**
	 * Started by the send button after a single send; its own clicks go to SendClickListener2.
	 */
	SerialClickButton comboButton;
	
	MyViewPager viewPager;
	
	/**
	 * Set only by a flag 3 message carrying a GiftBean; while null, getSelectedGift asks the pages
	 * instead.
	 */
	GiftBean selectedGift;
	
	/**
	 * Read once when the panel is built; the affordability check in sendGift reads
	 * UserPrefs.balance afresh instead.
	 */
	long balance;
	
	private RefreshCallback listener;
	
	private String TAG = "PopWindow_Gift";
	
	int page = 1;
	
	int spent = 0;
	
	/**
	 * Running number of free-gift chat messages, written into each as its gift count; a flag 3
	 * message sets it back to 0.
	 */
	int messageSeq = 0;
	
	/**
	 * Seconds left until the next free gift, shown in the wait toast; setCountdown keeps it as 180
	 * minus the seconds passed.
	 */
	private int countdown = 180;
	
	private EnterLiveRoomResult roomInfo;
	
	private String pendingText;
	
	public GiftPopupWindow(Activity activity, EnterLiveRoomResult roomInfo) {
		this.activity = activity;
		this.roomInfo = roomInfo;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.popwindow_gift, null);
		
		comboButton = (SerialClickButton)view.findViewById(R.id.comboButton);
		comboButton.setOnButtonClickListener(new SendClickListener2(this));
		// Balance as stored in UserPrefs when the panel is built.
		balance = UserPrefs.balance.get().longValue();
		
		viewPager = (MyViewPager)view.findViewById(R.id.viewPager);
		firstTabLayout = (LinearLayout)view.findViewById(R.id.layout1);
		secondTabLayout = (LinearLayout)view.findViewById(R.id.layout2);
		firstTabText = (TextView)view.findViewById(R.id.text1);
		secondTabText = (TextView)view.findViewById(R.id.text2);
		
		firstTabLayout.setOnClickListener(new FirstTabClickListener(this));
		secondTabLayout.setOnClickListener(new SecondTabClickListener(this));
		
		sendButton = (Button)view.findViewById(R.id.sendbutton);
		sendButton.setOnClickListener(new ChatSendRunnable(this));
		
		balanceText = (TextView)view.findViewById(R.id.balanceText);
		chargeLayout = (LinearLayout)view.findViewById(R.id.chargeLayout);
		chargeLayout.setOnClickListener(new ChargeClickListener(this));
		
		// The last argument makes the popup focusable; with outside touch on and a background
		// drawable set, a tap outside the panel can close it.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(
				activity.getResources().getDrawable(2130838046));
		popupWindow.setTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		popupWindow.setOnDismissListener(new GiftPanelDismissListener(this));
		
		pageViews = new ArrayList<View>();
		// Page index 0 and 1; each page gets the same room user id and room number.
		for (int i = 0; i < 2; i++) {
			GiftPagerView pagerView = new GiftPagerView(activity, i, roomInfo.getTelrorioUserInfo().getUserid(),
					roomInfo.getTelrorioUserInfo().getRoomno());
			pageViews.add(pagerView);
		}

		viewPager.setAdapter(new ViewPagerAdapter2(pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setEnSideslip(true);
		
		// The list is fetched at construction, before show() is ever called.
		loadGiftList();
	}
	
	public void show(View anchor) {
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		
		// Listens for flag 3 while shown; the panel stays registered until unregister() is called.
		TransitionManager.getInstance().addListener(this, 3);
		
		// The balance text is refreshed on every show from the stored value, with two trailing
		// spaces.
		balanceText.setText(UserPrefs.balance.get() + "  ");
	}
	
	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
	
	final void selectTab(int index) {
		// Only recolours the tab labels, and only when the pager is not already at that index; the
		// main colour marks the chosen tab.
		if (viewPager.getCurrentItem() != index) {
			if (index == 0) {
				firstTabText.setTextColor(activity.getResources().getColor(R.color.main));
				secondTabText.setTextColor(activity.getResources().getColor(R.color.emoji_info_bg));
			} else {
				firstTabText.setTextColor(activity.getResources().getColor(R.color.emoji_info_bg));
				secondTabText.setTextColor(activity.getResources().getColor(R.color.main));
			}
		}
	}
	
	final GiftBean getSelectedGift() {
		if (selectedGift == null) {
			// Returns the current gift of the first page that has one, so page 0 wins when both
			// do; null if neither has one.
			for (View v : pageViews) {
				if (v instanceof GiftPagerView) {
					GiftPagerView pagerView = (GiftPagerView)v;
					if (pagerView.getCurrentGiftBean() != null) {
						return pagerView.getCurrentGiftBean();
					}
				}
			}
			return null;
		} else {
			return selectedGift;
		}
	}
	
	void sendGiftOnce(final GiftBean bean) {
		sendGift(bean, 1);
	}
	
	/**
	 * A null gift does nothing; the request carries 1 and count, and GiftSendCallback gets the
	 * gift type and the gift for its result.
	 */
	final void sendGift(final GiftBean bean, final int count) {
		if (bean != null) {
			String type = bean.getGifttype();
			// type "1" is paid from the free gift count instead of the balance
			if ("1".equals(type)) {
				// Free gifts: at zero or below the wait toast shows the countdown and nothing is
				// sent.
				int giftCount = UserPrefs.freeGiftCount.get().intValue();
				if (giftCount <= 0) {
					ToastUtil.show(activity.getString(R.string.msg_waitforgift, countdown + ""));
					return;
				} else {
					// The count is lowered and the page updated before the request goes out; e.g.
					// 10 becomes 9, which is the one step that also calls the refresh listener.
					UserPrefs.freeGiftCount.set(--giftCount);
					updateCount(giftCount);
					if(giftCount == 9 && listener != null) {
						listener.onRefresh();
					}
					// The chat message for a free gift is dispatched here, without waiting for the
					// request's result.
					sendGiftMessage(bean);
				}
			} else {
				// Paid gifts: an unparsable price is read by parseLongSafe; a price equal to the
				// balance still passes, only a higher one stops with the low-balance toast.
				if (ParseUtil.parseLongSafe(bean.getPrice()) > UserPrefs.balance.get().longValue()) {
					ToastUtil.show(R.string.msg_balance_low);
					return;
				}
			}
			
			ApiRequests.sendGift(roomInfo.getTelrorioUserInfo().getUserid(), bean.getId(),
					1, count, type)
			.execute(new GiftSendCallback(this, CommonBean.class, type, bean));
		}
	}
	
	/**
	 * Builds one chat message of gift number "1" carrying the gift's name, icon, id, description,
	 * price and effect, serialises the whole MessageObject with Gson, and hands it to
	 * TransitionManager listeners under flag 4 as action "sendGift".
	 */
	void sendGiftMessage(GiftBean gift) {
		MessageObject messageObject = new MessageObject();
		SendMessageObject sendMsgObject = SendMessageObject.create("1", "3", 
				MyApplication.getInstance().getString(R.string.user_gift), roomInfo.getTelrorioUserInfo(),roomInfo.getUserInfo().getUserId());
		ChatMessage chatMessage = (ChatMessage) sendMsgObject.getData();
		chatMessage.setGiftName(gift.getName());
		chatMessage.setGiftIcon(gift.getIcon());
		chatMessage.setGiftNum("1");
		// Pre-increment, so the first message after a reset carries "1".
		chatMessage.setGiftCount((++messageSeq)+"");
		chatMessage.setGiftId(gift.getId());
		chatMessage.setGiftDescription(gift.getDescription());
		chatMessage.setGiftPrice(gift.getPrice());
		chatMessage.setGiftEffect(gift.getEffect());
		messageObject.addMessage(sendMsgObject);
		String json = new Gson().toJson(messageObject);

		TransitionMessage message = new TransitionMessage(4);
		message.put("action", "sendGift");
		message.put("value", json);
		TransitionManager.getInstance().dispatch(message);
	}
	
	private void loadGiftList() {
		GiftCache.getInstance().fetch(new GiftListCallback(this, GiftListResult.class),
				roomInfo.getTelrorioUserInfo().getUserid());
	}
	
    @Override
    public void onTransition(TransitionMessage message) {
        // Only flag 3 is acted on; every other flag falls through to the empty default.
        int what = message.getFlag();
        switch (what) {
            case 3: {
            	messageSeq = 0;
            	page = 1;
            	
            	if (comboButton != null) {
            		// The combo button is stopped so a new selection starts a fresh combo.
            		comboButton.stop();
            	}
                Object temp;
				try {
					// A "para" that is not a GiftBean leaves the previous selection in place; an
					// exception from reading it is printed and ignored.
					temp = message.getParam("para");
				    if (temp instanceof GiftBean) {
					    selectedGift = (GiftBean) temp;
				    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			    break;
            }
            default: {
                // just ignore
            }
        }
    }
    
    final void unregister() {
    	TransitionManager.getInstance().removeListener(GiftPopupWindow.this);
    }
	
	public void updateCount(int count) {
		View view = pageViews.get(0);
		if (view instanceof GiftPagerView) {
			((GiftPagerView)view).setCountText(count);
		}
	}
	
	public void setCountdown(int seconds) {
		// e.g. 30 seconds passed gives a countdown of 150 for the toast, while the page's progress
		// gets the 30.
		countdown = 180 - seconds;
		View view = pageViews.get(0);
		if (view instanceof GiftPagerView) {
			((GiftPagerView)view).setProgressValue(seconds);
		}
	}
	
	public void setListener(RefreshCallback listener){
		this.listener = listener;
	}
}
