package app.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.pelletia.jiuwei.ui.activity.UserLiveRoomActivity;

/**
 * Base of the adapters that list telrorios: a tap on a row opens that telrorio's live room.
 */
public abstract class TelrorioBaseAdapter extends BaseAdapter {

	public void onTelrorioClick(Context context, String userid, String niceno, String roomno, String bigheadpic) {
		UserLiveRoomActivity.start(context, userid, niceno, roomno, bigheadpic);
	}
}
