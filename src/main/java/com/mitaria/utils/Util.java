/*
 * Small static helpers for the UI and database: sharing plain text through the system chooser,
 * formatting a verse reference, showing a one-button message dialog, and fetching the text of one
 * row by position.
 */
package com.mitaria.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.mitaria.db.DBAdapter;
import com.mitaria.facts.computer.R;

public class Util {

	public static void share(Context ctx, String text) {

		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		ctx.startActivity(Intent.createChooser(intent, ctx.getString(R.string.share)));
	}

	public static String getVerseTitle(String book, String chapter, String verse) {

		// For book "John", chapter "3" and verse "16" this builds "John 3:16".
		StringBuilder sb = new StringBuilder (book).append(' ');
		sb.append(chapter).append(':').append(verse);

		return sb.toString();
	}
	
	public static void showInfoDialog(Context ctx, int resId){
	
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		// Not cancelable, so the back key does not dismiss it; only the OK button, whose handler
		// cancels the dialog, closes it.
		builder.setMessage(ctx.getString(resId))
		       .setCancelable(false)
		       .setPositiveButton(ctx.getString(R.string.ok), new DialogInterface.OnClickListener() { 
		           public void onClick(DialogInterface dialog, int id) { 
		                dialog.cancel(); 		           }
		       });
		AlertDialog alert = builder.create();
		
		alert.show();
	}

	public static String getItemFromDb(DBAdapter db, int pos) {
		String fact = null;

		Cursor c = db.queryByPos(pos);
		try {
			// Only the first row's "quote" column is read; with no rows, null is returned.
			if (c.moveToFirst()) {
				fact = c.getString(c.getColumnIndex("quote")); 
				c.moveToNext();

			}
		} finally {
			// Closing in finally releases the cursor even when reading the column throws.
			c.close();
		}

		return fact;
	}
}
