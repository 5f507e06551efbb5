/*
 * Handles the reminder screen's buttons by action code: 0 schedules an alarm and stores it, 1
 * cancels it, 2 opens a date picker and any other value opens a time picker. The pickers feed the
 * view model's calendar through setDate and setTime, and scheduling reads that calendar's time.
 * Scheduling and cancelling both build a broadcast PendingIntent to AlarmReceiver from the task
 * name in the navigation arguments. Both use the name's hash as the request code, so a cancel
 * targets the alarm set for the same task. Both branches end by reloading the reminder history.
 */
package app.todolist.click

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.wellerex.todolistandlinksaver.receiver.AlarmReceiver
import com.wellerex.todolistandlinksaver.ui.todolist.RemainderFragment
import app.melnevik.data.ToDoList
import kotlinx.coroutines.launch
import java.util.Calendar

class RemainderClickListener(private val fragment: RemainderFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.action) {
            0 -> {
                val listItemName = (this.fragment.navArgs.value as RemainderFragmentArgs).task
                val viewModel = this.fragment.getViewModel()
                // The stored record carries the task name, the fixed value "default", the chosen
                // alarm time in milliseconds and the repeat interval.
                val newList = ToDoList(
                    listItemName,
                    "default",
                    viewModel.calendar.timeInMillis,
                    this.fragment.repeatInterval
                )
                // The update is launched asynchronously; alarm scheduling below proceeds without
                // waiting for it.
                viewModel.viewModelScope.launch { viewModel.update(newList) }
                val context = this.fragment.requireContext()
                val message = (this.fragment.navArgs.value as RemainderFragmentArgs).task
                val repeatInterval = this.fragment.repeatInterval
                // alarmManager and pendingIntent are kept on the view model and overwritten on
                // every click.
                viewModel.alarmManager = context
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent =
                    Intent(context, AlarmReceiver::class.java).apply {
                        putExtra("message", message)
                    }
                // The request code is the name's hash. The same name always yields the same code,
                // which the cancel branch relies on, and names with the same letters in another
                // order, such as "ab" and "ba", get codes of their own.
                val requestCode = message.hashCode()
                // The id extra repeats the request code so the receiver gets the same number.
                intent.putExtra("id", requestCode)
                // PendingIntent matching ignores extras, so the cancel branch finds this alarm
                // through the same receiver class and request code.
                viewModel.pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                // The repeat interval is given in days
                val alarmIntervalTime = when (repeatInterval) {
                    // Days are converted to milliseconds, e.g. 7 gives 7 × 86,400,000 =
                    // 604,800,000 ms; values outside the listed set give 0.
                    1, 2, 7, 30, 90 -> repeatInterval * 1_000L * 60 * 60 * 24
                    else -> 0L
                }
                // The branch tests repeatInterval itself: any nonzero value takes the repeating
                // path, and 0 schedules one alarm.
                if (repeatInterval != 0) {
                    viewModel.alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        viewModel.calendar.timeInMillis,
                        alarmIntervalTime,
                        viewModel.pendingIntent
                    )
                } else {
                    // A one-time alarm that fires at the calendar's time and wakes the device.
                    viewModel.alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        viewModel.calendar.timeInMillis,
                        viewModel.pendingIntent
                    )
                }
                // The toast shows the scheduled time formatted by the view model's dateFormat.
                Toast.makeText(
                    context,
                    "Alarm set success ${viewModel.dateFormat.format(viewModel.calendar.timeInMillis)}",
                    Toast.LENGTH_SHORT
                ).show()
                this.fragment.loadReminderHistory()
            }
            1 -> {
                val viewModel = this.fragment.getViewModel()
                val context = this.fragment.requireContext()
                val message = (this.fragment.navArgs.value as RemainderFragmentArgs).task
                viewModel.alarmManager = context
                    .getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent =
                    Intent(context, AlarmReceiver::class.java).apply {
                        putExtra("message", message)
                    }
                val requestCode = message.hashCode()
                intent.putExtra("id", requestCode)
                viewModel.pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                // This PendingIntent matches the one built when scheduling the same task name, so
                // this removes that alarm.
                viewModel.alarmManager.cancel(viewModel.pendingIntent)
                val listItemName = (this.fragment.navArgs.value as RemainderFragmentArgs).task
                // Storing time 0 and interval 0 for the task overwrites its saved reminder values.
                val removeReminderList = ToDoList(listItemName, "default", 0L, 0)
                viewModel.viewModelScope.launch { viewModel.update(removeReminderList) }
                this.fragment.loadReminderHistory()
            }
            2 -> {
                val viewModel = this.fragment.getViewModel()
                val context = this.fragment.requireContext()
                val activity = this.fragment.requireActivity()
                // Notification permission is requested on every picker open, before the picker is
                // shown.
                viewModel.requestNotificationPermission(context, activity)
                val dateText = this.fragment.binding!!.date as TextView
                val datePicker = MaterialDatePicker.Builder.datePicker().build()
                datePicker.show(this.fragment.childFragmentManager, "Date_Picker")
                // The selection reaches setDate only when the user confirms; dismissing the picker
                // leaves the date unchanged.
                datePicker.addOnPositiveButtonClickListener { selection ->
                    viewModel.setDate(selection, dateText)
                }
            }
            else -> {
                val viewModel = this.fragment.getViewModel()
                val context = this.fragment.requireContext()
                val activity = this.fragment.requireActivity()
                viewModel.requestNotificationPermission(context, activity)
                val timeText = this.fragment.binding!!.time
                // The picker opens at the hour and minute currently held in the view model's
                // calendar.
                viewModel.timePicker = MaterialTimePicker.Builder()
                    .setHour(viewModel.calendar.get(Calendar.HOUR_OF_DAY))
                    .setMinute(viewModel.calendar.get(Calendar.MINUTE))
                    .setTitleText("Select Remainder time")
                    .build()
                viewModel.timePicker.show(this.fragment.childFragmentManager, "android")
                viewModel.timePicker.addOnPositiveButtonClickListener {
                    // setTime gets only the text view; the picker itself is reachable through
                    // viewModel.timePicker.
                    viewModel.setTime(timeText)
                }
            }
        }
    }
}
