/*
 * Checks the alarm path under Robolectric. A broadcast to AlarmReceiver advances the stored card
 * position, posts the fact at that position as notification 1, and schedules the next alarm after
 * the number of hours in the preference. The alarm helper sends the broadcast and idles the main
 * looper so the receiver has run before the notification is read. Every field shares one
 * application, so preferences written in a test feed the receiver directly.
 */
package com.mitaria.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.mitaria.facts.computer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
	private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
	private final String[] facts = app.getResources().getStringArray(R.array.facts);

	@Test
	public void eachAlarmPostsTheNextFactAndSchedulesTheNext() {
		prefs.edit().putString("pref_daily_sonnet", "12").commit();

		Notification first = alarm();
		// Starting from an unset position, the first alarm moves to 1 and shows facts[0], so
		// position n shows array entry n - 1.
		assertEquals(1, prefs.getInt("PREF_CARD_POS", 0));
		assertEquals("Daily fact", first.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals(facts[0], first.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);

		ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
		// Twelve hours is 43,200,000 ms; the 60,000 ms delta absorbs the time the test itself
		// takes.
		assertEquals(12 * 3600000L, next.triggerAtTime - System.currentTimeMillis(), 60000);
		alarms.fireAlarm(next);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, prefs.getInt("PREF_CARD_POS", 0));
		assertEquals(facts[1], notifications.getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	@Test
	public void lastCardLoopsBackAndZeroHoursSchedulesNoAlarm() {
		// From a stored position of 583 the alarm wraps to 1 and shows the first fact, and an hour
		// setting of "0" leaves no alarm scheduled.
		prefs.edit().putInt("PREF_CARD_POS", 583).putString("pref_daily_sonnet", "0").commit();

		Notification notification = alarm();
		assertEquals(1, prefs.getInt("PREF_CARD_POS", 0));
		assertEquals(facts[0], notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void stickyNotificationStaysUntilCancelled() {
		Notifications.createNotification(app, "A fact", true);
		Notification notification = notifications.getNotification(1);
		// Masking both flags checks that a sticky notification is ongoing and not auto-cancel.
		assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL));

		Notifications.cancelNotification(app);
		assertEquals(0, notifications.size());
	}

	private Notification alarm() {
		app.sendBroadcast(new Intent(app, AlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
		return notifications.getNotification(1);
	}
}
