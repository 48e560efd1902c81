/*
 * Reads typed values from the JsonObject that the bean's getConfig returns. It copies them into
 * static fields of AppContextHolder, puts one boolean into AdProvider and passes two JSON strings
 * through AppContextHolder setters. It runs as a Kotlin suspend lambda: invoke builds a fresh
 * instance through create and runs invokeSuspend once, which has no suspension point and returns
 * Unit. Keys are handled in a fixed order, and each field is written right after its own read. A
 * key that is missing or has the wrong JSON type leaves its field at the value it held before.
 */
package app.host;

import kotlin.Result;
import app.firestore.AppContextHolder;
import ads.AdProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renleria.puzzle.bean.InitBean;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that copies values from the bean's config into static fields of AppContextHolder
 * and AdProvider. Each key is read in its own try, so an exception from one read does not stop the
 * next key. A field is written only when its read gives a non-null value that is not a
 * Result.Failure.
 */
public final class ConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Bean whose config is read; create copies this reference into each new instance, so every run
     * reads the same bean.
     */
    public final InitBean $bean;

    public ConfigLoader(InitBean initBean, Continuation $completion) {
        // Arity 2 matches the two arguments of Function2.invoke; the coroutine machinery resumes
        // the completion continuation given here with the result.
        super(2, $completion);
        this.$bean = initBean;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Ignores value and returns a new instance bound to the given continuation, so each invoke
        // starts from a fresh object rather than reusing this one.
        return new ConfigLoader(this.$bean, $completion);
    }

    /**
     * The first argument must be a CoroutineScope and the second an Continuation, or the casts throw
     * ClassCastException before any config is read. The body always runs with Unit as its input.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Because create builds a new instance, calling invoke twice on the same object runs the
        // loader twice, and each run reads the bean's config again.
        return ((ConfigLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object re) {
        // Rethrows when the incoming result is a Result.Failure; invoke always passes Unit, so on
        // that path nothing is thrown here.
        ResultKt.throwOnFailure(re);
        // getConfig is called once per run, and every key below reads from that same JsonObject.
        JsonObject cfg = this.$bean.getConfig();
        // With a null config no key is read, no field changes and Unit is still returned.
        if (cfg != null) {
            // A failure while applying the values skips the remaining ones.
            try {
                // This pattern repeats for every key below. The read sits in its own try, and any
                // Throwable becomes the result of ResultKt.createFailure. The cast and null check that
                // follow decide whether the field is written.
                Object soundSwitchResult;
                try {
                    // A missing key makes get return null, so getAsBoolean throws
                    // NullPointerException and the field keeps its value. A string primitive is
                    // parsed with Boolean.parseBoolean, so "TRUE" gives true, while "on" or "yes"
                    // gives false and false is still written.
                    soundSwitchResult = Boolean.valueOf(cfg.get("Sound_Switch").getAsBoolean());
                } catch (Throwable e) {
                    // createFailure wraps the Throwable in a Result.Failure object, which the
                    // instanceof test on the next line recognises.
                    soundSwitchResult = ResultKt.createFailure(e);
                }
                // This cast cannot fail: the object is either the Boolean from valueOf or a
                // failure, which the instanceof test maps to null.
                Boolean soundSwitch = (Boolean) (soundSwitchResult instanceof Result.Failure ? null : soundSwitchResult);
                if (soundSwitch != null) {
                    AppContextHolder.soundSwitch = soundSwitch.booleanValue();
                }
                Object vibrationSwitchResult;
                try {
                    vibrationSwitchResult = Boolean.valueOf(cfg.get("Vibration_Switch").getAsBoolean());
                } catch (Throwable e) {
                    vibrationSwitchResult = ResultKt.createFailure(e);
                }
                Boolean vibrationSwitch = (Boolean) (vibrationSwitchResult instanceof Result.Failure ? null : vibrationSwitchResult);
                if (vibrationSwitch != null) {
                    AppContextHolder.vibrationSwitch = vibrationSwitch.booleanValue();
                }
                Object newbieTipsCountResult;
                try {
                    // Integer keys use getAsInt. A JSON number with a fraction is truncated, so
                    // 2.7 stores 2. A numeric string such as "3" is parsed, while "3.5" or "five"
                    // throws NumberFormatException and leaves the field unchanged.
                    newbieTipsCountResult = Integer.valueOf(cfg.get("Newbie_Tips_Count").getAsInt());
                } catch (Throwable e) {
                    newbieTipsCountResult = ResultKt.createFailure(e);
                }
                Integer newbieTipsCount = (Integer) (newbieTipsCountResult instanceof Result.Failure ? null : newbieTipsCountResult);
                if (newbieTipsCount != null) {
                    // intValue unboxes the Integer before assignment; the null check above keeps
                    // that unboxing from throwing.
                    AppContextHolder.newbieTipsCount = newbieTipsCount.intValue();
                }
                Object newbieGemsCountResult;
                try {
                    // An explicit JSON null arrives as JsonNull, whose getAsInt throws, so
                    // {"Newbie_Gems_Count": null} has the same effect as leaving the key out.
                    newbieGemsCountResult = Integer.valueOf(cfg.get("Newbie_Gems_Count").getAsInt());
                } catch (Throwable e) {
                    newbieGemsCountResult = ResultKt.createFailure(e);
                }
                Integer newbieGemsCount = (Integer) (newbieGemsCountResult instanceof Result.Failure ? null : newbieGemsCountResult);
                if (newbieGemsCount != null) {
                    AppContextHolder.newbieGemsCount = newbieGemsCount.intValue();
                }
                Object tipsPuzzleNumberResult;
                try {
                    // JsonObject.get matches keys exactly, and this key spells puzzle and number
                    // in lower case, so a config that writes Tips_Puzzle_Number is not found and
                    // the field stays as it was.
                    tipsPuzzleNumberResult = Integer.valueOf(cfg.get("Tips_puzzle_number").getAsInt());
                } catch (Throwable e) {
                    tipsPuzzleNumberResult = ResultKt.createFailure(e);
                }
                Integer tipsPuzzleNumber = (Integer) (tipsPuzzleNumberResult instanceof Result.Failure ? null : tipsPuzzleNumberResult);
                if (tipsPuzzleNumber != null) {
                    AppContextHolder.tipsPuzzleNumber = tipsPuzzleNumber.intValue();
                }
                Object doublePropResult;
                try {
                    // A numeric value is not a boolean, so Gson parses its text instead: 1 becomes
                    // "1", which parses as false, and false is written.
                    doublePropResult = Boolean.valueOf(cfg.get("Double_Prop").getAsBoolean());
                } catch (Throwable e) {
                    doublePropResult = ResultKt.createFailure(e);
                }
                Boolean doubleProp = (Boolean) (doublePropResult instanceof Result.Failure ? null : doublePropResult);
                if (doubleProp != null) {
                    AppContextHolder.doubleProp = doubleProp.booleanValue();
                }
                Object doublePropTriggerSecResult;
                try {
                    // No range check is made here, so 0 or a negative number is stored exactly as
                    // given.
                    doublePropTriggerSecResult = Integer.valueOf(cfg.get("Double_Prop_Trigger_Sec").getAsInt());
                } catch (Throwable e) {
                    doublePropTriggerSecResult = ResultKt.createFailure(e);
                }
                Integer doublePropTriggerSec = (Integer) (doublePropTriggerSecResult instanceof Result.Failure ? null : doublePropTriggerSecResult);
                if (doublePropTriggerSec != null) {
                    AppContextHolder.doublePropTriggerSec = doublePropTriggerSec.intValue();
                }
                Object doublePropDurationResult;
                try {
                    // A boolean value under an integer key is not a number, so Gson parses its
                    // text: true becomes "true", Integer.parseInt throws, and the field is left
                    // alone.
                    doublePropDurationResult = Integer.valueOf(cfg.get("Double_Prop_Duration").getAsInt());
                } catch (Throwable e) {
                    doublePropDurationResult = ResultKt.createFailure(e);
                }
                Integer doublePropDuration = (Integer) (doublePropDurationResult instanceof Result.Failure ? null : doublePropDurationResult);
                if (doublePropDuration != null) {
                    // Related keys such as Double_Prop_Trigger_Sec and Double_Prop_Duration are
                    // not checked against each other; each one is applied on its own.
                    AppContextHolder.doublePropDuration = doublePropDuration.intValue();
                }
                Object doublePropDisplayCountResult;
                try {
                    doublePropDisplayCountResult = Integer.valueOf(cfg.get("Double_Prop_Display_Count").getAsInt());
                } catch (Throwable e) {
                    doublePropDisplayCountResult = ResultKt.createFailure(e);
                }
                Integer doublePropDisplayCount = (Integer) (doublePropDisplayCountResult instanceof Result.Failure ? null : doublePropDisplayCountResult);
                if (doublePropDisplayCount != null) {
                    AppContextHolder.doublePropDisplayCount = doublePropDisplayCount.intValue();
                }
                Object freeDiamondsCountResult;
                try {
                    // An object value makes getAsInt throw and is skipped. A one-element array is
                    // unwrapped by Gson, so [4] stores 4, and an array of any other size throws.
                    freeDiamondsCountResult = Integer.valueOf(cfg.get("Free_Diamonds_Count").getAsInt());
                } catch (Throwable e) {
                    freeDiamondsCountResult = ResultKt.createFailure(e);
                }
                Integer freeDiamondsCount = (Integer) (freeDiamondsCountResult instanceof Result.Failure ? null : freeDiamondsCountResult);
                if (freeDiamondsCount != null) {
                    AppContextHolder.freeDiamondsCount = freeDiamondsCount.intValue();
                }
                Object dailyDiamondsCountResult;
                try {
                    // A failed read does not reset dailyDiamondsCount to a default; it keeps the
                    // value from an earlier run of this loader or the field's initial value.
                    dailyDiamondsCountResult = Integer.valueOf(cfg.get("Daily_Diamonds_Count").getAsInt());
                } catch (Throwable e) {
                    dailyDiamondsCountResult = ResultKt.createFailure(e);
                }
                Integer dailyDiamondsCount = (Integer) (dailyDiamondsCountResult instanceof Result.Failure ? null : dailyDiamondsCountResult);
                if (dailyDiamondsCount != null) {
                    AppContextHolder.dailyDiamondsCount = dailyDiamondsCount.intValue();
                }
                Object collectionsUnlockNumberResult;
                try {
                    // Example: {"Collections_Unlock_Number": 12, "Free_Diamonds_Count": "x"}
                    // writes 12 here, while the failed Free_Diamonds_Count read above keeps that
                    // field's old value.
                    collectionsUnlockNumberResult = Integer.valueOf(cfg.get("Collections_Unlock_Number").getAsInt());
                } catch (Throwable e) {
                    collectionsUnlockNumberResult = ResultKt.createFailure(e);
                }
                Integer collectionsUnlockNumber = (Integer) (collectionsUnlockNumberResult instanceof Result.Failure ? null : collectionsUnlockNumberResult);
                if (collectionsUnlockNumber != null) {
                    AppContextHolder.collectionsUnlockNumber = collectionsUnlockNumber.intValue();
                }
                Object interstitialAdNewbieLevelResult;
                try {
                    interstitialAdNewbieLevelResult = Integer.valueOf(cfg.get("Interstitial_Ad_Newbie_Level").getAsInt());
                } catch (Throwable e) {
                    interstitialAdNewbieLevelResult = ResultKt.createFailure(e);
                }
                Integer interstitialAdNewbieLevel = (Integer) (interstitialAdNewbieLevelResult instanceof Result.Failure ? null : interstitialAdNewbieLevelResult);
                if (interstitialAdNewbieLevel != null) {
                    AppContextHolder.interstitialAdNewbieLevel = interstitialAdNewbieLevel.intValue();
                }
                Object interstitialAdNewbieTimeResult;
                try {
                    interstitialAdNewbieTimeResult = Integer.valueOf(cfg.get("Interstitial_Ad_Newbie_Time").getAsInt());
                } catch (Throwable e) {
                    interstitialAdNewbieTimeResult = ResultKt.createFailure(e);
                }
                Integer interstitialAdNewbieTime = (Integer) (interstitialAdNewbieTimeResult instanceof Result.Failure ? null : interstitialAdNewbieTimeResult);
                if (interstitialAdNewbieTime != null) {
                    AppContextHolder.interstitialAdNewbieTime = interstitialAdNewbieTime.intValue();
                }
                Object interstitialAdEntryTriggerResult;
                try {
                    // Interstitial_Ad_Entry_Trigger and the other boolean switches follow the same
                    // rule as Sound_Switch: a boolean or any string is accepted, with strings
                    // other than "true" giving false, while an object or null value leaves the
                    // switch as it was.
                    interstitialAdEntryTriggerResult = Boolean.valueOf(cfg.get("Interstitial_Ad_Entry_Trigger").getAsBoolean());
                } catch (Throwable e) {
                    interstitialAdEntryTriggerResult = ResultKt.createFailure(e);
                }
                Boolean interstitialAdEntryTrigger = (Boolean) (interstitialAdEntryTriggerResult instanceof Result.Failure ? null : interstitialAdEntryTriggerResult);
                if (interstitialAdEntryTrigger != null) {
                    AppContextHolder.interstitialAdEntryTrigger = interstitialAdEntryTrigger.booleanValue();
                }
                Object interstitialAdExitTriggerResult;
                try {
                    interstitialAdExitTriggerResult = Boolean.valueOf(cfg.get("Interstitial_Ad_Exit_Trigger").getAsBoolean());
                } catch (Throwable e) {
                    interstitialAdExitTriggerResult = ResultKt.createFailure(e);
                }
                Boolean interstitialAdExitTrigger = (Boolean) (interstitialAdExitTriggerResult instanceof Result.Failure ? null : interstitialAdExitTriggerResult);
                if (interstitialAdExitTrigger != null) {
                    AppContextHolder.interstitialAdExitTrigger = interstitialAdExitTrigger.booleanValue();
                }
                Object interstitialAdWaitTimeResult;
                try {
                    interstitialAdWaitTimeResult = Integer.valueOf(cfg.get("Interstitial_Ad_Wait_Time").getAsInt());
                } catch (Throwable e) {
                    interstitialAdWaitTimeResult = ResultKt.createFailure(e);
                }
                Integer interstitialAdWaitTime = (Integer) (interstitialAdWaitTimeResult instanceof Result.Failure ? null : interstitialAdWaitTimeResult);
                if (interstitialAdWaitTime != null) {
                    AppContextHolder.interstitialAdWaitTime = interstitialAdWaitTime.intValue();
                }
                Object interstitialAdResumeTriggerResult;
                try {
                    interstitialAdResumeTriggerResult = Boolean.valueOf(cfg.get("Interstitial_Ad_Resume_Trigger").getAsBoolean());
                } catch (Throwable e) {
                    interstitialAdResumeTriggerResult = ResultKt.createFailure(e);
                }
                Boolean interstitialAdResumeTrigger = (Boolean) (interstitialAdResumeTriggerResult instanceof Result.Failure ? null : interstitialAdResumeTriggerResult);
                if (interstitialAdResumeTrigger != null) {
                    AppContextHolder.interstitialAdResumeTrigger = interstitialAdResumeTrigger.booleanValue();
                }
                Object interstitialAdResumeWaitTimeResult;
                try {
                    interstitialAdResumeWaitTimeResult = Integer.valueOf(cfg.get("Interstitial_Ad_Resume_Wait_Time").getAsInt());
                } catch (Throwable e) {
                    interstitialAdResumeWaitTimeResult = ResultKt.createFailure(e);
                }
                Integer interstitialAdResumeWaitTime = (Integer) (interstitialAdResumeWaitTimeResult instanceof Result.Failure ? null : interstitialAdResumeWaitTimeResult);
                if (interstitialAdResumeWaitTime != null) {
                    AppContextHolder.interstitialAdResumeWaitTime = interstitialAdResumeWaitTime.intValue();
                }
                // The progress values are read but not applied.
                Object progressTriggerResult;
                try {
                    progressTriggerResult = Boolean.valueOf(cfg.get("Interstitial_Ad_Progress_Trigger").getAsBoolean());
                } catch (Throwable e) {
                    progressTriggerResult = ResultKt.createFailure(e);
                }
                Boolean progressTrigger = (Boolean) (progressTriggerResult instanceof Result.Failure ? null : progressTriggerResult);
                Object progressValueResult;
                try {
                    progressValueResult = Integer.valueOf(cfg.get("Interstitial_Ad_Progress_Value").getAsInt());
                } catch (Throwable e) {
                    progressValueResult = ResultKt.createFailure(e);
                }
                Integer progressValue = (Integer) (progressValueResult instanceof Result.Failure ? null : progressValueResult);
                Object progressTimeResult;
                try {
                    progressTimeResult = Integer.valueOf(cfg.get("Interstitial_Ad_Progress_Time").getAsInt());
                } catch (Throwable e) {
                    progressTimeResult = ResultKt.createFailure(e);
                }
                Integer progressTime = (Integer) (progressTimeResult instanceof Result.Failure ? null : progressTimeResult);
                Object ratingGuideEnableResult;
                try {
                    ratingGuideEnableResult = Boolean.valueOf(cfg.get("Rating_Guide_Enable").getAsBoolean());
                } catch (Throwable e) {
                    ratingGuideEnableResult = ResultKt.createFailure(e);
                }
                Boolean ratingGuideEnable = (Boolean) (ratingGuideEnableResult instanceof Result.Failure ? null : ratingGuideEnableResult);
                if (ratingGuideEnable != null) {
                    AppContextHolder.ratingGuideEnable = ratingGuideEnable.booleanValue();
                }
                Object ratingGuideImagesResult;
                try {
                    ratingGuideImagesResult = Integer.valueOf(cfg.get("Rating_Guide_Images").getAsInt());
                } catch (Throwable e) {
                    ratingGuideImagesResult = ResultKt.createFailure(e);
                }
                Integer ratingGuideImages = (Integer) (ratingGuideImagesResult instanceof Result.Failure ? null : ratingGuideImagesResult);
                if (ratingGuideImages != null) {
                    AppContextHolder.ratingGuideImages = ratingGuideImages.intValue();
                }
                Object tipsGuideEnableResult;
                try {
                    tipsGuideEnableResult = Boolean.valueOf(cfg.get("Tips_Guide_Enable").getAsBoolean());
                } catch (Throwable e) {
                    tipsGuideEnableResult = ResultKt.createFailure(e);
                }
                Boolean tipsGuideEnable = (Boolean) (tipsGuideEnableResult instanceof Result.Failure ? null : tipsGuideEnableResult);
                if (tipsGuideEnable != null) {
                    AppContextHolder.tipsGuideEnable = tipsGuideEnable.booleanValue();
                }
                Object tipsGuideLevelsResult;
                try {
                    tipsGuideLevelsResult = Integer.valueOf(cfg.get("Tips_Guide_Levels").getAsInt());
                } catch (Throwable e) {
                    tipsGuideLevelsResult = ResultKt.createFailure(e);
                }
                Integer tipsGuideLevels = (Integer) (tipsGuideLevelsResult instanceof Result.Failure ? null : tipsGuideLevelsResult);
                if (tipsGuideLevels != null) {
                    AppContextHolder.tipsGuideLevels = tipsGuideLevels.intValue();
                }
                Object tipsGuideWaitTimeResult;
                try {
                    tipsGuideWaitTimeResult = Integer.valueOf(cfg.get("Tips_Guide_Wait_Time").getAsInt());
                } catch (Throwable e) {
                    tipsGuideWaitTimeResult = ResultKt.createFailure(e);
                }
                Integer tipsGuideWaitTime = (Integer) (tipsGuideWaitTimeResult instanceof Result.Failure ? null : tipsGuideWaitTimeResult);
                if (tipsGuideWaitTime != null) {
                    AppContextHolder.tipsGuideWaitTime = tipsGuideWaitTime.intValue();
                }
                Object normalPieceNumberResult;
                try {
                    normalPieceNumberResult = Integer.valueOf(cfg.get("Normal_Piece_Number").getAsInt());
                } catch (Throwable e) {
                    normalPieceNumberResult = ResultKt.createFailure(e);
                }
                Integer normalPieceNumber = (Integer) (normalPieceNumberResult instanceof Result.Failure ? null : normalPieceNumberResult);
                if (normalPieceNumber != null) {
                    AppContextHolder.normalPieceNumber = normalPieceNumber.intValue();
                }
                Object bannerAdsDisplayImmediatelyResult;
                try {
                    bannerAdsDisplayImmediatelyResult = Boolean.valueOf(cfg.get("Banner_Ads_Display_Immediately").getAsBoolean());
                } catch (Throwable e) {
                    bannerAdsDisplayImmediatelyResult = ResultKt.createFailure(e);
                }
                Boolean bannerAdsDisplayImmediately = (Boolean) (bannerAdsDisplayImmediatelyResult instanceof Result.Failure ? null : bannerAdsDisplayImmediatelyResult);
                if (bannerAdsDisplayImmediately != null) {
                    // This is the only key written to AdProvider rather than AppContextHolder; its
                    // value goes into AdProvider.initialized.
                    AdProvider.initialized = bannerAdsDisplayImmediately.booleanValue();
                }
                Object customRevenueResult;
                try {
                    // Unlike the typed reads, a missing key does not cause an exception here: get
                    // returns null, the result stays null rather than a failure, and the null
                    // check skips the setter.
                    JsonElement element = cfg.get("Custom_Revenue");
                    // toString gives the element's JSON text rather than its string content. The
                    // value "abc" reaches the setter with its quotes, an object is passed as
                    // serialized JSON, and an explicit JSON null arrives as the word null.
                    customRevenueResult = element != null ? element.toString() : null;
                } catch (Throwable e) {
                    customRevenueResult = ResultKt.createFailure(e);
                }
                // The try leaves either a String, null or a failure; both null and failure end as
                // null, so the cast holds.
                String customRevenue = (String) (customRevenueResult instanceof Result.Failure ? null : customRevenueResult);
                if (customRevenue != null) {
                    // If this setter throws, control goes to the outer catch, so Custom_Event
                    // below is not applied, while every earlier field keeps its new value.
                    AppContextHolder.setCustomRevenue(customRevenue);
                }
                Object customEventResult;
                try {
                    JsonElement element = cfg.get("Custom_Event");
                    // Same handling as Custom_Revenue: the element's JSON text, or null when the
                    // key is absent.
                    customEventResult = element != null ? element.toString() : null;
                } catch (Throwable e) {
                    customEventResult = ResultKt.createFailure(e);
                }
                String customEvent = (String) (customEventResult instanceof Result.Failure ? null : customEventResult);
                if (customEvent != null) {
                    // Nothing follows this setter, so an exception here loses only this value.
                    AppContextHolder.setCustomEvent(customEvent);
                }
            } catch (Throwable ignored) {
            }
        }
        // Unit is returned in every case, so a caller cannot tell from the result whether the
        // config was null or which keys were applied.
        return Unit.INSTANCE;
    }
}
