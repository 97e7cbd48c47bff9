/*
 * Singleton that sends a named analytics event with two attributes, page and value, to
 * MobclickAgent, using the application context from Utils.getApp().
 */
package shared.classroom.core.util;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件，交给友盟.
 */
public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, String page, String value) {
        // A new map per event, so calls share no attribute state.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("value", value);
        MobclickAgent.onEvent(Utils.getApp(), eventId, map);
    }
}
