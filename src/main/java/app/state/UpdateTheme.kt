/*
 * Carries the GridStateHolder for the theme update; equality and copy work on that holder alone.
 */
package app.state

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2
import torlerix.GridStateHolder

data class UpdateTheme(val theme: GridStateHolder) : ccjpvt3g_2(19)
