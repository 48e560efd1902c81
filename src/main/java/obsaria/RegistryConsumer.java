/*
 * Adapts fifteen separate static methods to the single Consumer interface by binding a target at
 * construction and passing it, with each accepted value, to the method picked by type. Most
 * branches take a module interface as target and a DiRegistry as value. Others feed an MRAID value
 * to an interactor callback, a string to a view model, or a volume listener to a media player.
 * Because both fields are final, one instance always makes the same call.
 */
package obsaria;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

// Shared consumer whose behaviour is selected by the type index given at construction.
public final class RegistryConsumer implements Consumer {
    /**
     * Branch selector; indices 0 to 13 each have their own case and every other value, negatives
     * included, reaches the default.
     */
    public final int type;
    /**
     * Its required class depends on type: a module interface, a SmaatoSdkViewModel, a DiRegistry,
     * an MRAID value or state, or a SystemMediaPlayer.
     */
    public final Object target;

    public RegistryConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Neither target nor obj is checked before its cast, so a mismatch between the index and
        // either argument appears as ClassCastException when accept runs, not when the consumer is
        // built.
        switch (this.type) {
            case 0:
                RewardedAdsModuleInterface.ic2ljr4((RewardedAdsModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 1:
                SmaatoSdkViewModel.mmncs3((SmaatoSdkViewModel) this.target, (String) obj);
                return;
            case 2:
                // Here the roles swap: the bound target is the DiRegistry and the accepted value
                // is the ViewabilityPlugin.
                DiOMLayer.tdp0((DiRegistry) this.target, (ViewabilityPlugin) obj);
                return;
            case 3:
                NativeModuleInterface.mmncs3((NativeModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 4:
                // Cases 4 to 10 all bind an MRAID value or state and receive a
                // MraidInteractor.Callback, each going to its own static method on
                // MraidInteractor.
                MraidInteractor.mmncs3((MraidAppOrientation) this.target, (MraidInteractor.Callback) obj);
                return;
            case 5:
                MraidInteractor.tuoj((PlacementType) this.target, (MraidInteractor.Callback) obj);
                return;
            case 6:
                MraidInteractor.w52dee((MraidAudioVolumeLevel) this.target, (MraidInteractor.Callback) obj);
                return;
            case 7:
                MraidInteractor.p9j70((MraidExposureProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 8:
                MraidInteractor.pj3yl((MraidOrientationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 9:
                MraidInteractor.mpon6vm((MraidLocationProperties) this.target, (MraidInteractor.Callback) obj);
                return;
            case 10:
                MraidInteractor.u90xy1u((MraidStateMachineFactory.State) this.target, (MraidInteractor.Callback) obj);
                return;
            case 11:
                // The bound player receives the accepted volume-change listener.
                SystemMediaPlayer.tupbc((SystemMediaPlayer) this.target, (VideoPlayer.OnVolumeChangeListener) obj);
                return;
            case 12:
                InterstitialModuleInterface.mmncs3((InterstitialModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 13:
                CoreModuleInterface.oumyh4nn((CoreModuleInterface) this.target, (DiRegistry) obj);
                return;
            default:
                // Every index above 13, and any negative one, lands here and casts target to
                // BannerModuleInterface.
                BannerModuleInterface.mmncs3((BannerModuleInterface) this.target, (DiRegistry) obj);
                return;
        }
    }
}
