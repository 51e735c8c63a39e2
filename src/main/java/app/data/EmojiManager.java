/*
 * Maps bracketed emoji tokens to drawable resource ids through a static table filled once at class
 * load, and builds those tokens from bare names. findEmojiRes looks up a full token. getEmojiRes
 * first wraps a bare name with toEmojiKey and then looks it up. getEmojiDrawableId skips the table
 * and resolves a bare name by resource name at runtime.
 */
package app.data;

import android.content.Context;

import com.pelletia.jiuwei.R;

import java.util.HashMap;

public class EmojiManager {

	private static EmojiManager instance;
	
	/**
	 * Keys have the form [joway:name] and values are R.drawable ids; every lookup method reads
	 * this one shared map.
	 */
	public static HashMap<String, Integer> EMOJI_MAP = null;
	static{
		EMOJI_MAP = new HashMap<String, Integer>();
		// put ordered by file names.
		EMOJI_MAP.put("[joway:bigcry]", R.drawable.joway_bigcry);
		EMOJI_MAP.put("[joway:bigsmile]", R.drawable.joway_bigsmile);
		EMOJI_MAP.put("[joway:dianzan]", R.drawable.joway_dianzan);
		EMOJI_MAP.put("[joway:egg]", R.drawable.joway_egg);
		EMOJI_MAP.put("[joway:fennu]", R.drawable.joway_fennu);
		EMOJI_MAP.put("[joway:hanhehe]", R.drawable.joway_hanhehe);
		EMOJI_MAP.put("[joway:houhouhou]", R.drawable.joway_houhouhou);
		EMOJI_MAP.put("[joway:huaquanquan]", R.drawable.joway_huaquanquan);
		EMOJI_MAP.put("[joway:kisskiss]", R.drawable.joway_kisskiss);
		EMOJI_MAP.put("[joway:liukoushui]", R.drawable.joway_liukoushui);
		EMOJI_MAP.put("[joway:nonono]", R.drawable.joway_nonono);
		EMOJI_MAP.put("[joway:running]", R.drawable.joway_running);
		EMOJI_MAP.put("[joway:shengqi]", R.drawable.joway_shengqi);
		EMOJI_MAP.put("[joway:songhua]", R.drawable.joway_songhua);
		EMOJI_MAP.put("[joway:weiqu]", R.drawable.joway_weiqu);
		EMOJI_MAP.put("[joway:xianwen]", R.drawable.joway_xianwen);
	}
	
	public static EmojiManager getInstance() {
		if (instance == null) {
			instance = new EmojiManager();
		}
		return instance;
	}
	
	private EmojiManager(){}

	/**
	 * Returns 0 for an unknown token; 0 is never a valid resource id, so callers can test for it.
	 */
	public int findEmojiRes(String emojiKey) {
		if(EMOJI_MAP.containsKey(emojiKey)){
			return EMOJI_MAP.get(emojiKey);
		}else{
			return 0;
		}
	}
	
	/**
	 * For a name not in the table, get returns null, and unboxing that null to int throws
	 * NullPointerException.
	 */
	public int getEmojiRes(String key) {
		return EMOJI_MAP.get(toEmojiKey(key));
	}
	public int getEmojiDrawableId(String emoji,Context context) {
		// getIdentifier returns 0 when the app package has no drawable named joway_ plus the name;
		// for example, "egg" resolves joway_egg.
		int index=context.getResources().getIdentifier("joway_"+emoji, "drawable", context.getPackageName()); 
		return index;
	}
	/**
	 * Example: "egg" becomes "[joway:egg]", which is a key in EMOJI_MAP.
	 */
	public String toEmojiKey(String emoji){
		return "[joway:" + emoji + "]";
	}
	
	
}
