/*
 * Checks the helpers in com.mitaria.utils under Robolectric: database lookup by position, the
 * favorites store and its string form, check box ordering, a file round trip on external storage,
 * the share chooser, the info dialog, and verse title formatting.
 */
package com.mitaria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.mitaria.db.DBAdapter;
import com.mitaria.facts.computer.CardsActivity;
import com.mitaria.facts.computer.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void positionWithNoCardGivesNull() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		// No row has _id 583, so the lookup gives null rather than throwing.
		assertNull(Util.getItemFromDb(db, 583));
		db.close();
	}

	@Test
	public void favoritesSurviveSaveAndRestore() {
		ExtendedCheckBox eniac = new ExtendedCheckBox("1", "ENIAC", true);
		ExtendedCheckBox empty = new ExtendedCheckBox("2", "", true);
		FavoritesManager.addToFavorites(eniac);
		FavoritesManager.addToFavorites(empty);
		assertTrue(FavoritesManager.isFavorite("ENIAC"));

		String saved = FavoritesManager.favoritesToString();
		// Favorites are joined with #, and an empty text is saved as _EMPTY_ so it survives the
		// round trip. The order of the two entries is not fixed, so both orders are accepted.
		assertTrue(saved, saved.equals("_EMPTY_#ENIAC") || saved.equals("ENIAC#_EMPTY_"));
		FavoritesManager.setFavoritesFromString(saved);
		assertTrue(FavoritesManager.isFavorite(""));
		// Export puts one favorite per line. The -1 limit keeps the empty part that the empty
		// favorite leaves, so "ENIAC\n" or "\nENIAC" both split into 2.
		assertEquals(2, FavoritesManager.exportFavorites().split("\n", -1).length);

		FavoritesManager.removeFromFavorites(empty);
		// Once the empty entry is removed, export is the single name with no separator.
		assertEquals("ENIAC", FavoritesManager.exportFavorites());
		FavoritesManager.removeFromFavorites(eniac);
		assertFalse(FavoritesManager.isFavorite("ENIAC"));
	}

	@Test
	public void checkBoxesSortByText2() {
		List<ExtendedCheckBox> boxes = Arrays.asList(new ExtendedCheckBox(null, "b", false), new ExtendedCheckBox(null, "a", false));
		Collections.sort(boxes);
		assertEquals("a", boxes.get(0).getText2());
		// compareTo throws IllegalArgumentException for a box whose second text is null.
		assertThrows(IllegalArgumentException.class, () -> new ExtendedCheckBox(null, null, false).compareTo(boxes.get(0)));
	}

	@Test
	public void sdCardFileRoundTrip() {
		assertTrue(FileUtil.writeInSdCard("fact.txt", "Café\nENIAC"));
		// Reading back adds a newline after the last line, and a file that was never written reads
		// as null.
		assertEquals("Café\nENIAC\n", FileUtil.readFromSdCard("fact.txt"));
		assertNull(FileUtil.readFromSdCard("never.txt"));
	}

	@Test
	public void shareStartsChooserWithTheText() {
		Activity activity = Robolectric.buildActivity(CardsActivity.class).setup().get();
		Util.share(activity, "A fact");

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real ACTION_SEND intent as its EXTRA_INTENT, and that inner intent
		// carries the text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("A fact", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void infoDialogClosesOnOk() {
		Util.showInfoDialog(Robolectric.buildActivity(CardsActivity.class).setup().get(), R.string.daily_fact);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Daily fact", shadowOf(dialog).getMessage());
		// The dialog is not cancelable, so back presses and outside touches don't dismiss it; the
		// OK click below has to.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal queued by the click run before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void verseTitle() {
		assertEquals("John 3:16", Util.getVerseTitle("John", "3", "16"));
	}
}
