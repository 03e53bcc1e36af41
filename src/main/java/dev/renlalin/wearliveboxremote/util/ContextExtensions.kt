package dev.renlalin.wearliveboxremote.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import dev.renlalin.wearliveboxremote.util.StringComparators.compareVersions
import dev.renlalin.wearliveboxremote.widget.SubscriberStatusAlarmReceiver

fun Context.setupSubscriberStatusAlarm() {
    compareVersions("Extensions", "Context.setupSubscriberStatusAlarm()")

    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val i = Intent(this, SubscriberStatusAlarmReceiver::class.java)
    i.action = SubscriberStatusAlarmReceiver::class.java.name
    // Same request code and intent each time, so calling this again replaces the existing alarm
    // instead of adding one. Android 12 and later require the mutability flag.
    val alarmIntent = PendingIntent.getBroadcast(this, 0, i, PendingIntent.FLAG_IMMUTABLE)
    // First run after 5 seconds, then every 12 hours
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, 43200000L, alarmIntent)
}
