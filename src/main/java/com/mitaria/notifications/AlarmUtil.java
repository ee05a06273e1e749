package com.mitaria.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmUtil {
	
	public static void scheduleAlarm(Context ctx, int delayTimeInHours){
		
		if (delayTimeInHours > 0) {
			long triggerTime = System.currentTimeMillis() + delayTimeInHours * 3600000L;
			
			Intent alarmIntent = new Intent(ctx, com.mitaria.notifications.AlarmReceiver.class); 
			PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			AlarmManager alarmManager = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, sender);
		}
	}
}
