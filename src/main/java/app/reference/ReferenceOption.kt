package app.reference

import option.BaseOption

/**
 * Pairs the BaseOption enable flag with a reference string.
 */
class ReferenceOption(enable: Boolean, @JvmField val reference: String) : BaseOption(enable)
