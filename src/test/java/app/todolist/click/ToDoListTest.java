/*
 * Drives the to-do part of the app through MainActivity under Robolectric, touching views, dialogs
 * and the options menu as a user would and then checking the rows. Each test starts a fresh
 * activity and database. Helpers reach the lists tab through the navigation host's primary
 * fragment and ViewPager2's "f0" tag, and they reach the tasks screen by tapping a list row. Room
 * and LiveData deliver changes off the main thread, so checks poll with waitFor. row forces a
 * layout so that freshly bound view holders can be read.
 */
package app.todolist.click;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.wellerex.todolistandlinksaver.MainActivity;
import com.wellerex.todolistandlinksaver.R;
import com.wellerex.todolistandlinksaver.ui.todolist.ToDoTaskFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.listener.TaskAdapter;
import app.melnevik.data.ToDoTask;

/** Lists tab, tasks screen and its menu, driven through MainActivity as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class ToDoListTest {
    private MainActivity activity;
    private NavHostFragment host;
    private NavController nav;

    @Before
    public void start() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
        // setup() takes the activity to resumed, which creates the navigation host and its start
        // destination.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        // Runs what start-up posted to the main looper before any test looks up fragments or
        // views.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) {
        // Polls at most 300 times, sleeping 10 ms and then idling the main looper each round, so
        // background work gets about three seconds. The assert fails with "timed out" if the
        // condition is still false.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Measures and lays out at a fixed 1080 by 1920 so the list binds rows for its current
        // data. findViewHolderForAdapterPosition returns null for a position with no laid-out
        // holder, so only rows that fit this size can be fetched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private ToDoListFragment listsTab() {
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position, so "f0" is the first tab. This works only while current() is the main screen.
        return (ToDoListFragment) current().getChildFragmentManager().findFragmentByTag("f0");
    }

    private static AlertDialog dialog() {
        // ShadowDialog keeps the latest dialog shown, so call this right after the click that
        // opens one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void addList(String name) {
        listsTab().binding.addTodoFloatingActionButton.performClick();
        AlertDialog dialog = dialog();
        // The field must start empty, so a name typed for an earlier list is not carried into this
        // one.
        assertEquals("", ((EditText) dialog.findViewById(R.id.editText)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editText)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Adds the list, taps its row and returns the tasks screen. */
    ToDoTaskFragment openList(String name) {
        addList(name);
        RecyclerView rv = listsTab().binding.todolistRecyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Taps the last row, where a new list shows up; the first test asserts this order for two
        // lists.
        row(rv, rv.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        return (ToDoTaskFragment) current();
    }

    private static List<ToDoTask> shown(ToDoTaskFragment tasks) {
        // Copies the adapter's current list as a snapshot, so sizes and entries can be compared
        // across later updates.
        return new ArrayList<>(((TaskAdapter) tasks.binding.recyclerView.getAdapter()).getCurrentList());
    }

    private static void addTask(ToDoTaskFragment tasks, String text) {
        // The count before the add lets the wait tell when exactly one new task has arrived.
        int before = shown(tasks).size();
        tasks.binding.addButton.performClick();
        tasks.binding.inputSubTask.setText(text);
        // The keyboard's Done action on the input submits the text as a task.
        tasks.binding.inputSubTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shown(tasks).size() == before + 1);
    }

    private ToDoTaskFragment threeTasks() {
        ToDoTaskFragment tasks = openList("Home");
        addTask(tasks, "one");
        addTask(tasks, "two");
        addTask(tasks, "three");
        return tasks;
    }

    private static String texts(ToDoTaskFragment tasks) {
        StringBuilder out = new StringBuilder();
        // Writes each task's text followed by "+" if complete or "-" if not. For example, a done
        // task one and an open task two give "one+ two-", and trim drops the final space.
        for (ToDoTask t : shown(tasks)) out.append(t.tasks).append(t.isComplete ? "+" : "-").append(' ');
        return out.toString().trim();
    }

    private void menu(int id) {
        // Picks the activity's options menu item with this id, as if chosen from the toolbar menu.
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    @Test
    public void listsTabAddsNamedListsOnlyAndOpensTheirTasks() {
        addList("Home");
        // A name of only spaces must not make a list, so the count below is 2, not 3.
        addList("   ");
        addList("Work");
        RecyclerView rv = listsTab().binding.todolistRecyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("Work", ((TextView) row(rv, 1).itemView.findViewById(R.id.todolist_title)).getText().toString());
        row(rv, 1).itemView.performClick();
        idle();
        assertEquals(R.id.toDoTaskFragment, nav.getCurrentDestination().getId());
        assertEquals("Work", ((ToDoTaskFragment) current()).todoTask);
    }

    @Test
    public void tickedTaskIsStruckThroughSavedAndCounted() {
        ToDoTaskFragment tasks = threeTasks();
        // The icon beside the field saves too.
        tasks.binding.addButton.performClick();
        tasks.binding.inputSubTask.setText("four");
        tasks.binding.addOrDeleteButton.performClick();
        waitFor(() -> shown(tasks).size() == 4);
        assertEquals("one- two- three- four-", texts(tasks));

        // Ticks the second task, "two"; the first stays unticked as the contrast checked below.
        row(tasks.binding.recyclerView, 1).itemView.findViewById(R.id.checkBox).performClick();
        waitFor(() -> shown(tasks).get(1).isComplete);
        TextView text = row(tasks.binding.recyclerView, 1).itemView.findViewById(R.id.task);
        assertTrue((text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertFalse((((TextView) row(tasks.binding.recyclerView, 0).itemView.findViewById(R.id.task)).getPaintFlags()
                & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        RecyclerView rv = listsTab().binding.todolistRecyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // One ticked task of four gives this counter text. It is polled because the count arrives
        // through the database.
        waitFor(() -> "Completed 1/4 Tasks".contentEquals(
                ((TextView) row(rv, 0).itemView.findViewById(R.id.no_of_task)).getText()));
    }

    @Test
    public void editKeepsTheIdAndDeleteAsksFirst() {
        ToDoTaskFragment tasks = threeTasks();
        // The id of task one is kept to show that editing updates this row instead of adding a new
        // one.
        int id = shown(tasks).get(0).id;
        // Tapping a row loads its text into the input for editing.
        row(tasks.binding.recyclerView, 0).itemView.performClick();
        assertEquals("one", tasks.binding.inputSubTask.getText().toString());
        tasks.binding.inputSubTask.setText("uno");
        tasks.binding.inputSubTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "uno".equals(shown(tasks).get(0).tasks));
        assertEquals(id, shown(tasks).get(0).id);
        // Adding after an edit adds a new task; the "+" at the field's start leaves the edited one be.
        tasks.binding.addButton.performClick();
        tasks.binding.inputSubTask.setText("four");
        tasks.binding.addSubTask.findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        tasks.binding.inputSubTask.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shown(tasks).size() == 4);
        assertEquals("uno- two- three- four-", texts(tasks));

        row(tasks.binding.recyclerView, 0).itemView.performClick();
        // With a row selected, this button deletes rather than adds, and it asks first. The
        // negative button keeps all four tasks.
        tasks.binding.addOrDeleteButton.performClick();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        row(tasks.binding.recyclerView, 0).itemView.performClick();
        tasks.binding.addOrDeleteButton.performClick();
        assertEquals("Attention", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Confirming removes "uno", so "two" moves to the first row.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown(tasks).size() == 3);
        assertEquals("two- three- four-", texts(tasks));
        assertEquals("two", ((TextView) row(tasks.binding.recyclerView, 0).itemView.findViewById(R.id.task)).getText().toString());
    }

    @Test
    public void menuSortsMarksAndDeletes() {
        ToDoTaskFragment tasks = threeTasks();
        row(tasks.binding.recyclerView, 0).itemView.findViewById(R.id.checkBox).performClick();
        waitFor(() -> shown(tasks).get(0).isComplete);

        // Completed-first leaves the order as it was, since "one" is the only completed task and
        // is already first.
        menu(R.id.complete_task);
        waitFor(() -> "one+ two- three-".equals(texts(tasks)));
        // Incomplete-first moves the completed "one" to the end. Only its place is checked, not
        // the order of the other two.
        menu(R.id.in_complete_task);
        waitFor(() -> texts(tasks).endsWith("one+"));
        menu(R.id.sort_default);
        waitFor(() -> "one+ two- three-".equals(texts(tasks)));

        // Marking makes every task complete and unmarking makes every task incomplete, with the
        // order kept.
        menu(R.id.mark_tasks);
        waitFor(() -> "one+ two+ three+".equals(texts(tasks)));
        menu(R.id.un_mark_tasks);
        waitFor(() -> "one- two- three-".equals(texts(tasks)));

        row(tasks.binding.recyclerView, 0).itemView.findViewById(R.id.checkBox).performClick();
        waitFor(() -> shown(tasks).get(0).isComplete);
        menu(R.id.delete_tasks);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        menu(R.id.delete_tasks);
        // After the cancelled try, confirming removes only the ticked "one".
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "two- three-".equals(texts(tasks)));
        assertEquals("two", ((TextView) row(tasks.binding.recyclerView, 0).itemView.findViewById(R.id.task)).getText().toString());

        menu(R.id.remainder);
        assertEquals(R.id.remainderFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        idle();
        // Read again from the navigation host after the return, rather than reusing tasks.
        ToDoTaskFragment again = (ToDoTaskFragment) current();
        waitFor(() -> shown(again).size() == 2);

        // Home, the first of two lists, is the one deleted.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // A second list lets the deletion below show that only Home goes.
        addList("Work");
        RecyclerView lists = listsTab().binding.todolistRecyclerview;
        waitFor(() -> lists.getAdapter().getItemCount() == 2);
        row(lists, 0).itemView.performClick();
        idle();
        ToDoTaskFragment home = (ToDoTaskFragment) current();
        assertEquals("Home", home.todoTask);
        waitFor(() -> shown(home).size() == 2);
        menu(R.id.delete);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(R.id.toDoTaskFragment, nav.getCurrentDestination().getId());
        menu(R.id.delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the whole-list delete returns to the main screen with only Work left.
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        RecyclerView rv = listsTab().binding.todolistRecyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Work", ((TextView) row(rv, 0).itemView.findViewById(R.id.todolist_title)).getText().toString());
    }
}
