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
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.compat.PermissionCompat
import app.coroutines.FlowConversions
import app.db.SqlQuery
import app.melnevik.data.ToDoDaos
import app.melnevik.data.ToDoListReadTask
import app.util.CoroutineUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The lateinit alarm and picker fields must be assigned before any access, or it throws.
 */
class ToDoListViewModel(toDoListDao: ToDoDaos): ViewModel() {
    val toDoListDao = toDoListDao
    lateinit var timePicker: com.google.android.material.timepicker.j_2
    lateinit var alarmManager: AlarmManager
    lateinit var alarmIntent: PendingIntent
    val toDoListLiveData = FlowConversions.toLiveData(
        CoroutineUtils.createQueryFlow(
            toDoListDao.database,
            arrayOf("ToDoList"),
            ToDoListReadTask(toDoListDao, SqlQuery.create("Select * From ToDoList", 0), 0)
        )
    )
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Month names follow the default locale; "h" and "a" give a 12-hour clock with AM/PM.
     */
    val dateFormat = SimpleDateFormat("d MMM yyyy h:mm a", Locale.getDefault())

    companion object {
        fun createNotificationChannel2(activity: FragmentActivity) {
            // Notification channels exist only from API 26; on older versions nothing is created.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                val channel_id = "todolist"
                val channelName = "Remainder For ToDoList Task"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(channel_id,channelName,importance)
                notificationChannel.description = "This Remain you for particular task if you set remainder on it "
                notificationChannel.enableVibration(true)
                // Entries alternate off and on in milliseconds: wait 1000, vibrate 1000, wait
                // 1000, and so on.
                notificationChannel.vibrationPattern = longArrayOf(1000,1000,1000,1000,1000)
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,audioAttributes)
                val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        fun requestNotificationPermission( context: Context, activity: FragmentActivity) {
            val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
            val permissionCheck = PermissionCompat.checkPermission(context, notificationPermission)
            // POST_NOTIFICATIONS is a runtime permission only from API 33; request code 123
            // returns in the permission result callback.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED  && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionCompat.requestPermissions( activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS),123)
            }
        }
    }
}
