package app.dialogs

/** Sent for RateUsDialog: CoinScreen raises the rating prompt's flags. */
object RateUsDialogEvent : DialogResult() {
    override fun toString(): String = "RateUsDialog"
}
