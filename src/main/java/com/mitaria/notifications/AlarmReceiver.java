package com.mitaria.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitaria.db.DBAdapter;
import com.mitaria.utils.Util;

/**
 * Alarm receiver: shows the next fact as a notification and schedules the next alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
				
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);				
		int pos = prefs.getInt("PREF_CARD_POS", 0);
		
		// last card id to loop back
		pos = (pos + 1) % 583;
		// Maps 0 to 583 so positions cycle through 1..583: stored 582 gives 583, stored 583 gives
		// 1, and the default 0 gives 1.
		if (pos < 1) pos = 583 + pos;
		
		// The new position is committed before the fact is loaded, so a later failure still
		// advances the cycle.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("PREF_CARD_POS", pos);
		editor.commit();
		
		
		// Null when no row matches this position.
		String fact = getFactFromDb(context, pos);
		// Each alarm schedules only the next one; a stored interval of 0 or less ends the chain.
		Notifications.createNotification(context, fact, false);
		
		//Reschedule if daily sonnet is on
		int dailySonnetHours = Integer.parseInt(prefs.getString("pref_daily_sonnet", "24"));
		
		//schedule alarm with time interval from prefs
		AlarmUtil.scheduleAlarm(context, dailySonnetHours);		
	}  

	private String getFactFromDb(Context context, int pos) {
		
		DBAdapter db = new DBAdapter(context);
		db.open();
		
		String fact = Util.getItemFromDb(db, pos);
		db.close();
		return fact;
	}
}
