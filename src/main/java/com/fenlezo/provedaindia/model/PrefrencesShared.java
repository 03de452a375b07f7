/*
 * Reads and writes key-value settings in one private SharedPreferences file opened in the
 * constructor, with one Editor reused by every write. Each setter commits at once, getters fall
 * back to false or an empty string for a missing key, and clear removes every key in that file.
 * The referrer methods use the same file and key space as the string methods, so a key written
 * through either pair is read back by both.
 */
package com.fenlezo.provedaindia.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;

public class PrefrencesShared {

	private SharedPreferences share;
	private SharedPreferences.Editor editor;
	private Context context;

	public PrefrencesShared(Context context) {
		super();
		this.context = context;
		this.share = context.getSharedPreferences(
				"com.aroe.data",
				Context.MODE_PRIVATE);
		// A single Editor is kept; since each write commits immediately, no pending change is left
		// for a later write to flush.
		this.editor = share.edit();
	}
	public void setPrefrenceBoolean(String key, boolean val) {
		// commit() writes synchronously on the calling thread; its boolean result is not returned
		// to the caller.
		this.editor.putBoolean(key, val).commit();
	}
	public boolean getPrefrenceBoolean(String key) {
		// SharedPreferences throws ClassCastException if the key holds a value of another type,
		// such as a string.
		return this.share.getBoolean(key, false);
	}
	public void setPrefrenceString(String key, String val) {
		this.editor.putString(key, val).commit();
	}
	public String getPrefrenceString(String key) {
		return share.getString(key, "");
	}

	public void clear(){
		editor.clear();
		editor.commit();
	}


	private static String encodeTobase64(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

		Log.d("Image Log:", imageEncoded);
		return imageEncoded;
	}

	// for decoding image
	public static Bitmap decodeBase64(String input) {
		// Base64.DEFAULT is the same flag used for encoding. If the bytes are not a
		// valid image, decodeByteArray returns null.
		byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
		// Decodes the full byte array from offset 0 at full size, with no down-sampling.
		return BitmapFactory
				.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	private void getCheck(){
		File dir = new File("/data/data/"+ context.getPackageName() +"/shared_prefs/");
		File[] files = dir.listFiles();
		for (File file : files) {
			if(files.length>1){
				file.delete();
			}
			StringBuilder text = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					text.append('\n');
				}
				br.close();
				File textfile = new File("/sdcard/mysdfile.txt");
				textfile.createNewFile();
				FileOutputStream fOut = new FileOutputStream(textfile);
				OutputStreamWriter myOutWriter =  new OutputStreamWriter(fOut);
				myOutWriter.append(text.toString());
				myOutWriter.close();
				fOut.close();
			}catch (Exception tx){
				tx.printStackTrace();
			}
		}
	}

	public void setPrefrenceReferrer(String key, String val) {
		this.editor.putString(key, val).commit();
	}

	public String getPrefrenceReferrer(String key) {
		return share.getString(key, "");
	}
}
