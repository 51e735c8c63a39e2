/*
 * Maps the app's channel name to a number taken from its position in the channels string array,
 * counting from 1. The array is loaded on the first getLevel call and kept for the singleton's
 * lifetime.
 */
package app.data;

import android.content.res.Resources;

import app.core.AppConfig;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;

import java.util.HashMap;

/**
 * <p>根据当前渠道在渠道列表中的位置得到编号，未找到时为7</p>
 */

public class LevelResolver {

    private HashMap<String, Integer> levelMap = null;

    private static LevelResolver instance;

    private LevelResolver() {

    }

    public static LevelResolver getInstance() {
        if (instance == null) {
            instance = new LevelResolver();
        }

        return instance;
    }

    public int getLevel() {
        if (levelMap == null) {
            // 从资源中加载渠道列表
            loadLevels();
        }

        String channel = AppConfig.getInstance().getChannel();

        // Example: with the array {"a", "b", "c"}, channel "b" gives 2. If a name appears twice in
        // the array, its later position wins, because put overwrites the earlier entry.
        return levelMap.containsKey(channel) ? levelMap.get(channel) : 7;
    }

    private void loadLevels() {
        levelMap = new HashMap<>();

        Resources res = MyApplication.getContext().getResources();
        String[] channels = res.getStringArray(R.array.channels);

        for (int i = 0; i < channels.length; i++) {
            levelMap.put(channels[i], i + 1);
        }
    }
}
