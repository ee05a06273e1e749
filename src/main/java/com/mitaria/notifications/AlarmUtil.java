/*
 * Schedules a single wake-up broadcast to AlarmReceiver a given number of hours from now; the
 * receiver calls this again after each delivery, so every alarm arms the next one.
 */
package com.mitaria.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmUtil {
	
	public static void scheduleAlarm(Context ctx, int delayTimeInHours){
		
		if (delayTimeInHours > 0) {
			// The int hours are widened to long by multiplying with INTERVAL_HOUR, so 24 gives
			// 86,400,000 ms with no int overflow; zero or negative hours schedule nothing.
			long triggerTime = System.currentTimeMillis() + delayTimeInHours * AlarmManager.INTERVAL_HOUR;
			
			Intent alarmIntent = new Intent(ctx, AlarmReceiver.class); 
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
			// replaces the earlier pending alarm rather than adding another.
			PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			AlarmManager alarmManager = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, sender);
		}
	}
}
