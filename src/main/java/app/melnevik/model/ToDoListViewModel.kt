package app.melnevik.model

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.common.listener.ViewClickHandler
import app.melnevik.data.ToDoDaos
import app.melnevik.data.ToDoList
import com.google.android.material.timepicker.MaterialTimePicker
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ToDoListViewModel(toDoListDao: ToDoDaos): ViewModel() {
    @JvmField val toDoListDao = toDoListDao
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before a caller
     * assigns them.
     */
    lateinit var timePicker: MaterialTimePicker
    lateinit var alarmManager: AlarmManager
    lateinit var pendingIntent: PendingIntent
    /**
     * Built once at construction; asLiveData collects the DAO flow only while this LiveData has
     * active observers.
     */
    @JvmField val toDoListLiveData: LiveData<List<ToDoList>> = toDoListDao.readAllLists().asLiveData()
    /** The reminder being chosen: setDate and setTime change it. */
    @JvmField val calendar: Calendar = Calendar.getInstance()
    /**
     * Day, short month, year, then a 12-hour time with AM/PM, in the device's default locale.
     */
    @JvmField val dateFormat = SimpleDateFormat("d MMM yyyy h:mm a", Locale.getDefault())

    /** The lists whose name matches pattern, a LIKE pattern such as "%milk%". */
    fun getSearchResultsLiveData(pattern: String): LiveData<List<ToDoList>> =
        toDoListDao.searchLists(pattern).asLiveData()

    /** Stores the list's category, reminder time and repeat under its name. */
    suspend fun update(list: ToDoList) = ToDoListRefreshCoroutine(this, list)()

    /** Deletes the whole list, its tasks with it. */
    fun deleteAll(list: String) {
        viewModelScope.launch { ToDoListLoadCoroutine(this@ToDoListViewModel, ToDoList(list))() }
    }

    /**
     * Fire-and-forget like deleteAll: launches the write that removes this list's completed tasks.
     */
    fun deleteCompletedTasks(list: String) {
        viewModelScope.launch { ToDoListSearchCoroutine(this@ToDoListViewModel, list)() }
    }

    /**
     * Keeps the day picked in Material's date picker (selection: midnight UTC of that day) and the
     * time already chosen, and shows the day in dateText.
     */
    fun setDate(selection: Long, dateText: TextView) {
        // Reading the fields in UTC keeps the picked day; read in a UTC−5 zone, that midnight
        // would fall on the previous evening.
        val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
        // Only year, month and day change, so an hour and minute already set by setTime stay.
        calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        // A separate format from dateFormat, showing the date without time in the default zone.
        dateText.text = SimpleDateFormat("MMM d yyyy", Locale.getDefault()).format(calendar.time)
    }

    /** Keeps the hour and minute of timePicker on the minute, and shows them in timeText. */
    fun setTime(timeText: TextView) = ViewClickHandler(this, 5, timeText).onClick(timeText)

    /**
     * Requests POST_NOTIFICATIONS only on API 33 and above when it is not already granted; the
     * answer reaches the activity with request code 123.
     */
    fun requestNotificationPermission(context: Context, activity: FragmentActivity) {
        val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
        val permissionCheck = ContextCompat.checkSelfPermission(context, notificationPermission)
        if (permissionCheck != PackageManager.PERMISSION_GRANTED  && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, arrayOf(notificationPermission), 123)
        }
    }

    companion object {
        fun createNotificationChannel(activity: FragmentActivity) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                val channelId = "todolist"
                val channelName = "Remainder For ToDoList Task"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(channelId,channelName,importance)
                notificationChannel.description = "This Remain you for particular task if you set remainder on it "
                notificationChannel.enableVibration(true)
                // In milliseconds: wait 1000, vibrate 1000, wait 1000, vibrate 1000, wait 1000.
                notificationChannel.vibrationPattern = longArrayOf(1000,1000,1000,1000,1000)
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,audioAttributes)
                val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
