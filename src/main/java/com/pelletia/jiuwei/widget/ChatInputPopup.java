/*
 * Runs a bottom popup for writing a chat message, with a text input row and a two-page emoji grid.
 * show stores the target and user, sets the length limit and dims the window. SendClickListener or
 * EmojiItemClickListener then call sendMessage, which builds a MessageObject, serializes it with
 * Gson and hands it to the MessageSender given to setSender. The listener classes in this package
 * reach back into the package-private fields activity, inputField and emojiLayout. Tapping the
 * input field's right-hand icon hides the input row and shows the emoji panel 150 ms later.
 */
package com.pelletia.jiuwei.widget;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.ChatUser;
import com.pelletia.jiuwei.bean.MessageObject;
import com.pelletia.jiuwei.bean.SendMessageObject;
import com.pelletia.jiuwei.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import app.adapter.ImageArrayAdapter;
import app.adapter.ViewPagerAdapter2;
import app.common.LoginChecker;
import app.common.ScreenUtils;
import app.data.DirtyWordManager;
import app.data.UserManager;
import app.util.KeyboardUtil;

public class ChatInputPopup
{
  /**
   * Package-private, like inputField and emojiLayout, so the listener classes in this package can
   * read it.
   */
  Activity activity;
  private ChatUser chatUser;
  EditText inputField;
  private LinearLayout inputLayout;
  LinearLayout emojiLayout;
  private ViewPager emojiPager;
  private LinearLayout pageIndicator;
  private PopupWindow popup;
  private TextView sendButton;
  private UserInfo userInfo;
  private String sourceId;
  private List<String> emojiNames;
  /**
   * Stays null until setSender is called; while it is null, sendMessage builds the message but
   * never sends it.
   */
  private MessageSender sender = null;
  /**
   * Character cap for the input field; show resets it to 50 or 140 from the user's VIP id.
   */
  private int maxLength = 50;
  
  public ChatInputPopup(Activity activity) {
	    this.activity = activity;
	    initView();
  }
  
  private void initView() {
	    View view = this.activity.getLayoutInflater().inflate(2130903195, null);
	    // Width -1 (MATCH_PARENT), height -2 (WRAP_CONTENT), focusable so the EditText can take
	    // keyboard input.
	    this.popup = new PopupWindow(view, -1, -2, true);
	    this.sendButton = ((TextView)view.findViewById(2131296844));
	    this.inputField = ((EditText)view.findViewById(2131296843));
	    this.inputLayout = ((LinearLayout)view.findViewById(2131296842));
	    this.emojiLayout = ((LinearLayout)view.findViewById(2131296845));
	    
	    // The empty list is replaced at once by a fixed-size list view of the string array;
	    // createEmojiPage slices that list with subList.
	    this.emojiNames = new ArrayList<String>();
	    String[] arrayOfString = activity.getResources().getStringArray(2131034139);
	    this.emojiNames = Arrays.asList(arrayOfString);
	    
	    this.emojiPager = ((ViewPager)view.findViewById(2131296846));
	    List<View> pages = new ArrayList<View>() ;
	    // Builds pages for i = 1 and 2, then at i = 3 wires up the pager and listeners and
	    // returns, so the pager always holds exactly two pages.
	    for (int i = 1;; i++)
	    {
	      if (i >= 3)
	      {
	        this.emojiPager.setAdapter(new ViewPagerAdapter2(pages));
	        this.emojiPager.setOnPageChangeListener(new EmojiPageChangeListener(this));
	        this.pageIndicator = ((LinearLayout)view.findViewById(2131296847));
	        // Two dots to match the two emoji pages, with the first one marked as current.
	        updateIndicator(2);
	        this.inputField.setOnTouchListener(new ClearTextTouchListener(this));
	        this.sendButton.setOnClickListener(new SendClickListener(this));
	        this.popup.setAnimationStyle(2131493024);
	        this.popup.setTouchable(true);
	        this.popup.setOutsideTouchable(true);
	        this.popup.setBackgroundDrawable(activity.getResources().getDrawable(2130838046));
	        this.popup.setOnDismissListener(new ChatPopupDismissListener(this));
	        return;
	      }
	      pages.add(createEmojiPage(i));
	    }
  }
  
  public void dismiss()
  {
    if (this.popup != null) {
      this.popup.dismiss();
    }
  }
  
