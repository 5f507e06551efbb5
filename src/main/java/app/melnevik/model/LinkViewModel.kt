package app.melnevik.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.melnevik.data.LinkUrl
import app.melnevik.data.UrlCategory
import com.wellerex.todolistandlinksaver.MelneVikAndDoToListApplication

/**
 * The saved links. It takes only the application, so any activity's default factory makes it
 * (the share activity's add-link screen has no other).
 */
class LinkViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The form an activity's default factory prefers: it passes the activity's own application,
     * where its (Application) path passes the first application the process saw.
     */
    constructor(application: Application, @Suppress("UNUSED_PARAMETER") state: SavedStateHandle) : this(application)

    @JvmField val dao = (application as MelneVikAndDoToListApplication).getDatabase().getLinkUrlDao()
    /** Each stored category once, alphabetically. */
    @JvmField val categories: LiveData<List<UrlCategory>> = dao.getCategories().asLiveData()
    /** Set when the main screen's search results are shown. */
    var isListReady = false

    /** Adds the link; id 0 takes the next free id. */
    suspend fun insert(linkUrl: LinkUrl) = ToDoListUpdateCoroutine(this, linkUrl)()

    fun getUrlsByCategory(category: String): LiveData<List<LinkUrl>> =
        dao.getUrlsByCategory(category).asLiveData()

    /** The links of category whose title, URL or note match pattern, a LIKE pattern ("%kot%"). */
    fun search(category: String, pattern: String): LiveData<List<LinkUrl>> =
        dao.searchInCategory(category, pattern).asLiveData()

    /** The links whose title, URL, note or category match pattern, a LIKE pattern. */
    fun getSearchResultsLiveData(pattern: String): LiveData<List<LinkUrl>> =
        dao.search(pattern).asLiveData()
}
