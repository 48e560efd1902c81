package app.sound

import androidx.annotation.RawRes
import com.renleria.puzzle.R

/**
 * The app's short sound effects, each a raw resource that [SoundPlayer] loads into its pool.
 */
enum class SoundResource(@RawRes val resId: Int) {
    Click(R.raw.sound_click),
    Placed(R.raw.sound_placed),
    JoinGroup(R.raw.sound_join_group),
    Shine(R.raw.sound_shine),
    Hint(R.raw.sound_hint),
    Wheel(R.raw.sound_wheel),
    Reward(R.raw.sound_reward),
    BG(R.raw.sound_bg),
}
