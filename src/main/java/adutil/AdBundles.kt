package adutil

import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/**
 * The analytics bundle of one MAX ad: its network (net_name), DSP (dsp_name), unit (ad_uid) and
 * revenue, as the ad managers and the revenue report read them.
 */
object AdBundles {
    @JvmStatic
    fun fromAd(ad: MaxAd): Bundle = Bundle().apply {
        putString("net_name", ad.networkName)
        putString("dsp_name", ad.dspName)
        putString("ad_uid", ad.adUnitId)
        putDouble("revenue", ad.revenue)
    }

    /** The ad's bundle when there is one, plus the error's code and message. */
    @JvmStatic
    fun fromError(ad: MaxAd?, error: MaxError): Bundle = (ad?.let { fromAd(it) } ?: Bundle()).apply {
        putInt("error_code", error.code)
        putString("error_msg", error.message)
    }
}
