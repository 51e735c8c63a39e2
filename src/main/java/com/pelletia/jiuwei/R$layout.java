/*
 * Maps each layout name to an int identifier with the 0x7f03 prefix, giving code a constant to use
 * wherever a layout is chosen by number. The 188 fields cover low bytes 0x00 through 0xbb exactly
 * once each, so no two names share a value and the range has no hole. Fields are grouped by blank
 * lines and topic rather than by value, so a name's position says nothing about its number. As
 * static final int literals they are compile-time constants, copied into each class that reads
 * them, so a changed value needs those readers recompiled.
 */
package com.pelletia.jiuwei;

public final class R$layout {
	
	
	/**
	 * Declared first but numbered 0x3a, with activity_tab just below at 0x3b.
	 */
	public static final int activity_splash=0x7f03003a;// 开机启动页面
	
	public static final int activity_tab=0x7f03003b;// tab页
	/**
	 * The five homepage entries fill 0x62 to 0x66 but interleave by value: guanzhu content 0x62,
	 * homepage_item 0x63, homepage_newst_item 0x64, remen content 0x65, zuixin content 0x66.
	 */
	public static final int homepage_guanzhufragment_content=0x7f030062;
	public static final int homepage_remenfragment_content=0x7f030065;
	public static final int homepage_zuixinfragment_content=0x7f030066;
	public static final int homepage_item=0x7f030063;
	public static final int homepage_newst_item=0x7f030064;
	public static final int fullscreen_listitem_more_indicator=0x7f030056;
	
	
	
	public static final int include_telrorio_cover=0x7f030068;
	public static final int include_endlive_cover=0x7f030069;
	public static final int loading_layout=0x7f03008a;
	/**
	 * This popwindow run counts down from 0xa0 to 0x9a, except that select_cover (0x9e) comes
	 * before select_report (0x9f). The other two popwindow entries, 0x99 and 0xa1, are declared
	 * much further down, so together the popwindow names span 0x99 to 0xa1 without a gap.
	 */
	public static final int popwindow_live_mobile_set_cover=0x7f0300a0;
	public static final int popwindow_live_mobile_select_cover=0x7f03009e;
	public static final int popwindow_live_mobile_select_report=0x7f03009f;
	public static final int popwindow_live_gift=0x7f03009d;
	public static final int popwindow_live_activities=0x7f03009c;
	public static final int popwindow_input_layout=0x7f03009b;
	public static final int popwindow_beauty=0x7f03009a;
	/**
	 * loading_item (0x89), loading_layout (0x8a) and mail_popupwindow (0x8b) are consecutive
	 * values spread over three lines.
	 */
	public static final int mail_popupwindow=0x7f03008b;
	public static final int loading_item=0x7f030089;
	/**
	 * common_progressbar_anim is 0x46, and plain common_progressbar, declared much later, is 0x45;
	 * the two names are distinct entries and are not interchangeable.
	 */
	public static final int common_progressbar_anim=0x7f030046;
	public static final int view_serial_click=0x7f0300b5;
	public static final int view_gift_item=0x7f0300b3;
	public static final int view_gift=0x7f0300b2;
	public static final int view_sofa_guards=0x7f0300b6;
	/**
	 * The six ssdk_oks_skyblue entries take 0xa7 to 0xac in the order they are declared.
	 */
	public static final int ssdk_oks_skyblue_editpage=0x7f0300a7;
	public static final int ssdk_oks_skyblue_editpage_at_layout=0x7f0300a8;
	public static final int ssdk_oks_skyblue_editpage_inc_image_layout=0x7f0300a9;
	public static final int ssdk_oks_skyblue_share_actionbar=0x7f0300aa;
	public static final int ssdk_oks_skyblue_share_platform_list=0x7f0300ab;
	public static final int ssdk_oks_skyblue_share_platform_list_item=0x7f0300ac;
	public static final int game_popup_view=0x7f030057;
	public static final int huodong_win_pop_item=0x7f030067;
	public static final int gridview_emoji_item=0x7f030058;

	public static final int empty_data_layout=0x7f03004e;
	
	public static final int fragment_emceelist=0x7f030055;
	
	public static final int load_failed_layout=0x7f030088;
	
	/**
	 * The three xlistview entries run backwards: footer 0xb9, header 0xba, my_header 0xbb. 0xbb
	 * (187 in decimal) is the highest value in the class, so with 0x00 there are 188 entries and
	 * the first unused value is 0x7f0300bc.
	 */
	public static final int xlistview_header=0x7f0300ba;
	public static final int xlistview_my_header=0x7f0300bb;
	public static final int xlistview_footer=0x7f0300b9;
	
	/**
	 * live_home_page_top is 0x87 and live_down_categroy_item below it is 0x86, another spot where
	 * declared order and numeric order disagree.
	 */
	public static final int live_home_page_top = 0x7f030087;
	public static final int live_down_categroy_item = 0x7f030086;
	public static final int searchhistory_item = 0x7f0300a6;
	public static final int gridview_search_recommend_item = 0x7f030061;
	public static final int search_recommend_item = 0x7f0300a5;
	public static final int platform_share_item = 0x7f030098;
	public static final int item_gv_guard_moth = 0x7f03006a;
	
