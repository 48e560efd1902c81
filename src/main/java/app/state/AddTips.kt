/*
 * Immutable event value holding the RewardData tips come from; equality compares that source
 * alone.
 */
package app.state

import app.data.RewardData
import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2

data class AddTips(val tipsSource: RewardData) : ccjpvt3g_2(19)
