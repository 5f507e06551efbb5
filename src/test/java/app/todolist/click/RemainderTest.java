/*
 * Drives a list's reminder screen through MainActivity under Robolectric. Setup creates list Home
 * from the lists page, opens its tasks and then the reminder screen from the options menu. The
 * helpers pick a time on the Material time picker and a repeat option on the spinner, then press
 * set and check that exactly one RTC_WAKEUP alarm is due at the chosen hour and minute. The tests
 * cover the weekly interval and history text, cancelling a one-shot reminder, the date after the
 * view is rebuilt, and the notification a fired alarm posts.
 */
package app.todolist.click;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;
import static app.todolist.click.ToDoListTest.idle;
import static app.todolist.click.ToDoListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.wellerex.todolistandlinksaver.MainActivity;
import com.wellerex.todolistandlinksaver.R;
import com.wellerex.todolistandlinksaver.ui.todolist.RemainderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Reminder screen of a list: set, cancel, history, and the alarm's notification. */
@RunWith(RobolectricTestRunner.class)
public class RemainderTest {
    private MainActivity activity;
    private NavHostFragment host;
    private RemainderFragment reminder;
    private ShadowAlarmManager alarms;

    /**
     * The screen now shown is the nav host's primary navigation fragment, which changes after each
     * navigation.
     */
    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Creates list "Home", opens its tasks and then its reminder screen from the menu. */
    @Before
    public void openReminder() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        idle();
        open("Home", 0);
        // Scheduled alarms are read from this shadow of the system AlarmManager, which can also
        // fire them.
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    /** Adds the list, which comes to the given row, and opens its reminder screen. */
    private void open(String list, int row) {
        // The lists page is the child fragment tagged f0 of the screen currently shown.
        ToDoListFragment lists = (ToDoListFragment) current().getChildFragmentManager().findFragmentByTag("f0");
        lists.binding.addTodoFloatingActionButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(list);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = lists.binding.todolistRecyclerview;
        // The add goes through the database, so the row count is polled; row is the position the
        // new list takes, so the count reaches row + 1 once it shows.
        waitFor(() -> rv.getAdapter().getItemCount() == row + 1);
        ToDoListTest.row(rv, row).itemView.performClick();
        idle();
        // The reminder screen is opened from the options menu while the list's tasks are shown.
        shadowOf(activity).clickMenuItem(R.id.remainder);
        idle();
        reminder = (RemainderFragment) current();
    }

    private void chooseTime(int hour, int minute) {
        reminder.binding.timeLayout.performClick();
        idle();
        MaterialTimePicker picker = (MaterialTimePicker) reminder.getChildFragmentManager().findFragmentByTag("android");
        picker.setHour(hour);
        picker.setMinute(minute);
        // The AM or PM button is clicked to match the hour: 21 selects PM, while 7 and 8 select
        // AM.
        picker.requireView().findViewById(hour < 12 ? com.google.android.material.R.id.material_clock_period_am_button
                : com.google.android.material.R.id.material_clock_period_pm_button).performClick();
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
    }

    private void chooseRepeat(int position) {
        // A Spinner tells its listener about a new selection only once it is laid out, so the root
        // is measured and laid out at a fixed 1080 by 1920 before idling.
        reminder.binding.repeatIntervalOption.setSelection(position);
        View root = reminder.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    private ShadowAlarmManager.ScheduledAlarm setAt(int hour, int minute, int repeat) {
        chooseTime(hour, minute);
        chooseRepeat(repeat);
        reminder.binding.setRemainder.performClick();
        idle();
        // Exactly one alarm exists after a set on a screen that had none.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        return alarm;
    }

    @Test
    public void weeklyReminderRepeatsEveryWeekAndShowsInHistory() {
        // Before anything is chosen, the date shows today in MMM d yyyy form and the history panel
        // is hidden.
        assertEquals(new SimpleDateFormat("MMM d yyyy", Locale.getDefault()).format(new Date()),
                reminder.binding.date.getText().toString());
        assertEquals(View.GONE, reminder.binding.reaminderHistory.getVisibility());
        chooseTime(21, 30);
        assertEquals("9:30 PM", reminder.binding.time.getText().toString());

        ShadowAlarmManager.ScheduledAlarm alarm = setAt(21, 30, 3);
        // Option 3 is Weekly: the interval is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms.
        assertEquals(7L * 24 * 60 * 60 * 1000, alarm.interval);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm set success"));
        // The history appears only after the stored reminder is read back, so it is polled.
        waitFor(() -> reminder.binding.reaminderHistory.getVisibility() == View.VISIBLE);
        assertEquals("Repeat: Weekly", reminder.binding.storeRepeat.getText().toString());
        assertTrue(reminder.binding.storeDateTime.getText().toString().endsWith("9:30 PM"));
    }

    @Test
    public void oneShotReminderIsCancelledWithItsHistory() {
        ShadowAlarmManager.ScheduledAlarm alarm = setAt(7, 5, 0);
        // Option 0, None, schedules a single alarm with no repeat interval.
        assertEquals(0L, alarm.interval);
        waitFor(() -> reminder.binding.reaminderHistory.getVisibility() == View.VISIBLE);
        assertEquals("Repeat: None", reminder.binding.storeRepeat.getText().toString());

        // Cancel removes both the alarm and the stored reminder, so the history hides again.
        reminder.binding.cancelRemainder.performClick();
        idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        waitFor(() -> reminder.binding.reaminderHistory.getVisibility() == View.GONE);

        // Back from the FAQ, the screen's new view shows the date as a date again.
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.faqFragment, 0);
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(new SimpleDateFormat("MMM d yyyy", Locale.getDefault()).format(reminder.getViewModel().calendar.getTime()),
                reminder.binding.date.getText().toString());
    }

    @Test
    public void firedAlarmPostsTheListNotificationOnTheTodolistChannel() {
        ShadowAlarmManager.ScheduledAlarm alarm = setAt(8, 0, 1);
        // A list named with the same letters in another order gets an alarm of its own.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        open("emoH", 1);
        // The second list's reminder is set with the screen's defaults; a second alarm beside the
        // first shows that each list keeps its own alarm.
        reminder.binding.setRemainder.performClick();
        idle();
        assertEquals(2, alarms.getScheduledAlarms().size());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("todolist"));
        // Firing Home's alarm posts exactly one notification, titled To Do List, naming Home with
        // a trailing space, and opening MainActivity when tapped.
        alarms.fireAlarm(alarm);
        idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("todolist", notification.getChannelId());
        assertEquals("To Do List", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Todo : Home ", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
