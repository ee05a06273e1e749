/*
 * Drives the app from start to finish and prints what a user would see: the card shown at launch,
 * each notification an alarm posts along with the time of the next alarm, and the card that a tap
 * on the last notification opens. The number of alarm runs comes from the alarms system property
 * and defaults to 1.
 */
package com.mitaria.facts.computer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The start: plays the host's part. Opens the card screen as the launcher does, delivers the
 * scheduled alarm -Dalarms=N times as AlarmManager does when it falls due, then taps the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		print("Launcher", app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		Notification notification = null;
		// If alarms is 0 or less, the loop body never runs and notification is still null when
		// send is called after it.
		for (int i = Integer.getInteger("alarms", 1); i > 0; i--) {
			alarms.fireAlarm(alarms.peekNextScheduledAlarm());
			// Idling the main looper runs the work the fired alarm queued, so the notification
			// exists before it is read.
			shadowOf(Looper.getMainLooper()).idle();
			notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
			System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
			ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
			// An hour setting of 0 schedules nothing, so next can be null.
			System.out.println("Next alarm due: " + (next == null ? "none" : new Date(next.triggerAtTime)));
		}
		notification.contentIntent.send();
		print("Tapped", shadowOf(app).getNextStartedActivity());
	}

	private static void print(String how, Intent intent) {
		Activity cards = Robolectric.buildActivity(CardsActivity.class, intent).setup().get();
		System.out.println(how + " -> " + cards.getTitle() + ": " + ((TextView) cards.findViewById(R.id.fact)).getText());
	}
}
