/*
 * Produces an object for a DI container by passing the stored module and the DiConstructor to a
 * static method on that module's interface. The method is chosen by the integer fixed at
 * construction, and each branch casts the module, so its runtime class must match the branch.
 */
package obsaria;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    public final int type;
    public final SimpleModuleInterface module;

    public ModuleClassFactory(SimpleModuleInterface simpleModuleInterface, int i) {
        this.type = i;
        this.module = simpleModuleInterface;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        int i = this.type;
        SimpleModuleInterface simpleModuleInterface = this.module;
        switch (i) {
            case 0:
                return RewardedAdsModuleInterface.idq2((RewardedAdsModuleInterface) simpleModuleInterface, diConstructor);
            case 1:
                return NativeModuleInterface.p2mn0ns((NativeModuleInterface) simpleModuleInterface, diConstructor);
            case 2:
                return InterstitialModuleInterface.tdp0((InterstitialModuleInterface) simpleModuleInterface, diConstructor);
            // Any type other than 0, 1 or 2 falls through to here, so an out-of-range index does
            // not fail on its own; it casts the module to BannerModuleInterface, which throws
            // ClassCastException for any other kind of module.
            default:
                return BannerModuleInterface.ic2ljr4((BannerModuleInterface) simpleModuleInterface, diConstructor);
        }
    }
}
