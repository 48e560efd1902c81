package wnke

import ads.stats.AdEventStats
import app.info.RuntimeState
import app.jigsaw.stats.GameStats
import compare.CompareType
import usage.UsageStats

// kind selects the condition type and the counter compared with the threshold
class TypedCondition(val threshold: Int, val comparison: CompareType, val kind : Int) : Condition(
		when(kind) {
			0 -> AdType2.CompletePic
			1 -> AdType2.InstallDay
			2 -> AdType2.InterAds
			3 -> AdType2.OpenPic
			4 -> AdType2.RewardAds
			5-> AdType2.TipsUsed
			else -> AdType2.CompletePic
		}
) {

  override fun isMet(): Boolean {
    // Kind 5 and any unknown kind reach the else branch.
    return when (kind) {
      0 -> {
        // Each comparison branch reads the counter once, since only one branch runs.
        when (comparison) {
          CompareType.Equal -> { GameStats.complete_count == threshold }
          CompareType.GreaterThan -> { GameStats.complete_count > threshold }
          CompareType.LessThan -> { GameStats.complete_count < threshold }
        }
      }
      1-> {
        val installDays = RuntimeState.runningInfo.dayCount
        when(comparison){
          CompareType.Equal -> installDays == threshold
          CompareType.LessThan -> installDays < threshold
          CompareType.GreaterThan -> installDays > threshold
        }
      }
      2 -> {
        when (comparison) {
          CompareType.Equal -> { AdEventStats.getInterstitialAdCount() == threshold }
          CompareType.GreaterThan -> {AdEventStats.getInterstitialAdCount() > threshold}
          CompareType.LessThan -> {AdEventStats.getInterstitialAdCount() < threshold}
        }
      }
      3-> {
        when (comparison) {
          CompareType.Equal -> { GameStats.opt_open_count == threshold }
          CompareType.GreaterThan -> { GameStats.opt_open_count> threshold }
          CompareType.LessThan -> { GameStats.opt_open_count < threshold }
        }
      }
      4 -> {
        when (comparison) {
          CompareType.Equal -> { AdEventStats.getRewardAdsCount() == threshold }
          CompareType.GreaterThan -> { AdEventStats.getRewardAdsCount() > threshold }
          CompareType.LessThan -> { AdEventStats.getRewardAdsCount() < threshold }
        }
      }
      else -> {
        when (comparison) {
          CompareType.Equal -> {
            UsageStats.getCompletePicCount() == threshold
          }
          CompareType.GreaterThan -> {
            UsageStats.getCompletePicCount() > threshold
          }
          CompareType.LessThan -> {
            UsageStats.getCompletePicCount() < threshold
          }
        }
      }
    }
  }
}
