/*
 * Builds service instances for a DI container from an integer selector alone, with no bound
 * object. Each of the thirty branches forwards the DiConstructor to a static method on one of six
 * holder types and returns its result unchanged. The instance holds no state but type, so it can
 * be asked repeatedly. Whether each request yields a fresh object depends on the static method it
 * reaches, not on this class.
 */
package obsaria;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class ServiceClassFactory implements ClassFactory {
    /**
     * Indices are grouped by holder: 0 to 2 go to RewardedAdsModuleInterface, 3 to 12 to
     * DiDataCollectorLayer, 13 to 15 to DiDns, 16 to 21 to DiLocationAware, 22 to 25 to
     * OMViewabilityPlugin, and 26 onward to UbCommonInterface.
     */
    public final int type;

    public ServiceClassFactory(int i) {
        this.type = i;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        // The DiConstructor is handed on as is, so whatever dependencies a target method resolves
        // come from the same container that asked for this service.
        switch (this.type) {
            case 0:
                return RewardedAdsModuleInterface.tdp0(diConstructor);
            case 1:
                return RewardedAdsModuleInterface.mmncs3(diConstructor);
            case 2:
                return RewardedAdsModuleInterface.tupbc(diConstructor);
            case 3:
                return DiDataCollectorLayer.v1e2ps(diConstructor);
            case 4:
                return DiDataCollectorLayer.idq2(diConstructor);
            case 5:
                return DiDataCollectorLayer.pv8608c(diConstructor);
            case 6:
                return DiDataCollectorLayer.ccjpvt3g(diConstructor);
            case 7:
                return DiDataCollectorLayer.mmncs3(diConstructor);
            case 8:
                return DiDataCollectorLayer.dt22njyh(diConstructor);
            case 9:
                return DiDataCollectorLayer.tupbc(diConstructor);
            case 10:
                return DiDataCollectorLayer.p2mn0ns(diConstructor);
            case 11:
                return DiDataCollectorLayer.ic2ljr4(diConstructor);
            case 12:
                return DiDataCollectorLayer.pj3yl(diConstructor);
            case 13:
                return DiDns.idq2(diConstructor);
            case 14:
                return DiDns.mmncs3(diConstructor);
            case 15:
                return DiDns.tdp0(diConstructor);
            case 16:
                return DiLocationAware.tdp0(diConstructor);
            case 17:
                return DiLocationAware.p2mn0ns(diConstructor);
            case 18:
                return DiLocationAware.tupbc(diConstructor);
            case 19:
                return DiLocationAware.pv8608c(diConstructor);
            case 20:
                return DiLocationAware.ic2ljr4(diConstructor);
            case 21:
                return DiLocationAware.idq2(diConstructor);
            case 22:
                return OMViewabilityPlugin.tdp0(diConstructor);
            case 23:
                return OMViewabilityPlugin.mmncs3(diConstructor);
            case 24:
                return OMViewabilityPlugin.tupbc(diConstructor);
            case 25:
                return OMViewabilityPlugin.p2mn0ns(diConstructor);
            case 26:
                return UbCommonInterface.pv8608c(diConstructor);
            case 27:
                return UbCommonInterface.tupbc(diConstructor);
            case 28:
                return UbCommonInterface.tdp0(diConstructor);
            default:
                // Any value outside 0 to 28, including negatives, takes this branch, so a wrong
                // index returns a UbCommonInterface object instead of failing.
                return UbCommonInterface.p2mn0ns(diConstructor);
        }
    }
}
