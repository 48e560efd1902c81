package app.http

import android.os.Bundle

/**
 * Base of the share builders: [values] collects the parameters of what is being built. The two
 * numbers are the ones the subclass passes on ([flags], [kind]); they are kept as given.
 */
open class ParamsBuilder(@JvmField val flags: Byte, @JvmField val kind: Int) {
    @JvmField
    val values: Any = Bundle()
}
