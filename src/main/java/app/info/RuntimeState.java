package app.info;

import androidx.lifecycle.MutableLiveData;

import app.init.ServiceFactory;
import app.util.lazy.Lazy;
import lazy.LazyFactory;

public abstract class RuntimeState {

    /**
     * Holds 0 until another value is set.
     */
    public static final MutableLiveData<Integer> dayCount = new MutableLiveData<>(0);
    public static long currentInstallTime;

    /**
     * Each state is created from a ServiceFactory given its own number. The channel and install
     * states are untyped.
     */
    public static final Lazy<?> channelState = LazyFactory.create(new ServiceFactory(20));
    public static final Lazy<AppInfo> appConfigState = LazyFactory.create(new ServiceFactory(21));
    public static final Lazy<RunningInfo> runningInfoState = LazyFactory.create(new ServiceFactory(22));
    public static final Lazy<?> installInfoState = LazyFactory.create(new ServiceFactory(23));

    public static RunningInfo getRunningInfo() {
        return runningInfoState.getValue();
    }

    public static AppInfo getAppConfig() {
        return appConfigState.getValue();
    }
}
