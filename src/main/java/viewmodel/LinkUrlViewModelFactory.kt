package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/** Makes LinkViewModel, and any other view model whose one parameter is the application. */
class LinkUrlViewModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application)