	/**
	 * From here to the next blank line the values jump around the whole range, from 0x00 up to
	 * 0xb8, so a new entry cannot take its number from a neighbour.
	 */
	public static final int activity_personal_center = 0x7f030034;
	public static final int activity_my_xiu_dou = 0x7f03002e;
	public static final int xiudoulist = 0x7f0300b8;
	public static final int listview_head_my_balance = 0x7f030078;
	/**
	 * listview_common_notime_item1 (0x71), listview_common_notime_item (0x70) and
	 * listview_common_time_item (0x72) are three separate entries despite their near-identical
	 * names.
	 */
	public static final int listview_common_notime_item1 = 0x7f030071;
	public static final int activity_balance_history = 0x7f03001a;
	public static final int activity_history_com = 0x7f03001f;
	public static final int activity_charge = 0x7f03001c;
	public static final int listview_head_mall_search = 0x7f030077;
	public static final int listview_mall_item = 0x7f03007d;
	public static final int activity_mall_new = 0x7f03002b;
	public static final int xiubi_exchange_item = 0x7f0300b7;
	public static final int activity_mall_detail = 0x7f03002a;
	public static final int listview_my_purchase_item = 0x7f030080;
	public static final int listview_gridview_live_telrorio_item = 0x7f030076;
	public static final int listview_changecountry_item = 0x7f03006b;
	public static final int activity_find_rink_list = 0x7f03001e;
	public static final int activity_find_new = 0x7f03001d;
	public static final int find_gv_item = 0x7f03004f;
	public static final int find_listview_item = 0x7f030050;
	public static final int rinkinglist_item = 0x7f0300a4;
	public static final int activity_hot_familys = 0x7f030020;
	/**
	 * a_gift_item holds 0x00, the bottom of the range, though it sits in the middle of the list.
	 */
	public static final int a_gift_item = 0x7f030000;
	public static final int activity_liveroom_user = 0x7f030026;
	public static final int view_find_header = 0x7f0300b1;
	public static final int activity_top_popular = 0x7f03003d;
	public static final int activity_top_hot = 0x7f03003c;
	/**
	 * This layout (0x24) and activity_liveroom_telrorio_ws (0x25) are separate entries with
	 * consecutive values.
	 */
	public static final int activity_liveroom_telrorio = 0x7f030024;
	public static final int activity_nearby_telrorio = 0x7f030031;
	public static final int listview_live_telrorio_item = 0x7f03007c;
	public static final int dialog_room_buy_guard = 0x7f03004b;
	/**
	 * The room grid item layouts are split across the list: gift 0x5d, guard 0x5e, mobile gift
	 * 0x5f and sofa 0x60, each declared on its own line far from the others.
	 */
	public static final int gridview_room_guard_item = 0x7f03005e;
	public static final int dialog_room_buy_sofa = 0x7f03004c;
	public static final int gridview_room_gift_item = 0x7f03005d;
	public static final int listview_room_gift_num_item = 0x7f030085;
	public static final int listview_chatmessage_item = 0x7f03006e;
	/**
	 * mydialog_one, mydialog_one_text, mydialog_one_text_edit and mydialog_one_ws take 0x90, 0x91,
	 * 0x92 and 0x93, even though they are declared in three separate places.
	 */
	public static final int mydialog_one = 0x7f030090;
	public static final int dialog_user_info = 0x7f03004d;
	public static final int activity_liveroom_telrorio_ws = 0x7f030025;
	public static final int activity_register = 0x7f030037;
	public static final int activity_welcome_login = 0x7f030040;
	public static final int notification_view = 0x7f030097;
	public static final int activity_setting = 0x7f030039;
	public static final int activity_changecountry = 0x7f03001b;
	public static final int activity_webview = 0x7f03003f;
	public static final int activity_login = 0x7f030027;
	public static final int common_datetime = 0x7f030041;
	public static final int activity_modify_pass = 0x7f03002d;
	public static final int activity_illeagal_option = 0x7f030021;
	public static final int activity_password = 0x7f030033;
	public static final int activity_about = 0x7f030019;
	public static final int common_mylistview = 0x7f030043;
	public static final int activity_myfavorite = 0x7f03002f;
	public static final int gridview_mine_favorite_item = 0x7f03005c;
	public static final int activity_mypatron = 0x7f030030;
	public static final int listview_mypatron_time_item = 0x7f030082;
	public static final int activity_search = 0x7f030038;
	public static final int dialog_progressbar = 0x7f03004a;
	public static final int fragment_charge_alipay = 0x7f030051;
	public static final int fragment_charge_credit = 0x7f030052;
	public static final int fragment_charge_othercard = 0x7f030054;
	public static final int dialog_amount_list = 0x7f030048;
	public static final int dialog_common = 0x7f030049;
	public static final int listview_chatroom_useravatar_item = 0x7f03006f;
	public static final int gridview_room_sofa_item = 0x7f030060;
	public static final int listview_dialog_prepaid_type_item = 0x7f030073;
    /**
     * The indentation changes here, but the declarations continue the same class; 0x53 fits
     * between fragment_charge_credit (0x52) and fragment_charge_othercard (0x54).
     */
    public static final int fragment_charge_debit=0x7f030053;
    public static final int listview_common_notime_item=0x7f030070;
    public static final int mall_detail_privilege_item=0x7f03008c;
    public static final int gridview_live_cate_item=0x7f03005b;
    public static final int mydialog_one_text=0x7f030091;
    public static final int mydialog_one_text_edit=0x7f030092;
    public static final int common_listview=0x7f030042;
    public static final int listview_notices_item=0x7f030083;
    public static final int listview_prepaid_coins_item=0x7f030084;
    public static final int common_progressbar=0x7f030045;
  	public static final int listview_my_privileges_item=0x7f03007f;
  	public static final int listview_mydrives_item=0x7f030081;
  	public static final int mall_right_item=0x7f03008d;
  	public static final int activity_live=0x7f030023;
  	public static final int listview_foot_nodata=0x7f030075;
  	public static final int listview_find_top_ten_item=0x7f030074;
  	public static final int listview_illegal_option_item=0x7f03007b;

