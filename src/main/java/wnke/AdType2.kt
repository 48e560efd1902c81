package wnke

/** What happened, as posted on [eventbus.AdEventBus] and counted by the revenue-rule conditions. */
enum class AdType2 { CompletePic, InstallDay, InterAds, OpenPic, RewardAds, TipsUsed, ActiveTime }
