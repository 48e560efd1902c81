package app.data

/** A seasonal welcome animation: the Lottie asset at [lottiePath], played [repeatCount] times. */
data class WelcomeData(
    val lottiePath: String,
    val repeatCount: Int,
    val dismissWhenClick: Boolean = false,
)
