// Stand-in for the ThinkingData SDK's TDConfig (cn.thinkingdata.analytics), which is not served
// here: it only holds the settings the app gives it. Only the members the app calls.
package cn.thinkingdata.analytics;

import android.content.Context;

import cn.thinkingdata.analytics.encrypt.TDSecreteKey;

import java.util.TimeZone;

public class TDConfig {
    public final Context context;
    public final String appId;
    public final String serverUrl;
    public TimeZone defaultTimeZone;
    public boolean multiProcess = true;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }

    public void setDefaultTimeZone(TimeZone timeZone) {
        this.defaultTimeZone = timeZone;
    }

    public void setMutiprocess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }

    /** The key data is encrypted with; none is ever set here, so data goes out unencrypted. */
    public TDSecreteKey getSecreteKey() {
        return null;
    }
}
