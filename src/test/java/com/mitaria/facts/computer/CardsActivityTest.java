/*
 * Runs the card screen under Robolectric for both ways it can be opened. From the launcher it
 * reads card 1 from the database and schedules an alarm. From a tapped notification its intent
 * carries the title and fact that are shown.
 */
package com.mitaria.facts.computer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.TextView;

import com.mitaria.notifications.Notifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class CardsActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherShowsCardOneAndSchedulesTheDailyAlarm() {
		CardsActivity cards = Robolectric.buildActivity(CardsActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();

		assertEquals("Computer facts", cards.getTitle());
		assertEquals(app.getResources().getStringArray(R.array.facts)[0], fact(cards));
		ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
		// With the default of 24 hours, the trigger should fall 86,400,000 ms from now, with a
		// minute of slack for the time setup takes.
		assertEquals(24 * 3600000L, alarm.triggerAtTime - System.currentTimeMillis(), 60000);
	}

	@Test
	public void tappedNotificationShowsItsFact() throws Exception {
		Notifications.createNotification(app, "A fact", false);
		// The notification is looked up under id 1. Sending its content intent records the
		// activity start that the shadow returns below.
		Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
		notification.contentIntent.send();

		CardsActivity cards = Robolectric.buildActivity(CardsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals("Daily fact", cards.getTitle());
		assertEquals("A fact", fact(cards));
	}

	private static String fact(CardsActivity cards) {
		return ((TextView) cards.findViewById(R.id.fact)).getText().toString();
	}
}
