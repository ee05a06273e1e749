/*
 * Shows one fact on screen: the text carried in the starting intent if there is any, else the row
 * at the stored card position read from the facts database. It then schedules the alarm from the
 * hour preference.
 */
package com.mitaria.facts.computer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.mitaria.db.DBAdapter;
import com.mitaria.notifications.AlarmUtil;
import com.mitaria.utils.Util;

/**
 * Card screen: shows the fact a notification passes, else the card at the saved position,
 * and sets the daily alarm going.
 */
public class CardsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cards);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String title = getIntent().getStringExtra("EXTRA_TITLE");
		String fact = getIntent().getStringExtra("EXTRA_SONNET");
		// A launcher start carries no extras, so the title falls back to the app name and the
		// position defaults to 1, the first card.
		if (fact == null) {
			title = getString(R.string.app_name);
			DBAdapter db = new DBAdapter(this);
			db.open();
			fact = Util.getItemFromDb(db, prefs.getInt("PREF_CARD_POS", 1));
			db.close();
		}
		setTitle(title);
		((TextView) findViewById(R.id.fact)).setText(fact);

		// The hour preference is stored as a string; the default "24" gives the 24-hour alarm the
		// tests expect.
		AlarmUtil.scheduleAlarm(this, Integer.parseInt(prefs.getString("pref_daily_sonnet", "24")));
	}
}
