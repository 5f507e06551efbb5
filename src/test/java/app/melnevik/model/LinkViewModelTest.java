/*
 * Exercises LinkViewModel against the application's database. Each test starts from three stored
 * links, which get ids 1 to 3 in insertion order. The tests check reads by category and by id,
 * LIKE searches within one category or over all links, and that a stored link can be replaced
 * under its id or removed. Results reach the test either as LiveData observed until a first value
 * arrives, or as the first value of a DAO flow.
 */
package app.melnevik.model;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;
import static app.melnevik.data.DataTestSupport.app;
import static app.melnevik.data.DataTestSupport.idleUntil;
import static app.melnevik.data.DataTestSupport.now;
import static app.melnevik.data.DataTestSupport.valueWhen;
import static app.melnevik.data.DataTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.ViewModelKt;

import app.melnevik.data.LinkUrl;
import app.melnevik.data.LinkUrlDaoImpl;
import app.melnevik.data.UrlCategory;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Links written and read through the view model, as the link screens and the search do. */
@RunWith(RobolectricTestRunner.class)
public class LinkViewModelTest {
    /**
     * These are the expected rows; their ids are the ones the database assigns to the three
     * inserts in setup, in that order.
     */
    private final LinkUrl kotlin = new LinkUrl(1, "Docs", "Kotlin", "https://kotlinlang.org", "coroutines guide");
    private final LinkUrl room = new LinkUrl(2, "Docs", "Room", "https://developer.android.com/room", "");
    private final LinkUrl paper = new LinkUrl(3, "News", "Paper", "https://paper.example", "daily kotlin column");
    private LinkViewModel viewModel;
    private LinkUrlDaoImpl dao;

    @Before
    public void links() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
        viewModel = new LinkViewModel(app());
        dao = viewModel.dao;
        // The first link goes in by calling the suspend insert directly in the view model's scope,
        // and the other two go through write objects; both routes finish before any test reads.
        Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.insert(
                        new LinkUrl(0, "Docs", "Kotlin", "https://kotlinlang.org", "coroutines guide"), continuation));
        idleUntil(job::isCompleted);
        write(viewModel, new ToDoListUpdateCoroutine(viewModel, new LinkUrl(0, "Docs", "Room", "https://developer.android.com/room", ""), null),
                new ToDoListUpdateCoroutine(viewModel, new LinkUrl(0, "News", "Paper", "https://paper.example", "daily kotlin column"), null));
    }

    @Test
    public void linksAreReadByCategoryAndId() {
        // Categories come once each, in name order; an unknown category yields an empty list
        // rather than no value.
        assertEquals(List.of(new UrlCategory("Docs"), new UrlCategory("News")), valueWhen(viewModel.categories, list -> true));
        assertEquals(List.of(kotlin, room), valueWhen(viewModel.getUrlsByCategory("Docs"), list -> true));
        assertEquals(List.of(), valueWhen(viewModel.getUrlsByCategory("Music"), list -> true));
        assertEquals(room, now(dao.getUrl(2)));
        // An id with no row reads as null.
        assertNull(now(dao.getUrl(9)));
    }

    @Test
    public void searchesMatchSubstringsInACategoryOrAcrossAllLinks() {
        // The caller supplies the % wildcards itself; %otli% finds only the title Kotlin within
        // Docs.
        assertEquals(List.of(kotlin), valueWhen(viewModel.search("Docs", "%otli%"), list -> true));
        assertEquals(List.of(kotlin, room), valueWhen(viewModel.search("Docs", "%https://%"), list -> true));
        assertEquals(List.of(), valueWhen(viewModel.search("News", "%room%"), list -> true));
        // Title, URL, note and category all count.
        assertEquals(List.of(kotlin, paper), valueWhen(viewModel.getSearchResultsLiveData("%kotlin%"), list -> true));
        // %ews% matches only through the category News of link 3.
        assertEquals(List.of(paper), valueWhen(viewModel.getSearchResultsLiveData("%ews%"), list -> true));
        assertEquals(List.of(room), valueWhen(viewModel.getSearchResultsLiveData("%android%"), list -> true));
    }

    @Test
    public void anUpdateKeepsTheIdAndADeleteRemovesOneLink() {
        LinkUrl moved = new LinkUrl(2, "Android", "Room guide", "https://developer.android.com/room", "persistence");
        // Storing moved under id 2 changes its category, so Docs loses that link and Android joins
        // the categories.
        write(viewModel, new ToDoListRemoveCoroutine(viewModel, moved, null));
        assertEquals(moved, now(dao.getUrl(2)));
        assertEquals(List.of(kotlin), now(dao.getUrlsByCategory("Docs")));
        assertEquals(List.of(new UrlCategory("Android"), new UrlCategory("Docs"), new UrlCategory("News")), now(dao.getCategories()));

        // An update of an id that is not stored changes nothing.
        write(viewModel, new ToDoListRemoveCoroutine(viewModel, new LinkUrl(9, "Docs", "Ghost", "https://ghost.example", ""), null));
        // %% matches every link, so this lists the whole table in id order.
        assertEquals(List.of(kotlin, moved, paper), now(dao.search("%%")));

        // Passing kotlin here removes link 1; Docs then has no links and drops out of the
        // categories, which follow the stored links.
        write(viewModel, new ToDoListInsertCoroutine(viewModel, kotlin, null));
        assertEquals(List.of(moved, paper), now(dao.search("%%")));
        assertEquals(List.of(new UrlCategory("Android"), new UrlCategory("News")), now(dao.getCategories()));
    }
}
