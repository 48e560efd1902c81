package app.pager

/** Scroll one page forward (a fling past half a page, or the banner's auto-advance). */
object ScrollForward : ScrollTarget()

/** Scroll one page back. */
object ScrollBackward : ScrollTarget()

/** Settle on the current page. */
object ScrollIdle : ScrollTarget()
