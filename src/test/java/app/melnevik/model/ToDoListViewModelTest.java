package app.melnevik.model;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;
import static app.melnevik.data.DataTestSupport.app;
import static app.melnevik.data.DataTestSupport.idleUntil;
import static app.melnevik.data.DataTestSupport.now;
import static app.melnevik.data.DataTestSupport.valueWhen;
import static app.melnevik.data.DataTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.melnevik.data.RemainderInfo;
import app.melnevik.data.RoomQueryTask;
import app.melnevik.data.ToDoDaos;
import app.melnevik.data.ToDoList;
import app.melnevik.data.ToDoTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lists and tasks written and read through the view model, as the to-do screens do. */
@RunWith(RobolectricTestRunner.class)
public class ToDoListViewModelTest {
    private ToDoListViewModel viewModel;
    private ToDoDaos dao;

    @Before
    public void lists() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
        viewModel = new ToDoListViewModel(app().getDatabase().getToDoListDao());
        // Tests read tasks straight from this DAO's flows, so their checks do not depend on the
        // view model's LiveData.
        dao = viewModel.toDoListDao;
        write(viewModel, new ToDoListCountCoroutine(viewModel, new ToDoList("Home"), null),
                new ToDoListCountCoroutine(viewModel, new ToDoList("Homework"), null),
                new ToDoListCountCoroutine(viewModel, new ToDoList("Work"), null),
                new ToDoListFetchCoroutine(viewModel, new ToDoTask(0, "milk", "Home", false), null),
                new ToDoListFetchCoroutine(viewModel, new ToDoTask(0, "bread", "Home", true), null),
                new ToDoListFetchCoroutine(viewModel, new ToDoTask(0, "eggs", "Home", false), null),
                new ToDoListFetchCoroutine(viewModel, new ToDoTask(0, "report", "Work", true), null),
                new ToDoListFetchCoroutine(viewModel, new ToDoTask(0, "mail", "Work", false), null));
    }

    /**
     * The current tasks of the named list, read once.
     */
    private List<ToDoTask> tasks(String list) {
        return now(dao.readTaskList(list));
    }

    private static ToDoTask task(int id, String text, String list, boolean complete) {
        return new ToDoTask(id, text, list, complete);
    }

    /**
     * Work's two tasks as setup stores them, with ids 4 and 5; several tests compare against this
     * to show Work was untouched.
     */
    private final List<ToDoTask> work = List.of(task(4, "report", "Work", true), task(5, "mail", "Work", false));

    @Test
    public void listsAreAddedOnceSearchedBySubstringAndDeletedWithTheirTasks() {
        // Adding a list under a name already stored leaves the count at three, so the wait below
        // for three lists holds.
        write(viewModel, new ToDoListCountCoroutine(viewModel, new ToDoList("Home", "other", 5L, 7), null));
        List<ToDoList> all = valueWhen(viewModel.toDoListLiveData, lists -> lists.size() == 3);
        assertEquals(List.of(new ToDoList("Home"), new ToDoList("Homework"), new ToDoList("Work")), all);
        // %ome% matches Home and Homework but not Work.
        assertEquals(List.of(new ToDoList("Home"), new ToDoList("Homework")),
                valueWhen(viewModel.getSearchResultsLiveData("%ome%"), lists -> true));
        assertEquals(List.of(), valueWhen(viewModel.getSearchResultsLiveData("%garden%"), lists -> true));

        // Removing Home takes its three tasks with it, while Work keeps both of its tasks.
        viewModel.deleteAll("Home");
        valueWhen(viewModel.toDoListLiveData, lists -> lists.size() == 2);
        assertEquals(List.of(), tasks("Home"));
        assertEquals(work, tasks("Work"));

        // This write removes list Work together with its tasks, leaving only Homework.
        write(viewModel, new ToDoListLoadCoroutine(viewModel, new ToDoList("Work"), null));
        assertEquals(List.of(new ToDoList("Homework")), now(dao.readAllLists()));
        assertEquals(List.of(), tasks("Work"));
    }

    @Test
    public void aListsReminderTimeAndRepeatAreStored() {
        // The reminder screen's query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select date_time, repeat From ToDoList Where list = ?", 1);
        query.bindString(1, "Work");
        List<Object> reminders = new ArrayList<>();
        FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow(dao.database, false, new String[]{"ToDoList"},
                new RoomQueryTask(dao, query, 6))).observeForever(reminders::add);
        idleUntil(() -> !reminders.isEmpty());
        // A list stored with only its name reads as RemainderInfo(0, 0L).
        assertEquals(List.of(new RemainderInfo(0, 0L)), reminders);

        Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.update(
                        new ToDoList("Work", "default", 1_700_000_000_000L, 7), continuation));
        // Waiting for a second emission, and not just for the job, shows the update reached the
        // observer through the table change.
        idleUntil(() -> job.isCompleted() && reminders.size() == 2);
        // The list's time 1_700_000_000_000 and its 7 come back as RemainderInfo(7,
        // 1_700_000_000_000L).
        assertEquals(new RemainderInfo(7, 1_700_000_000_000L), reminders.get(1));
        assertEquals(List.of(new ToDoList("Home"), new ToDoList("Homework"), new ToDoList("Work", "default", 1_700_000_000_000L, 7)),
                now(dao.readAllLists()));

        write(viewModel, new ToDoListRefreshCoroutine(viewModel, new ToDoList("Work"), null));
        idleUntil(() -> reminders.size() == 3);
        assertEquals(new RemainderInfo(0, 0L), reminders.get(2));
        // An update of a list that is not stored adds nothing.
        write(viewModel, new ToDoListRefreshCoroutine(viewModel, new ToDoList("Garden", "default", 9L, 1), null));
        assertEquals(3, now(dao.readAllLists()).size());
    }

    @Test
    public void aPickedDateKeepsTheChosenTime() {
        // The view model's own calendar is set to 15:30 first, so the check below shows setDate
        // replaces only the year, month and day.
        Calendar calendar = viewModel.calendar;
        calendar.set(2020, Calendar.JANUARY, 1, 15, 30);
        TextView dateText = new TextView(app());
        // Material's date picker gives midnight UTC of the day: 5 March 2024.
        viewModel.setDate(1_709_596_800_000L, dateText);
        // The picked day is written to the TextView as well as into the calendar.
        assertEquals("Mar 5 2024", dateText.getText().toString());
        assertEquals(List.of(2024, Calendar.MARCH, 5, 15, 30), List.of(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
    }

    @Test
    public void aTaskIsTickedEditedAndDeletedByItsIdAlone() {
        // Task 1 is stored again as complete and task 3 with new text; their ids stay, and bread
        // is untouched.
        write(viewModel, new ToDoListDeleteAllCoroutine(viewModel, task(1, "milk", "Home", true), null),
                new ToDoListDeleteAllCoroutine(viewModel, task(3, "six eggs", "Home", false), null));
        assertEquals(List.of(task(1, "milk", "Home", true), task(2, "bread", "Home", true), task(3, "six eggs", "Home", false)),
                tasks("Home"));

        // Writing task 2 through this call removes it from Home; Work still holds both of its
        // tasks.
        write(viewModel, new ToDoListSaveCoroutine(viewModel, task(2, "bread", "Home", true), null));
        assertEquals(List.of(task(1, "milk", "Home", true), task(3, "six eggs", "Home", false)), tasks("Home"));
        assertEquals(work, tasks("Work"));
    }

    @Test
    public void markAllUnmarkAllAndDeleteCompletedTouchOnlyThatList() {
        // Marks every task of Home complete, while Work keeps mail incomplete.
        write(viewModel, new ToDoListFindCoroutine(viewModel, "Home", null));
        assertTrue(tasks("Home").stream().allMatch(task -> task.isComplete));
        assertEquals(work, tasks("Work"));

        // Clears the complete flag on all of Home's tasks.
        write(viewModel, new ToDoListQueryCoroutine(viewModel, "Home", null));
        assertTrue(tasks("Home").stream().noneMatch(task -> task.isComplete));
        assertEquals(work, tasks("Work"));

        // Bread is marked complete again, then Home's completed tasks are deleted, so bread goes
        // while milk and eggs (ids 1 and 3) stay.
        write(viewModel, new ToDoListDeleteAllCoroutine(viewModel, task(2, "bread", "Home", true), null),
                new ToDoListSearchCoroutine(viewModel, "Home", null));
        assertEquals(List.of(task(1, "milk", "Home", false), task(3, "eggs", "Home", false)), tasks("Home"));
        assertEquals(work, tasks("Work"));

        // Deletes report, the one completed Work task, and leaves mail; the poll waits until Work
        // holds a single task.
        viewModel.deleteCompletedTasks("Work");
        idleUntil(() -> tasks("Work").size() == 1);
        assertEquals(List.of(task(5, "mail", "Work", false)), tasks("Work"));
        // Nothing completed is left in Home: deleting the completed tasks again changes nothing.
        write(viewModel, new ToDoListSearchCoroutine(viewModel, "Home", null));
        assertEquals(2, tasks("Home").size());
    }
}
