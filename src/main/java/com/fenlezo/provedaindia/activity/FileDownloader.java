package com.fenlezo.provedaindia.activity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Copies a URL's response body into a file. A failure to fetch or write it is printed and gives
 * false, so callers can tell the file is missing or cut short.
 */
public class FileDownloader {
    private static final int  MEGABYTE = 1024 * 1024;

    public static boolean downloadFile(String fileUrl, File file) {
        try {

            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            // Any existing content of file is overwritten.
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                urlConnection.getContentLength();

                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;
                // The loop reads into a 1 MiB buffer until read returns -1 at end of stream. Both
                // streams are closed however it ends.
                while((bufferLength = inputStream.read(buffer))>0 ){
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {


            e.printStackTrace();
        }
        return false;
    }
}
