// Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.analytics), which is not served
// here: it keeps the events and user properties it is given in memory and writes them to the
// log; nothing is sent. Only the members the app calls.
package cn.thinkingdata.analytics;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private static boolean trackLog;

    /** Names of the events tracked, in order, over all instances. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** The user_set calls, in order. */
    public static final List<JSONObject> userProperties = Collections.synchronizedList(new ArrayList<>());

    public enum AutoTrackEventType {
        APP_INSTALL,
        APP_START,
        APP_END,
    }

    public final TDConfig config;
    private final String distinctId = UUID.randomUUID().toString();
    public final List<AutoTrackEventType> autoTrack = new ArrayList<>();

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = instances.get(config.appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config);
            instances.put(config.appId, sdk);
        }
        return sdk;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        autoTrack.addAll(types);
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void track(String name) {
        track(name, null);
    }

    public void track(String name, JSONObject properties) {
        events.add(name);
        Log.i(TAG, "track " + name + " " + properties);
    }

    public void user_set(JSONObject properties) {
        userProperties.add(properties);
        Log.i(TAG, "user_set " + properties);
    }

    public void flush() {
        if (trackLog) Log.i(TAG, "flush");
    }
}
