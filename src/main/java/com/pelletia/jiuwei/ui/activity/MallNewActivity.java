/*
 * Shop screen with four category tabs, each a MallListFragment in one container, plus buttons for
 * charging, purchase history and notices. selectTab shows one category at a time. It resets every
 * tab's colors, hides each fragment already made, adds the chosen fragment the first time or shows
 * it again later, and highlights its tab. Fragments are hidden, never removed, so each keeps its
 * state while another is shown. The back key does not leave the screen; instead it moves
 * MainActivity's tabs back to live through the views that MyApplication holds.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.StatusHolder;
import app.telrorio.ui.MallListFragment;
import app.util.UmengManager;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;

public class MallNewActivity extends BaseActivity implements View.OnClickListener{

	private TextView tabZero;
	private TextView tabOne;
	private TextView tabTwo;
	private TextView tabThree;
	
	private ImageView noticeButton;
	private TextView chargeButton;
	
	/**
	 * Each stays null until its tab is first picked. selectTab creates each one once and reuses it
	 * after that.
	 */
	MallListFragment fragmentZero;
	MallListFragment fragmentOne;
	MallListFragment fragmentTwo;
	MallListFragment fragmentThree;
	
	private ImageView noticeBadge;
	private ImageView historyButton;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // The category lists are built anew by selectTab; none is restored, so none lies under
        // them after a re-creation.
        super.onCreate(null);
        setContentView(R.layout.activity_mall_new);
        
        initViews();
        bindListeners();
        // initViews must run first, because bindListeners and selectTab use the tab views. Tab 0
        // is shown when the screen opens.
        selectTab(0);
	}
	
	private void bindListeners() {
		tabZero.setOnClickListener(this);
		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);
		chargeButton.setOnClickListener(this);
		noticeButton.setOnClickListener(this);
		historyButton.setOnClickListener(this);
		
	}
	
	private void initViews() {
		noticeButton = (ImageView)findViewById(R.id.notice_button);
		historyButton = (ImageView)findViewById(R.id.img_cml);
		noticeBadge = (ImageView)findViewById(R.id.notice_badge);
		tabZero = (TextView)findViewById(R.id.mall_none);
		tabOne = (TextView)findViewById(R.id.mall_city);
		tabTwo = (TextView)findViewById(R.id.mall_rider);
		tabThree = (TextView)findViewById(R.id.mall_guard);
		chargeButton = (TextView)findViewById(R.id.charge_button);
	}
	
	public void selectTab(int index){
		// Colors are reset before the chosen tab is painted, so after a valid index exactly one
		// tab is highlighted.
		resetTabColors();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		
		// Every created fragment is hidden in the same transaction, so only the chosen one is
		// visible after commit.
		hideFragments(transaction);
		
		// An index outside 0 to 3 matches no case. Everything is hidden, no tab is highlighted,
		// and the transaction commits with only the hides.
		switch(index){
		case 0:
			if(fragmentZero == null){
				// On the first pick the fragment is created with its index and added; later picks
				// only show it again.
				fragmentZero = new MallListFragment(index);
				transaction.add(R.id.main_container, fragmentZero);
			}else{
				transaction.show(fragmentZero);
			}
			
			tabZero.setTextColor(getResources().getColor(R.color.color_white));
			tabZero.setBackgroundColor(getResources().getColor(R.color.color_light_mall));
			
			break;
		case 1:
			if(fragmentOne == null){
				fragmentOne = new MallListFragment(index);
				transaction.add(R.id.main_container, fragmentOne);
			}else{
				transaction.show(fragmentOne);
			}
			
			tabOne.setTextColor(getResources().getColor(R.color.color_white));
			tabOne.setBackgroundColor(getResources().getColor(R.color.color_light_mall));
			break;
			
		case 2:
			if(fragmentTwo == null){
				fragmentTwo = new MallListFragment(index);
				transaction.add(R.id.main_container, fragmentTwo);
			}else{
				transaction.show(fragmentTwo);
			}
			
			tabTwo.setTextColor(getResources().getColor(R.color.color_white));
			tabTwo.setBackgroundColor(getResources().getColor(R.color.color_light_mall));
			break;
			
		case 3:
			if(fragmentThree == null){
				fragmentThree= new MallListFragment(index);
				transaction.add(R.id.main_container, fragmentThree);
			}else{
				transaction.show(fragmentThree);
			}
			
			tabThree.setTextColor(getResources().getColor(R.color.color_white));
			tabThree.setBackgroundColor(getResources().getColor(R.color.color_light_mall));
			break;
		}
		
		transaction.commit();
	}
	
	private void hideFragments(FragmentTransaction transaction) {
		if(fragmentZero!=null){
			transaction.hide(fragmentZero);
		}
		if(fragmentOne!=null){
			transaction.hide(fragmentOne);
		}
		if(fragmentTwo!=null){
			transaction.hide(fragmentTwo);
		}
		if(fragmentThree!=null){
			transaction.hide(fragmentThree);
		}
		
		
	}
	
	private void resetTabColors() {
		tabZero.setTextColor(getResources().getColor(R.color.color_nomal333));
		tabZero.setBackgroundColor(getResources().getColor(R.color.color_light_666));
		
		tabOne.setTextColor(getResources().getColor(R.color.color_nomal333));
		tabOne.setBackgroundColor(getResources().getColor(R.color.color_light_666));
		
		tabTwo.setTextColor(getResources().getColor(R.color.color_nomal333));
		tabTwo.setBackgroundColor(getResources().getColor(R.color.color_light_666));
		
		tabThree.setTextColor(getResources().getColor(R.color.color_nomal333));
		tabThree.setBackgroundColor(getResources().getColor(R.color.color_light_666));
		
	}
	
	@Override
	public void onClick(View v) {
		
		// The tabs map to selectTab indexes 0 to 3. The other buttons open ChargeActivity (after
		// logging a charge_mall event), HistoryMallActivity or NoticesActivity.
		switch (v.getId()) {
		case R.id.mall_none:
			selectTab(0);
			break;
		case R.id.mall_city:
			selectTab(1);
			break;
		case R.id.mall_rider:
			selectTab(2);
			break;
		case R.id.mall_guard:
			selectTab(3);
			break;
			
		case R.id.charge_button:
			UmengManager.onEvent(this, "charge_mall");
			startActivity(new Intent(this, ChargeActivity.class));
			break;
			
		case R.id.img_cml:
			Intent his = new Intent(MallNewActivity.this,
					HistoryMallActivity.class);
			startActivity(his);
			break;

		case R.id.notice_button:
			startActivity(new Intent(this, NoticesActivity.class));
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rechecked on every resume, so the badge follows the shared status count: it is shown for
		// any value above 0 and hidden for 0 or below.
		if (StatusHolder.getInstance().getValue() > 0) {
			noticeBadge.setVisibility(View.VISIBLE);
		} else {
			noticeBadge.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	      // Back is consumed here. It checks the live radio button and switches MainActivity's
	      // TabHost to the live tab, which depends on MainActivity having registered both in
	      // MyApplication.
	      if (keyCode == KeyEvent.KEYCODE_BACK ) {
	          MyApplication.getRadioGroup().check(R.id.rb_tab_live);
	          MyApplication.getTabHost().setCurrentTabByTag("live");
	          return true;
	      }
	    return super.onKeyDown(keyCode, event);
	}

}
