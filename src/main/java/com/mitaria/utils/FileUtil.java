/*
 * Writes and reads whole text files in a fixed folder under the external storage root, so a file
 * written by writeInSdCard can be read back by readFromSdCard with the same name. Both methods
 * catch I/O errors and print the stack trace instead of throwing, reporting failure through a
 * false or null result.
 */
package com.mitaria.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtil {
	
	
	public static boolean writeInSdCard (String filename, String target) {
		
		File sdCard = null;
		File destCardFile = null;
		Writer writer = null;
		
		try {
			// Save the file to SDCard
			sdCard = Environment.getExternalStorageDirectory();
			
			File persistedFolder = new File (sdCard + "/com.mitaria.facts/");
			if (!persistedFolder.exists()) {
				// mkdirs also creates any missing parent folders; its result is not checked, so a
				// failure shows up as an exception when the file is opened below.
				persistedFolder.mkdirs();
			}
			
			destCardFile = new File (persistedFolder.getAbsolutePath() + "/" + filename);
			// FileOutputStream truncates an existing file, so each write replaces the whole
			// content; the text is encoded as UTF-8.
			writer = new BufferedWriter (new OutputStreamWriter (new FileOutputStream(destCardFile), "UTF-8"));
			writer.write (target);
			writer.flush();
			// Returning here still runs the finally block, which closes the writer.
			return true;
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}
	
	
public static String readFromSdCard (String filename) {
		
		File sdCard = null;
		File destCardFile = null;
		BufferedReader bReader = null;
	    String text = null;
		
		try {
			// Read the file from SDCard
			sdCard = Environment.getExternalStorageDirectory();
			
			File persistedFolder = new File (sdCard + "/com.mitaria.facts/");
			
			if (persistedFolder == null) {
				
				return null;
			}
			
			destCardFile = new File (persistedFolder.getAbsolutePath() + "/" + filename);
			// The reader decodes with the platform default charset.
			bReader = new BufferedReader (new InputStreamReader (new FileInputStream(destCardFile)));
			
			String strLine = null;

	            // Each line gets a trailing "\n" even when the file did not end with one, so
	            // "a\nb" reads back as "a\nb\n"; an empty file leaves text null.
	            while ((strLine = bReader.readLine()) != null) {
	                    if (text == null){
	                            text = "";
	                    }
	                    text += strLine + "\n";
	            }
	            // Closing again in finally does nothing further, since closing an already closed
	            // reader has no effect.
	            bReader.close();
	            return text;
			
	            }catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bReader != null) {
				try {
					bReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// on a read error, whatever was read so far is returned
		return text;
	}


	
}
