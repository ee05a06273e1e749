/*
 * Keeps the favorites in one shared static map keyed by each item's second text, so adding an item
 * with an existing key replaces it. The map round-trips through a single '#'-joined string:
 * favoritesToString writes it and setFavoritesFromString rebuilds it with entries that have a null
 * first text and are checked. exportFavorites gives a newline-joined list of the same keys.
 */
package com.mitaria.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FavoritesManager {


	private static final String SEP_FAVS = "#";
	
	// placeholder stored for an empty favorite
	private static final String EMPTY = "_EMPTY_";

	public static Map<String, ExtendedCheckBox> FAVORITES = new HashMap<String, ExtendedCheckBox>();


	public static boolean isFavorite(String sText2) {

		return (FAVORITES.containsKey(sText2));
	}

	public static void setFavoritesFromString(String sFavs) {

		// Clearing before reassigning also empties the old map for any code still holding that
		// reference.
		FAVORITES.clear();
		FAVORITES = new HashMap<String, ExtendedCheckBox>();

		
		if (sFavs != null && sFavs.length() != 0) {
						
			String[] items = sFavs.split(SEP_FAVS);
			ExtendedCheckBox ecb;

			for (int i = 0; i < items.length; i++) {
				
				String fav = items[i];
				// Reverses the placeholder, so "a#_EMPTY_" yields the keys "a" and "".
				String text2 = fav.equals (EMPTY) ? "" : fav;
				ecb = new ExtendedCheckBox(null, text2, true); 
				FAVORITES.put(text2, ecb);
			}
		}
	}

	public static String favoritesToString() {

		if (FAVORITES != null) {
			
			String fav;

			//serialize
			StringBuilder sbFavs = new StringBuilder();

			Set<Map.Entry<String, ExtendedCheckBox>> fset = FAVORITES.entrySet();
			ExtendedCheckBox fItem;
			Iterator<Map.Entry<String, ExtendedCheckBox>> iter = fset.iterator();
			while (iter.hasNext()) {

				fItem = iter.next().getValue();
				// An empty key is written as the placeholder so it survives as its own token;
				// entries come out in HashMap order, not insertion order.
				fav = (fItem.getText2().length() == 0) ? EMPTY : fItem.getText2(); 
				
				sbFavs.append(fav);
				
				if (iter.hasNext()) {
					sbFavs.append(SEP_FAVS);
				}
			}
			return sbFavs.toString();
		}
		return null;
	}

	public static void addToFavorites(ExtendedCheckBox e) {
		
			FAVORITES.put(e.getText2(), e);//first is text2 then e
	}

	public static void removeFromFavorites(ExtendedCheckBox e) {

			FAVORITES.remove(e.getText2());
	}

	public static String exportFavorites() {
		
		StringBuilder sbFavs = new StringBuilder();
				
		Set<Map.Entry<String, ExtendedCheckBox>> fset = FAVORITES.entrySet();
		ExtendedCheckBox item;
		
		Iterator<Map.Entry<String, ExtendedCheckBox>> iter = fset.iterator();
		while (iter.hasNext()) {
			item = iter.next().getValue();
			// Empty keys appear here as blank lines rather than as the placeholder.
			StringBuilder sb = new StringBuilder (item.getText2());
			sbFavs.append(sb);
			if (iter.hasNext()) {
				sbFavs.append("\n");
			}
		}

		
		return sbFavs.toString();
		
	}

}
