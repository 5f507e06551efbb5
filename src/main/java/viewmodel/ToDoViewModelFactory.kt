package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.melnevik.model.ToDoListViewModel
import com.wellerex.todolistandlinksaver.MelneVikAndDoToListApplication

/**
 * Makes ToDoListViewModel over the application's database, and hands other view models to the
 * application factory (LinkViewModel). owner is the fragment that asks; the view model is made
 * for the store its lazy names, so owner is not needed to make it.
 */
class ToDoViewModelFactory(
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    private val application: Application,
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ToDoListViewModel::class.java)) {
            val dao = (application as MelneVikAndDoToListApplication).getDatabase().getToDoListDao()
            modelClass.cast(ToDoListViewModel(dao))!!
        } else {
            super.create(modelClass)
        }
}
