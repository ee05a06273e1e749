package com.mitaria.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mitaria.facts.computer.CardsActivity;
import com.mitaria.facts.computer.R;

public class Notifications  {
	
	/**
	 * A single fixed id, so each new notification replaces the previous one, and
	 * cancelNotification removes whichever is showing.
	 */
	private static final int NOTIF_ID = 1;
	private static final int NOTIF_PI_REQ_CODE = -1000;

	/**
	 * Create system notification. sticky flag makes the notification ongoing;
	 * otherwise it is cancelled when tapped.
	 * @param ctx
	 * @param lines
	 * @param sticky
	 */
	public static void createNotification(Context ctx, String lines, boolean sticky) {

		Notification notification;

		//Set icon
		final int iconResId = R.drawable.ic_stat_feather;
		final long when = System.currentTimeMillis();
		final String caption = ctx.getString(R.string.daily_fact);

		//Launch CardsActivity when notification is tapped.
		final Intent intent = new Intent(ctx, CardsActivity.class);
		//only one instance of card activity process
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		//pass title, fact in bundle
		intent.putExtra("EXTRA_TITLE", caption);
		intent.putExtra("EXTRA_SONNET", lines);

		//Setup notification
		notification = new Notification(iconResId, caption, when);
		// Ongoing notifications stay until cancelled in code; otherwise a tap removes it.
		if (sticky) {
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
		} else {
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
		}

		// FLAG_CANCEL_CURRENT discards the earlier PendingIntent with this request code, so a tap
		// opens the current fact's extras, not the previous one's.
		final PendingIntent piStart = PendingIntent.getActivity(ctx, NOTIF_PI_REQ_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		notification.setLatestEventInfo(ctx, caption /*Daily Fact Title*/, lines /* actual fact*/, piStart);

		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(NOTIF_ID, notification);
	}

	/**
	 * Cancel notif
	 */
	public static void cancelNotification(Context ctx) {

		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(NOTIF_ID);
	}
}
