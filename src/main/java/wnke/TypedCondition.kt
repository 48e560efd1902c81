/*
 * Checks one counter against a fixed threshold: kind picks both the AdType2 tag passed to
 * Condition and the counter isMet reads, and comparison picks equal, greater or less. Each call
 * reads the counter afresh, so the result reflects its value at that moment and nothing is cached.
 */
package wnke

import ads.stats.AdEventStats
import app.info.RuntimeState
import app.jigsaw.stats.GameStats
import app.compare.CompareType
import app.usage.UsageStats

// kind selects the condition type and the counter compared with the threshold
class TypedCondition(val threshold: Int, val comparison: CompareType, val kind : Int) : Condition(
		when(kind) {
			0 -> AdType2.CompletePic
			1 -> AdType2.InstallDay
			2 -> AdType2.InterAds
			3 -> AdType2.OpenPic
			4 -> AdType2.RewardAds
			/**
			 * Any kind other than 0 to 5 gets the CompletePic tag.
			 */
			5-> AdType2.TipsUsed
			else -> AdType2.CompletePic
		}
) {

  override fun isMet(): Boolean {
    return when (kind) {
      0 -> {
        when (comparison) {
          // With threshold 3 and 3 finished pictures, EQ gives true while GT and LT give false.
          CompareType.EQ -> { GameStats.getFinishedPicCount() == threshold }
          CompareType.GT -> { GameStats.getFinishedPicCount() > threshold }
          CompareType.LT -> { GameStats.getFinishedPicCount() < threshold }
        }
      }
      1-> {
        // The day count is read once into a local before the comparison is chosen.
        val installDays = RuntimeState.getRunningInfo().daysSinceInstall()
        when(comparison){
          CompareType.EQ -> installDays == threshold
          CompareType.LT -> installDays < threshold
          CompareType.GT -> installDays > threshold
        }
      }
      2 -> {
        when (comparison) {
          CompareType.EQ -> { AdEventStats.getInterstitialAdCount() == threshold }
          CompareType.GT -> {AdEventStats.getInterstitialAdCount() > threshold}
          CompareType.LT -> {AdEventStats.getInterstitialAdCount() < threshold}
        }
      }
      3-> {
        when (comparison) {
          CompareType.EQ -> { GameStats.getPicOpenedCount() == threshold }
          CompareType.GT -> { GameStats.getPicOpenedCount()> threshold }
          CompareType.LT -> { GameStats.getPicOpenedCount() < threshold }
        }
      }
      4 -> {
        when (comparison) {
          CompareType.EQ -> { AdEventStats.getRewardAdsCount() == threshold }
          CompareType.GT -> { AdEventStats.getRewardAdsCount() > threshold }
          CompareType.LT -> { AdEventStats.getRewardAdsCount() < threshold }
        }
      }
      else -> {
        // Kind 5 and any other kind not matched above compare UsageStats.count() with the
        // threshold.
        when (comparison) {
          CompareType.EQ -> {
            UsageStats.count() == threshold
          }
          CompareType.GT -> {
            UsageStats.count() > threshold
          }
          CompareType.LT -> {
            UsageStats.count() < threshold
          }
        }
      }
    }
  }
}
