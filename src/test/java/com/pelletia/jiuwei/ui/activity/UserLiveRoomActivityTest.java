/*
 * Tests the viewer's side of an anchor's live room: entering from a list, chat, mutes and kicks,
 * following, sharing, paid and free gifts, sofa seats and guards, reports, patrol bans and the
 * game popup. A room is built by enter from the intent that UserLiveRoomActivity.start records,
 * kept in controller for teardown, and enterChat waits for the viewer's own join line before a
 * test goes on. Other users are ChatPeer clients in the anchor's chat room; helpers render the
 * chat adapter's rows, read the user strip and search popups and dialogs for text. Server state
 * (balances, spendings, gifts, mutes, bans) is asserted after idleUntil, since requests and chat
 * events arrive asynchronously.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.ChatPeer;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.ChatUser;
import com.pelletia.jiuwei.bean.GuardUserInfo;
import com.pelletia.jiuwei.bean.SofaUserInfo;
import com.pelletia.jiuwei.widget.GiftGridView;
import com.pelletia.jiuwei.widget.GiftPagerView;
import com.pelletia.jiuwei.widget.GuardSofaGridView;
import com.umeng.message.PushAgent;

import app.data.DirtyWordManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.nodemedia.LivePlayer;
import server.State;

public class UserLiveRoomActivityTest extends AppTest {
    private ActivityController<UserLiveRoomActivity> controller;
    private final List<ChatPeer> peers = new ArrayList<>();

    @After
    public void leaveRoom() {
        // A test may already have destroyed the room, so teardown only runs the lifecycle on one
        // still alive.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        peers.forEach(ChatPeer::close);
    }

    /** Opens the room screen a list started. */
    private UserLiveRoomActivity open(Intent intent) {
        controller = Robolectric.buildActivity(UserLiveRoomActivity.class, intent).setup();
        return controller.get();
    }

    /** Enters the anchor's room as a tap on the anchor in a list does. */
    private UserLiveRoomActivity enter(String anchorId) {
        State.Account anchor = api.state.accounts.get(anchorId);
        // start only records the intent on the application; that intent is read back and built
        // into the activity.
        UserLiveRoomActivity.start(RuntimeEnvironment.getApplication(), anchorId, anchor.niceno, anchor.roomno,
                anchor.bigheadpic);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Enters as that user and waits until the room's chat has taken me in (my join line shows). */
    private UserLiveRoomActivity enterChat(String userid, String anchorId) {
        String nickname = signIn(userid).nickname;
        UserLiveRoomActivity room = enter(anchorId);
        // Waiting for the user's own join line means the chat connection is up before the test
        // sends or expects events.
        idleUntil(() -> joined(room, nickname));
        return room;
    }

    /** The lines of the room's chat list as the list draws them (the text of each row's shown views). */
    private static List<View> lines(UserLiveRoomActivity room) {
        List<View> lines = new ArrayList<>();
        for (int i = 0; i < room.messageAdapter.getCount(); i++) {
            // Each row is rendered fresh with a null convertView, so text reads what getView draws
            // for that position now.
            lines.add(room.messageAdapter.getView(i, null, room.listView));
        }
        return lines;
    }

    private static String text(View view) {
        // Hidden views add no text, so a row that hides its parts reads as an empty string.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A view's own text comes first, then its children's depth first, so a row's pieces are
        // joined in tree order.
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Whether a line of the room's chat shows all the parts. */
    private static boolean says(UserLiveRoomActivity room, String... parts) {
        // A line matches when it contains every part, in any order.
        return lines(room).stream().map(UserLiveRoomActivityTest::text)
                .anyMatch(line -> java.util.Arrays.stream(parts).allMatch(line::contains));
    }

    private static boolean joined(UserLiveRoomActivity room, String nickname) {
        return says(room, nickname, "entered the room");
    }

    private ChatPeer peer(String userid, String anchorId, String... more) throws Exception {
        // Every peer listens for showmsg, join and onUserdisconnect; a test adds the event names
        // it checks, such as sendGiftMsg.
        List<String> events = new ArrayList<>(List.of("showmsg", "join", "onUserdisconnect"));
        events.addAll(List.of(more));
        ChatPeer peer = new ChatPeer(chat.url(), userid, api.state.accounts.get(userid).nickname, anchorId,
                events.toArray(new String[0]));
        peers.add(peer);
        // Returning only once the chat server lists the peer in the anchor's room keeps later
        // events from being missed.
        idleUntil(() -> chat.users(anchorId).stream().anyMatch(u -> userid.equals(u.get("userid"))));
        return peer;
    }

    /** The users of the room's user strip. */
    private static List<String> strip(UserLiveRoomActivity room) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < room.horizontalList.getAdapter().getCount(); i++) {
            // The strip's items are ChatUser objects; the ids come out in adapter order, which
            // card uses as the click position.
            ids.add(((ChatUser) room.horizontalList.getAdapter().getItem(i)).getUserid());
        }
        return ids;
    }

    private static Dialog dialog(String text) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> pushTags() {
        List<String> tags = new ArrayList<>();
        // Tags are read from the application-wide agent; callers poll this with idleUntil.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getTagManager().list((ok, list) -> tags.addAll(list));
        return tags;
    }

    /** The views the group gets from now on. */
    private static List<View> added(ViewGroup group) {
        List<View> added = new ArrayList<>();
        // Replaces any hierarchy listener already on the group and records each child added
        // afterwards; removals are ignored, so the list only grows.
        group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return added;
    }

    /** A finger's tap (a disabled view takes no click). */
    private static void tap(View view) {
        // Down and up are dispatched 50 ms apart at point (1,1) so the view's own touch handling
        // runs, which ignores a disabled view, unlike performClick.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The 100 ms idle lets any work posted by the click run before the caller checks.
        idleFor(100);
    }

    @Test
    public void enterFromTheLiveListWatchAndLeave() throws Exception {
        signIn("10001");
        LiveActivity list = start(LiveActivity.class);
        idleUntil(() -> shows(list, "Mai (anchor)"));
        // Clicking the first anchor container opens that anchor's room, and the intent the list
        // started is built into the room.
        find(list.getWindow().getDecorView(), v -> v.getId() == R.id.telrorio_container).performClick();
        UserLiveRoomActivity room = open(shadowOf(list).getNextStartedActivity());
        ChatPeer other = peer("10002", "20001");
        idleUntil(() -> shows(room, "Mai (anchor)") && chat.users("20001").size() == 2);
        // The play url ends with the room number 8888, not the anchor's user id.
        assertEquals("rtmp://127.0.0.1/live/8888", LivePlayer.getPlayUrl());
        idleUntil(() -> api.state.watched.getOrDefault("10001", Map.of()).containsKey("20001"));
        // Entering records a watch entry for 10001 on 20001; resetting it to 0 lets the check
        // after leaving see it rise above 0.
        api.state.watched.get("10001").put("20001", 0L);

        // Back is delivered as a key press, and the room asks before leaving.
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog("Leave this live room?").findViewById(R.id.dialog_primary_button).performClick();
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        // Leaving disconnects 10001 from chat, which the other peer hears, and updates the watch
        // record on the server.
        idleUntil(() -> other.heard("onUserdisconnect", "10001") && api.state.watched.get("10001").get("20001") > 0);
        assertEquals(1, chat.users("20001").size());
        assertNull(LivePlayer.getPlayUrl());
    }

    @Test
    public void aBannedUserLeavesAndAnAnchorOffAirGetsTheDialog() {
        // status 0 marks 10002 banned, so the room finishes itself with a toast.
        signIn("10002").status = "0";
        UserLiveRoomActivity banned = enter("20001");
        idleUntil(banned::isFinishing);
        assertEquals("Your account is banned", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();

        // With status back to 1, entering 20002, who is not live, shows the off air dialog and its
        // confirm finishes the room.
        api.state.accounts.get("10002").status = "1";
        UserLiveRoomActivity off = enter("20002");
        dialog("The anchor is not live now").findViewById(R.id.dialog_primary_button).performClick();
        assertTrue(off.isFinishing());
        // No chat user remains in either room after both entries.
        assertTrue(chat.users("20001").isEmpty() && chat.users("20002").isEmpty());
    }

    @Test
    public void chatWithTheRoom() throws Exception {
        signIn("10001");
        start(MainActivity.class); // the main screen loads the chat's word filter
        // The filter replaces scam with one star per letter, as the sent line below shows.
        idleUntil(() -> DirtyWordManager.getInstance().filter("scam").equals("****"));
        ChatPeer wei = peer("10002", "20001");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        idleUntil(() -> strip(room).contains("10002"));
        ChatPeer jun = peer("20002", "20001");
        // A peer that joins after the viewer shows up both in the strip and as a join line.
        idleUntil(() -> strip(room).contains("20002") && joined(room, "Jun (anchor)"));

        wei.emit("sendmsg", ChatPeer.line("10002", "Wei", "hello from Wei"));
        idleUntil(() -> says(room, "Wei: hello from Wei"));

        room.findViewById(R.id.openChat).performClick();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView field = input.findViewById(R.id.chat_input_field);
        field.setText("hi all, no scam");
        input.findViewById(R.id.chat_send_button).performClick();
        // The outgoing text is filtered before it reaches the other user and the room's own list.
        idleUntil(() -> wei.heard("showmsg", "hi all, no ****") && says(room, "Lan: hi all, no ****"));

        room.findViewById(R.id.openChat).performClick();
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP near the field's right edge opens the emoji panel, as the wait below
        // checks.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, field.getWidth() - 1, 1, 0));
        idleUntil(() -> input.findViewById(R.id.chat_emoji_layout).isShown());
        GridView emoji = (GridView) ((ViewPager) input.findViewById(R.id.chat_emoji_pager)).getChildAt(0);
        // The first emoji of the first page goes out as [joway:bigcry] and is drawn in the room as
        // a row with its gif view shown.
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        idleUntil(() -> wei.heard("showmsg", "[joway:bigcry]") && lines(room).stream()
                .anyMatch(l -> l.findViewById(R.id.gif_view).getVisibility() == View.VISIBLE));

        // Closing one peer drops only that user from the strip.
        jun.close();
        idleUntil(() -> !strip(room).contains("20002"));
        assertTrue(strip(room).contains("10002"));
    }

    @Test
    public void aMutedUserCannotSend() throws Exception {
        // The mute record is keyed anchor/user, with an end time one minute ahead.
        api.state.muted.put("20001/10001", System.currentTimeMillis() + 60000);
        ChatPeer wei = peer("10002", "20001");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        dialog("You are muted in this room for now");
        // tap rather than performClick, so a disabled chat button really takes no click: no input
        // popup is showing and nothing reaches the peer.
        tap(room.findViewById(R.id.openChat));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup == null || !popup.isShowing());
        idleFor(300);
        assertFalse(wei.heard("showmsg", "Lan"));
    }

    @Test
    public void followAndUnfollowTheAnchor() {
        UserLiveRoomActivity room = enterChat("10002", "20001");
        assertEquals(View.VISIBLE, room.followButton.getVisibility());
        room.findViewById(R.id.follow).performClick();
        // Following hides the follow button and adds the telrorio20001 push tag.
        idleUntil(() -> room.followButton.getVisibility() == View.GONE && pushTags().contains("telrorio20001"));
        assertTrue(api.state.followed("10002").contains("20001"));

        room.findViewById(R.id.telrorioDetail).performClick();
        Dialog card = dialog("Mai (anchor)");
        TextView follow = card.findViewById(R.id.follow_button);
        // The anchor card's button reads Following; pressing it unfollows, shows the room's follow
        // button again and drops the tag.
        assertEquals("Following", follow.getText().toString());
        follow.performClick();
        idleUntil(() -> room.followButton.getVisibility() == View.VISIBLE && !pushTags().contains("telrorio20001"));
        assertFalse(api.state.followed("10002").contains("20001"));
        assertEquals("1", ((TextView) card.findViewById(R.id.viewer_count)).getText().toString());
    }

    @Test
    public void shareTheRoom() {
        UserLiveRoomActivity room = enterChat("10001", "20001");
        room.findViewById(R.id.send).performClick();
        // Share opens an AlertDialog of platforms, and item 1 is recorded as shareplat 3 with the
        // user and anchor ids.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView platforms = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        platforms.performItemClick(platforms.getChildAt(1), 1, 1);
        idleUntil(() -> "Shared".equals(ShadowToast.getTextOfLatestToast()) && !api.state.shares.isEmpty());
        JsonObject share = api.state.shares.get(0);
        assertEquals("10001 20001 3", share.get("userid").getAsString() + " " + share.get("emceeuserid").getAsString()
                + " " + share.get("shareplat").getAsString());
    }

    @Test
    public void heartsActivitiesAndTheUserCard() throws Exception {
        UserLiveRoomActivity room = enterChat("10001", "20001");
        List<View> hearts = added(room.periscopeLayout);
        // Children added to the periscope layout are the floating hearts; at least two must appear
        // after entering.
        idleUntil(() -> hearts.size() >= 2);

        idleUntil(() -> room.activityListButton.getVisibility() == View.VISIBLE);
        room.activityListButton.performClick();
        ListView activities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.app_activity_list);
        idleUntil(() -> findText(activities, "Gift week") != null);
        activities.performItemClick(activities.getChildAt(0), 0, 0);
        // The first activity in the list opens WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), startedClass(room));

        peer("10002", "20001");
        idleUntil(() -> joined(room, "Wei"));
        View row = lines(room).stream().filter(l -> text(l).contains("Wei")).findFirst().get();
        TextView line = row.findViewById(R.id.content_text);
        ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class)[0].onClick(line);
        assertTrue(dialog("Wei").isShowing());
    }

    /** The content of the popup the room opened last. */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With no popup yet an empty detached view is returned, so lookups in it give null and
        // idleUntil can keep polling.
        return popup == null ? new View(RuntimeEnvironment.getApplication()) : popup.getContentView();
    }

    /** Opens the room's gift panel and waits for its first tab of gifts. */
    private static View giftPanel(UserLiveRoomActivity room) {
        room.findViewById(R.id.shareButton).performClick();
        View panel = popup();
        // The panel counts as ready once its first tab title reads Popular.
        idleUntil(() -> "Popular".equals(text(panel, R.id.text1)));
        return panel;
    }

    /** The views of that class under the view, in tree order. */
    private static <T extends View> List<T> all(View view, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(view)) {
            found.add(cls.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), cls));
        }
        return found;
    }

    /** Taps the gift of that position on the first page of the gift panel's tab, then the send button. */
    private static void send(View panel, int tab, int position) {
        // The tab-th GiftPagerView holds GiftGridView pages; only the first page's gift_grid is
        // used, so only first-page gifts can be sent this way.
        GridView grid = all(all(panel, GiftPagerView.class).get(tab), GiftGridView.class).get(0).findViewById(R.id.gift_grid);
        // A null view is enough here, since the grid's item listener is driven by the position.
        grid.performItemClick(null, position, position);
        panel.findViewById(R.id.sendbutton).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void giftPanelSendsGiftsAndCombos() throws Exception {
        api.state.credit("10001", 1500);
        UserPrefs.balance.set(1500L);
        ChatPeer wei = peer("10002", "20001", "sendGiftMsg");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        View panel = giftPanel(room);
        idleUntil(() -> "Luxury".equals(text(panel, R.id.text2)));
        assertEquals("Popular", text(panel, R.id.text1));
        // The balance label is the number followed by two spaces.
        assertEquals("1500  ", text(panel, R.id.balanceText));
        // The first tab's page indicator has two dots.
        assertEquals(2, ((ViewGroup) all(panel, GiftPagerView.class).get(0).findViewById(R.id.pageIndicator))
                .getChildCount());

        List<View> strip = added(room.animationLayout.getSerialGiftContainer()); // each row shows for 3 s
        // Rose at position 1 costs 10: 1500 becomes 1490, the peer hears the gift, the chat shows
        // it and one strip row appears.
        send(panel, 0, 1);
        idleUntil(() -> wei.heard("sendGiftMsg", "Rose") && says(room, "Lan", "sent Rose")
                && "1490  ".equals(text(panel, R.id.balanceText)) && strip.size() == 1);
        assertEquals("Lan sent Rose", text(strip.get(0), R.id.chat_user_name_tv) + " "
                + text(strip.get(0), R.id.chat_user_send_gift_tv));
        // The serial button resends the same gift: 1490 becomes 1480 and a strip row's count reads
        // X2.
        panel.findViewById(R.id.serial_button).performClick();
        idleUntil(() -> "1480  ".equals(text(panel, R.id.balanceText))
                && strip.stream().anyMatch(row -> "X2".equals(text(row, R.id.chat_gift_count_txt))));
        assertEquals(1480, api.state.accounts.get("10001").balance());
        // Each send is its own spending record, so 10001 has two.
        assertEquals(2, api.state.spendings.stream().filter(sp -> "10001".equals(sp.userid)).count());

        // layout2 switches to the second tab; its first gift costs 1000 (1480 to 480) and adds one
        // view to animationLayout.
        panel.findViewById(R.id.layout2).performClick();
        assertEquals(1, ((ViewPager) panel.findViewById(R.id.viewPager)).getCurrentItem());
        List<View> animations = added(room.animationLayout);
        send(panel, 1, 0);
        idleUntil(() -> wei.heard("sendGiftMsg", "Sports car") && animations.size() == 1);
        assertEquals(480, api.state.accounts.get("10001").balance());
    }

    @Test
    public void aGiftTheBalanceCannotPayChangesNothingAndLeadsToTopUp() throws Exception {
        api.state.credit("10001", 5);
        UserPrefs.balance.set(1000L); // more than the server holds: the server refuses
        ChatPeer wei = peer("10002", "20001", "sendGiftMsg");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        View panel = giftPanel(room);
        // The local balance of 1000 lets the client send, and the server's refusal shows the
        // top-up toast.
        send(panel, 0, 1);
        idleUntil(() -> "Your balance is not enough, please top up".equals(ShadowToast.getTextOfLatestToast()));
        UserPrefs.balance.set(5L);
        // With the local balance at 5 the client refuses before sending, with its own toast.
        send(panel, 0, 1);
        assertEquals("Your balance is too low.", ShadowToast.getTextOfLatestToast());
        idleFor(300);
        assertFalse(wei.heard("sendGiftMsg", "Rose") || says(room, "sent Rose"));
        assertEquals(5, api.state.accounts.get("10001").balance());
        assertTrue(api.state.spendings.stream().noneMatch(sp -> "10001".equals(sp.userid)) && api.state.gifts.isEmpty());
        // The label still shows 1000: neither failure changed it.
        assertEquals("1000  ", text(panel, R.id.balanceText));

        // Top up starts ChargeActivity and closes the gift panel popup.
        panel.findViewById(R.id.chargeLayout).performClick();
        assertEquals(ChargeActivity.class.getName(), startedClass(room));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void freeGiftsComeEveryThreeMinutesUpToTen() throws Exception {
        UserPrefs.freeGiftCount.set(0);
        ChatPeer wei = peer("10002", "20001", "sendGiftMsg");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        View panel = giftPanel(room);
        // With no free gifts left, sending the free gift at position 0 only toasts a countdown
        // between 100 and 199 seconds.
        send(panel, 0, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().matches("No free gift left. The next one comes in 1[0-9]{2} s."));
        // Advancing the main looper three minutes grants one free gift, updating both the
        // preference and the grid's count label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(1, (int) UserPrefs.freeGiftCount.get());
        TextView count = all(panel, GiftGridView.class).get(0).findViewById(R.id.tv_gift_count);
        assertEquals("1", count.getText().toString());
        send(panel, 0, 0);
        idleUntil(() -> wei.heard("sendGiftMsg", "Heart") && !api.state.gifts.isEmpty());
        assertEquals("0", count.getText().toString());
        // The free gift goes out with giftid 20, the count drops to 0 and no spending is recorded
        // for 10001.
        assertEquals("20", api.state.gifts.get(0).get("giftid").getAsString());
        assertTrue(api.state.spendings.stream().noneMatch(sp -> "10001".equals(sp.userid)));

        // From 9, three minutes reach 10 and six more leave it at 10, so the count stops at ten.
        UserPrefs.freeGiftCount.set(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(10, (int) UserPrefs.freeGiftCount.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals(10, (int) UserPrefs.freeGiftCount.get());
    }

    @Test
    public void buyASofaSeatAndAGuard() throws Exception {
        api.state.credit("10001", 10000);
        UserPrefs.balance.set(10000L);
        ChatPeer wei = peer("10002", "20001", "grabSofaMsg", "buyGuardMsg");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        room.findViewById(R.id.giftButton).performClick();
        // The gift button opens a popup with two GuardSofaGridView pages, sofas first and guards
        // second.
        idleUntil(() -> all(popup(), GuardSofaGridView.class).size() == 2);
        List<GuardSofaGridView> pages = all(popup(), GuardSofaGridView.class);
        GridView sofas = pages.get(0).findViewById(R.id.gridView);
        assertEquals(4, sofas.getAdapter().getCount());
        // Four seats are offered; clicking seat 0's rendered view opens a bid dialog for 100
        // diamonds.
        sofas.getAdapter().getView(0, null, sofas).performClick();
        Dialog bid = dialog("100 diamonds");
        bid.findViewById(R.id.sofa_confirm).performClick();
        // After the grab seat 0's item belongs to 10001, the server stores price 100 under seat
        // key 1 and 10000 becomes 9900.
        idleUntil(() -> wei.heard("grabSofaMsg", "Lan")
                && "10001".equals(((SofaUserInfo) sofas.getAdapter().getItem(0)).getUserId()));
        assertEquals(9900, api.state.accounts.get("10001").balance());
        assertEquals("100", api.state.sofas.get("20001").get("1").get("price").getAsString());

        GridView guards = pages.get(1).findViewById(R.id.gridView);
        guards.getAdapter().getView(0, null, guards).performClick();
        Dialog buy = dialog("Mai (anchor)");
        GridView months = buy.findViewById(R.id.duration_grid);
        // Duration item 1 prices the guard at 6000 diamonds, so 9900 becomes 3900 on the server
        // and in UserPrefs.balance.
        months.performItemClick(null, 1, 1);
        assertEquals("6000 diamonds", ((TextView) buy.findViewById(R.id.price_text)).getText().toString());
        buy.findViewById(R.id.buy_guard_confirm).performClick();
        idleUntil(() -> wei.heard("buyGuardMsg", "Lan") && guards.getAdapter().getItem(0) != null);
        assertEquals("10001", ((GuardUserInfo) guards.getAdapter().getItem(0)).getUserid());
        assertEquals(3900, api.state.accounts.get("10001").balance());
        assertEquals(3900L, (long) UserPrefs.balance.get());
        // The guard is stored under anchor 20001 and user 10001 with guardid 1, and the sofa and
        // guard are two spendings.
        assertEquals("1", api.state.guards.get("20001").get("10001").get("guardid").getAsString());
        assertEquals(2, api.state.spendings.stream().filter(sp -> "10001".equals(sp.userid)).count());
    }

    /** Opens the card of the user of the room's user strip. */
    private static Dialog card(UserLiveRoomActivity room, String userid, String nickname) {
        idleUntil(() -> strip(room).contains(userid));
        // The strip is clicked at the user's adapter position, and the card is found by the
        // nickname it shows.
        room.horizontalList.performItemClick(null, strip(room).indexOf(userid), 0);
        return dialog(nickname);
    }

    @Test
    public void aVipMutesAndKicksAUserFromTheUserCard() throws Exception {
        // 10001 opens the card as a VIP with vipid 1.
        api.state.accounts.get("10001").vipid = "1";
        ChatPeer wei = peer("10002", "20001", "liveShutUpMsg", "liveKickOutMsg");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        // The cancel_disable_chat button mutes: the peer hears liveShutUpMsg naming 10002, and the
        // server's mute ends 290 to 300 s from now, that is five minutes.
        card(room, "10002", "Wei").findViewById(R.id.cancel_disable_chat).performClick();
        idleUntil(() -> wei.heard("liveShutUpMsg", "\"shuteduserid\":\"10002\""));
        long left = api.state.muted.get("20001/10002") - System.currentTimeMillis();
        assertTrue(left > 290000 && left <= 300000);

        // disable_chat_button kicks: the peer hears liveKickOutMsg, 10002 leaves the strip and the
        // server records the kick.
        card(room, "10002", "Wei").findViewById(R.id.disable_chat_button).performClick();
        idleUntil(() -> wei.heard("liveKickOutMsg", "\"kickeduserid\":\"10002\"") && !strip(room).contains("10002"));
        assertEquals("10002", api.state.kicks.get(0).get("kickeduserid").getAsString());
    }

    /** What the anchor's card sends to the room to mute (actiontype 1) or kick (0) the user. */
    private static JSONObject moderation(String actiontype, String key, String userid) throws JSONException {
        // The reply carries one msgtype 4 message whose ct names the anchor and, under key, the
        // target user.
        JSONObject ct = new JSONObject().put("userid", "20001").put("nickname", "Mai (anchor)").put(key, userid);
        return new JSONObject().put("retcode", "1").put("retmsg", "OK").put("msg", new org.json.JSONArray()
                .put(new JSONObject().put("msgtype", "4").put("actiontype", actiontype).put("ct", ct)));
    }

    @Test
    public void aMutedUserWaitsFiveMinutesAndAKickedUserLeaves() throws Exception {
        ChatPeer mai = peer("20001", "20001");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        // The anchor peer mutes 10001: a dialog appears and the chat button stays disabled until
        // five minutes of looper time pass.
        mai.emit("liveShutUp", moderation("1", "shuteduserid", "10001"));
        dialog("You were muted for 5 minutes by Mai (anchor)").dismiss();
        assertFalse(room.chatButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(room.chatButton.isEnabled());

        // A kick shows a dialog whose confirm finishes the room; after destroy only the anchor
        // peer remains in chat.
        mai.emit("liveKickOut", moderation("0", "kickeduserid", "10001"));
        dialog("You were removed from the room by Mai (anchor)").findViewById(R.id.dialog_primary_button).performClick();
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        idleUntil(() -> chat.users("20001").size() == 1);
    }

    @Test
    public void anotherUsersMuteDrawsNothingInAReusedChatRow() throws Exception {
        ChatPeer mai = peer("20001", "20001");
        ChatPeer wei = peer("10002", "20001");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        wei.emit("sendmsg", ChatPeer.line("10002", "Wei", "hello from Wei"));
        idleUntil(() -> says(room, "Wei: hello from Wei"));
        View weiRow = lines(room).stream().filter(line -> text(line).contains("hello from Wei")).findFirst().get();
        // The mute row's index is the count taken before the event.
        int mute = room.messageAdapter.getCount();
        mai.emit("liveShutUp", moderation("1", "shuteduserid", "10002"));
        idleUntil(() -> room.messageAdapter.getCount() == mute + 1);
        // The mute of another user adds a row that, drawn over the reused row that held a chat
        // line, must show no text, so none of that row's old views may stay visible.
        assertEquals("", text(room.messageAdapter.getView(mute, weiRow, room.listView)));
    }

    @Test
    public void reportTheAnchorWithAScreenCapture() {
        UserLiveRoomActivity room = enterChat("10001", "20001");
        room.findViewById(R.id.telrorioDetail).performClick();
        // action_button on the anchor card opens the report options; option 1 is reported as type
        // 2 with content Violence.
        dialog("Mai (anchor)").findViewById(R.id.action_button).performClick();
        idleUntil(() -> popup().findViewById(R.id.report_option_list) != null
                && ((ListView) popup().findViewById(R.id.report_option_list)).getCount() == 4);
        ((ListView) popup().findViewById(R.id.report_option_list)).performItemClick(null, 1, 1);
        // Choosing an option first takes a screenshot, and the report reaches the server with a
        // file whose stored content is not empty.
        assertEquals("Taking a screenshot for your report", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> !api.state.reports.isEmpty());
        JsonObject report = api.state.reports.get(0);
        assertEquals("10001 20001 2 Violence", report.get("userid").getAsString() + " "
                + report.get("reporteduid").getAsString() + " " + report.get("type").getAsString() + " "
                + report.get("content").getAsString());
        assertTrue(api.state.files.get(report.get("file").getAsString()).length > 0);
    }

    @Test
    public void aPatrolBansTheAnchorAndTheRoomIsClosed() throws Exception {
        // With usertype 10, the room's illegal button starts IlleagalOptionActivity for a result.
        api.state.accounts.get("10001").usertype = "10";
        ChatPeer mai = peer("20001", "20001", "closeLive20001");
        UserLiveRoomActivity room = enterChat("10001", "20001");
        room.findViewById(R.id.illegal).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(room).getNextStartedActivityForResult();
        // The form is started from the recorded intent, and its result is later handed back to the
        // room with receiveResult.
        IlleagalOptionActivity form = start(IlleagalOptionActivity.class, asked.intent);
        ListView categories = form.findViewById(R.id.option_list);
        idleUntil(() -> categories.getCount() == 4);
        // Each of the four categories opens a popup where option 1 is picked; the ban then records
        // type 2, content Violence and the values 2, 7 and 100 as shown.
        for (int i = 0; i < 4; i++) {
            categories.performItemClick(null, i, i);
            ((ListView) popup().findViewById(R.id.report_option_list)).performItemClick(null, 1, 1);
        }
        form.findViewById(R.id.titlebar_submit).performClick();
        idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject ban = api.state.bans.get(0);
        assertEquals("20001 2 Violence 2 7 100", ban.get("emceeuserid").getAsString() + " " + ban.get("type").getAsString()
                + " " + ban.get("content").getAsString() + " " + ban.get("violatelevel").getAsString() + " "
                + ban.get("bantime").getAsString() + " " + ban.get("punishmoney").getAsString());

        // Handing RESULT_OK back to the room makes it close the live, which the anchor peer hears
        // as closeLive20001.
        shadowOf(room).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        idleUntil(() -> mai.heard("closeLive20001", "20001"));
    }

    @Test
    public void theGamePopupShowsTheBallOfAResult() throws Exception {
        UserLiveRoomActivity room = enterChat("10001", "20001");
        room.findViewById(R.id.gameList).performClick();
        WebView game = popup().findViewById(R.id.webView);
        String url = shadowOf(game).getLastLoadedUrl();
        // The game url is the API base plus the game path, with the room number and user id in the
        // query and the user's token last.
        assertTrue(url, url.startsWith(api.url() + "/Home/SportGame/AppSoprtGame?") && url.contains("&roomno=8888&userid=10001&")
                && url.endsWith("&token=" + UserPrefs.token.get()));
        Object page = shadowOf(game).getJavascriptInterface("NativeBridge");
        Method send = page.getClass().getMethod("send", String.class, String.class, String.class);
        // send is reached by reflection, as the page's script would call it, and setAccessible
        // lets the call through on a class that need not be public.
        send.setAccessible(true);
        send.invoke(page, "gameResult", "{\"optionid\":\"2\",\"title\":\"Ball 2\",\"content\":\"You guessed it!\"}", "");
        Dialog ball = dialog("You guessed it!");
        ImageView image = ball.findViewById(R.id.ball_image);
        // optionid 2 picks drawable ball_2 for the result dialog.
        assertEquals(R.drawable.ball_2, shadowOf(image.getDrawable()).getCreatedFromResId());
        ball.findViewById(R.id.ball_close_button).performClick();
        assertFalse(ball.isShowing());

        game.loadUrl("http://elsewhere.example/"); // a link on the game page leads to another site
        send.invoke(page, "gameResult", "{\"optionid\":\"3\",\"title\":\"Ball 3\",\"content\":\"You guessed it!\"}", "");
        idleFor(100);
        // Once the page has left the game's url, the same bridge result opens no ball dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
