/*
 * Puts a RewardData into a DialogResult labelled "RewardLayer(data=…)" when printed.
 */
package app.dialogs

import app.data.RewardData

data class RewardLayerEvent(
    val data: RewardData,
) : DialogResult() {
    override fun toString(): String = "RewardLayer(data=$data)"
}