  	public static final int listview_mobile_activities_item=0x7f03007e;
  	public static final int common_nodata_reloading=0x7f030044;
  	public static final int popwindow_ban_mobile_select_report=0x7f030099;
  	public static final int popwindow_live_sofaandguard=0x7f0300a1;	
  	public static final int listview_head_viewpager = 0x7f03007a;
  	public static final int activity_prepaid_coins = 0x7f030036;
    public static final int gridview_find_telrorio_item=0x7f030059;
    public static final int common_xlistview=0x7f030047;
    public static final int gridview_find_family_item=0x7f03005a;
    /**
     * The 24 abc_ entries that follow fill 0x01 to 0x18 in declared order, so together with
     * a_gift_item at 0x00 they occupy the bottom of the range.
     */
    public static final int abc_action_bar_decor=0x7f030001;
    public static final int abc_action_bar_decor_include=0x7f030002;
    public static final int abc_action_bar_decor_overlay=0x7f030003;
    public static final int abc_action_bar_home=0x7f030004;
    public static final int abc_action_bar_tab=0x7f030005;
    public static final int abc_action_bar_tabbar=0x7f030006;
    public static final int abc_action_bar_title_item=0x7f030007;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030008;
    public static final int abc_action_menu_item_layout=0x7f030009;
    public static final int abc_action_menu_layout=0x7f03000a;
    public static final int abc_action_mode_bar=0x7f03000b;
    public static final int abc_action_mode_close_item=0x7f03000c;
    public static final int abc_activity_chooser_view=0x7f03000d;
    public static final int abc_activity_chooser_view_include=0x7f03000e;
    public static final int abc_activity_chooser_view_list_item=0x7f03000f;
    public static final int abc_expanded_menu_layout=0x7f030010;
    public static final int abc_list_menu_item_checkbox=0x7f030011;
    public static final int abc_list_menu_item_icon=0x7f030012;
    public static final int abc_list_menu_item_layout=0x7f030013;
    public static final int abc_list_menu_item_radio=0x7f030014;
    public static final int abc_popup_menu_item_layout=0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030016;
    public static final int abc_search_view=0x7f030017;
    public static final int abc_simple_decor=0x7f030018;
    /**
     * From here to the end of the class the values rise strictly, each one filling a gap left
     * above; for example, 0x22 sits between activity_illeagal_option (0x21) and activity_live
     * (0x23).
     */
    public static final int activity_listview_common=0x7f030022;
    public static final int activity_loginbefore=0x7f030028;
    public static final int activity_mall=0x7f030029;
    public static final int activity_me=0x7f03002c;
    public static final int activity_notices_detail=0x7f030032;
    public static final int activity_photo=0x7f030035;
    public static final int activity_web_view_js=0x7f03003e;
    public static final int gridview_room_mobile_gift_item=0x7f03005f;
    public static final int listview_charge_amount_item=0x7f03006c;
    public static final int listview_charge_channel_item=0x7f03006d;
    public static final int listview_common_time_item=0x7f030072;
    public static final int listview_head_prepaid_coins=0x7f030079;
    public static final int mydialog_edit=0x7f03008e;
    public static final int mydialog_list=0x7f03008f;
    public static final int mydialog_one_ws=0x7f030093;
    public static final int mydialog_sex_choose=0x7f030094;
    public static final int mydialog_two_permissions=0x7f030095;
    public static final int mydialog_two_ws=0x7f030096;
    public static final int pull_to_refresh_header_horizontal=0x7f0300a2;
    public static final int pull_to_refresh_header_vertical=0x7f0300a3;
    public static final int support_simple_spinner_dropdown_item=0x7f0300ad;
    public static final int title_bar_layout=0x7f0300ae;
    public static final int umeng_common_download_notification=0x7f0300af;
    public static final int umeng_update_dialog=0x7f0300b0;
    /**
     * 0xb4 fills the slot between view_gift_item (0xb3) and view_serial_click (0xb5).
     */
    public static final int view_public_notice=0x7f0300b4;
}
