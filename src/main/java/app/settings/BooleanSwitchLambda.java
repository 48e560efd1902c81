/*
 * Turns a Boolean from a settings switch into an intent for SettingsViewModel, choosing sound or
 * vibration by the id given at construction.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSwitchLambda implements Function1<Boolean, Unit> {
    /**
     * 0 selects the sound switch; any other value selects vibration.
     */
    public final int $r8$classId;
    public final SettingsViewModel f$0;

    public BooleanSwitchLambda(SettingsViewModel settingsViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean obj) {
        // Each branch unboxes obj, so a null argument throws NullPointerException before any
        // intent is sent. Example: id 1 with true sends VibrationSwitch(selected=true).
        switch (this.$r8$classId) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.f$0.handleIntent(new SoundSwitch(booleanValue));
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                this.f$0.handleIntent(new VibrationSwitch(booleanValue2));
                return Unit.INSTANCE;
        }
    }
}
