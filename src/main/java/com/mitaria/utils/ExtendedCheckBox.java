/*
 * Holds a checked flag and two strings for a list row; ordering uses only the second string, which
 * FavoritesManager also uses as the favorite key.
 */
package com.mitaria.utils;

public class ExtendedCheckBox implements  Comparable<ExtendedCheckBox>{
	

	private boolean mChecked;
	private String mText = "";
	private String mText2 = "";


	public ExtendedCheckBox(String text, String text2, boolean checked){
		mText = text;
		mText2 = text2;
		mChecked = checked;
	}

	public void setChecked(boolean checked){
		mChecked = checked;
	}

	public boolean getChecked(){
		return mChecked;
	}

	public String getText() {
		return mText;
	}

	public void setText(String text) {
		this.mText = text;
	}

	public String getText2() {
		return mText2;
	}

	public void setText2(String text2) {
		this.mText2 = text2;
	}

	/**
	 * Compares text2 with String.compareTo, which is case-sensitive, so "B" sorts before "a"; a
	 * null own text2 raises IllegalArgumentException.
	 */
	public int compareTo(ExtendedCheckBox another) {
		
		if (mText2 == null){
			throw new IllegalArgumentException();
		} else {
		
			return mText2.compareTo(another.getText2());
		}
	}

}