  /**
   * Page 1 gets emoji names 0 to 7 and page 2 gets names 8 to the end; with 20 names that is 8 and
   * 12 cells. The array needs at least 8 entries or subList throws, and any other index gives an
   * empty grid.
   */
  private View createEmojiPage(int index) {
	    GridView gridView = new GridView(activity);
	    gridView.setNumColumns(4);
	    gridView.setSelector(2130837631);
	    gridView.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtils.dpToPx(210)));
	    List<String> items = new ArrayList<String>();
	    if (index == 1) {
	    	items = this.emojiNames.subList(0, 8);
	    }else{
	    	if (index == 2){
	    		items = this.emojiNames.subList(8, this.emojiNames.size());
	    	}
	    }
	    ImageArrayAdapter adapter = new ImageArrayAdapter(this.activity, 1, items);
	    gridView.setAdapter(adapter);
	    gridView.setOnItemClickListener(new EmojiItemClickListener(this, adapter));
	    return gridView;
  }
  
  public boolean isInputShowing() {
	    // 8 is View.GONE; an INVISIBLE row still counts as showing.
	    if (this.inputLayout.getVisibility() == 8) {
	      return false;
	    }
	    return true;
  }
  
  /**
   * Rebuilds the dot row with count dots, each with 10 px side margins. Dot 0 gets drawable
   * 2130837830, which selectIndicator also uses for the current page, and the rest get 2130837831.
   */
  private void updateIndicator(int count){
	  int i = 0;
	    this.pageIndicator.removeAllViews();
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2,-2);
	    params.setMargins(10, 0, 10, 0);
	    while (i < count)
	    {
	    	ImageView iv = new ImageView(this.activity);
	    	iv.setLayoutParams(params);
	    	if(i == 0){
	    		iv.setBackgroundResource(2130837830);
	    	}else{
	    		iv.setBackgroundResource(2130837831);
	    	}
		    this.pageIndicator.addView(iv);
	    	++i;
	    }
  }
  
  public void show(View anchor, String sourceId, UserInfo userInfo, ChatUser chatUser){
	    // 0 is VISIBLE and 8 is GONE, so each show starts on the text row even if the emoji panel
	    // was open last time.
	    inputLayout.setVisibility(0);
	    emojiLayout.setVisibility(8);
	    this.sourceId = sourceId;
	    this.userInfo = userInfo;
	    this.chatUser = chatUser;
	    if (this.chatUser != null)
	    {
	      this.inputField.setHint("@" + this.chatUser.getNickname());
	    }else{
	      this.inputField.setHint("");
	    }
	    try
	    {
	      // A vipid of "0" gives 50 characters and any other value 140. If the user info or vipid
	      // is null, the exception is caught and the field keeps its previous filter.
	      if (UserManager.getInstance().getUserInfo().getVipid().equals("0")) {
	        this.maxLength = 50;
	      }else{
	        this.maxLength = 140;
	      }
	      this.inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(this.maxLength) });
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    // Dims the activity window to 0.7 alpha; ChatPopupDismissListener sets it back to 1.0.
	    WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
	    params.alpha = 0.7F;
	    this.activity.getWindow().setAttributes(params);
	    this.popup.setFocusable(true);
	    this.popup.setOutsideTouchable(true);
	    this.popup.setTouchable(true);
	    // PopupWindow keeps only the last mode set, so 16 (SOFT_INPUT_ADJUST_RESIZE) is the mode
	    // in effect.
	    this.popup.setSoftInputMode(1);
	    this.popup.setSoftInputMode(16);
	    // 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window that holds anchor.
	    this.popup.showAtLocation(anchor, 80, 0, 0);
	    KeyboardUtil.toggleKeyboard(this.activity);
	  }
  
  /**
   * Does nothing when the user is not logged in. Emoji keys go out as type "3" and skip the word
   * filter, and text goes out as type "0" after DirtyWordManager.filter. With a chatUser set, the
   * other create overload is used and the type is always "1". The Gson JSON is parsed again into
   * an org.json JSONObject and sent as the "sendmsg" event. Any exception is printed and the
   * message is lost.
   */
  final void sendMessage(String msg, boolean isEmoji){
    if (!LoginChecker.isLoggedIn()) {
      return;
    }
    try{
      MessageObject msgObj = new MessageObject();
      String type = "0";
      if (isEmoji){
        type = "3";
      }else{
    	msg = DirtyWordManager.getInstance().filter(msg);
      }
      if (this.chatUser == null){
        msgObj.addMessage(SendMessageObject.create("2", type, msg, this.userInfo, this.sourceId));
      }
      else{
        msgObj.addMessage(SendMessageObject.create("2", "1", msg, this.sourceId, this.chatUser));
      }
      String jsonStr = new Gson().toJson(msgObj);
      if (this.sender != null){
        this.sender.send("sendmsg", new Object[] { new JSONObject(jsonStr) });
      }
    }
    catch (Exception e){
      e.printStackTrace();
    }
  }
  
  /**
   * Assumes two dots: the other dot is (selection + 1) % 2. For selection 1 that is dot 0, which
   * is switched to the plain drawable while dot 1 gets the current-page one. Returns early if
   * either dot is missing.
   */
  final void selectIndicator(int selection){
    int i = (selection + 1) % 2;
    ImageView preIndicator = (ImageView)this.pageIndicator.getChildAt(i);
    ImageView curIndicator = (ImageView)this.pageIndicator.getChildAt(selection);
    if ((preIndicator == null) || (curIndicator == null)) {
      return;
    }
    preIndicator.setBackgroundResource(2130837831);
    curIndicator.setBackgroundResource(2130837830);
  }
  
  /**
   * Hides the text row and calls the keyboard toggle, then after 150 ms posts
   * ShowEmojiPanelRunnable to reveal the emoji layout. new Handler() binds to the calling thread's
   * looper, so this must run on a thread that has one, such as the UI thread.
   */
  final void showEmojiPanel()
  {
    this.inputLayout.setVisibility(8);
    KeyboardUtil.toggleKeyboard(this.activity);
    new Handler().postDelayed(new ShowEmojiPanelRunnable(this), 150L);
  }
  
  public void setSender(MessageSender callback){
    this.sender = callback;
  }
}
