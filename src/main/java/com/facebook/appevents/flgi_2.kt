package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

/**
 * The app's Facebook app-events logger for one context; [tdp0] does the logging.
 */
class flgi_2(context: Context) {

    @JvmField
    val tdp0 = Impl(AppEventsLogger.newLogger(context))

    class Impl(private val logger: AppEventsLogger) {

        /** Logs event [name] with [params]. */
        fun tupbc(params: Bundle?, name: String) {
            logger.logEvent(name, params)
        }

        /** Logs event [name] with a value to sum. */
        fun idq2(name: String, valueToSum: Double, params: Bundle?) {
            logger.logEvent(name, valueToSum, params)
        }

        /** Logs a purchase of [amount] in [currency]. */
        fun dt22njyh(amount: BigDecimal, currency: Currency, params: Bundle?, implicitlyLogged: Boolean) {
            logger.logPurchase(amount, currency, params)
        }
    }
}
