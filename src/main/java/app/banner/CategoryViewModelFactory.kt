package app.banner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renleria.puzzle.bean.CategoryBean

class CategoryViewModelFactory(
    val category: CategoryBean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; every request gets a CategoryViewModel built from category.
        return CategoryViewModel(category) as T
    }
}
