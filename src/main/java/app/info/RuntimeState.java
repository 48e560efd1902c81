/*
 * Static holders for app-wide runtime state. Each service object sits behind a Kotlin Lazy, so the
 * factory runs on the first getValue and later reads get that same instance. The getters force
 * creation on demand.
 */
package app.info;

import androidx.lifecycle.MutableLiveData;

import app.init.ServiceFactory;
import app.storage.MmkvPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RuntimeState {

    /**
     * Observable day count, starting at 0 until something posts a new value.
     */
    public static final MutableLiveData<Integer> dayCount = new MutableLiveData<>(0);
    public static long currentInstallTime;

    /**
     * Each state is created from a ServiceFactory given its own number.
     */
    // ServiceFactory(23) builds the ChannelInfo and ServiceFactory(20) the "appEnv" store.
    public static final Lazy<ChannelInfo> channelState = (Lazy) LazyKt.lazy(new ServiceFactory(23));
    public static final Lazy<AppInfo> appConfigState = (Lazy) LazyKt.lazy(new ServiceFactory(21));
    public static final Lazy<RunningInfo> runningInfoState = (Lazy) LazyKt.lazy(new ServiceFactory(22));
    public static final Lazy<MmkvPreferences> installInfoState = (Lazy) LazyKt.lazy(new ServiceFactory(20));

    /**
     * The first call builds the RunningInfo through the lazy factory.
     */
    public static RunningInfo getRunningInfo() {
        return runningInfoState.getValue();
    }

    public static AppInfo getAppConfig() {
        return appConfigState.getValue();
    }
}
