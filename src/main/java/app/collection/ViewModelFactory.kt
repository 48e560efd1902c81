/*
 * Builds a CollectionViewModel around the given collection item, whatever view model class is
 * requested.
 */
package app.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.jigsaw.mapper.CollectionItem

class ViewModelFactory(
    private val data: CollectionItem,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CollectionViewModel(data) as T
    }
}
