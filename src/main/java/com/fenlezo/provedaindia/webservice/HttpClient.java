/*
 * Builds a multipart/form-data POST by hand over HttpURLConnection. connectForMultipart opens the
 * connection and output stream, the add methods write parts framed by one boundary,
 * finishMultipart writes the closing boundary and closes the stream, and getResponse reads the
 * body as UTF-8. The calls must come in that order, since the part writers need the stream that
 * connectForMultipart sets up and the response can only be read once the body is finished.
 */
package com.fenlezo.provedaindia.webservice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Multipart/form-data POST: connectForMultipart, then form and file parts, then finishMultipart and
 * getResponse.
 */
public class HttpClient {

    private static final String CRLF = "\r\n";
    private final String url;
    /**
     * The boundary is fixed once per instance from the clock, so all parts of one request share
     * it.
     */
    private final String boundary = "----Boundary" + System.currentTimeMillis();
    private HttpURLConnection con;
    private OutputStream os;

    public HttpClient(String url) {
        this.url = url;
    }

    public void connectForMultipart() throws IOException {
        con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestMethod("POST");
        con.setDoInput(true);
        con.setDoOutput(true);
        con.setRequestProperty("Connection", "Keep-Alive");
        con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        con.connect();
        os = con.getOutputStream();
    }

    public void addFormPart(String paramName, String value) throws IOException {
        write("--" + boundary + CRLF + "Content-Disposition: form-data; name=\"" + paramName + "\"" + CRLF
                + "Content-Type: text/plain; charset=UTF-8" + CRLF + CRLF + (value == null ? "" : value) + CRLF);
    }

    public void addFilePart(String paramName, String fileName, InputStream data) throws IOException {
        write("--" + boundary + CRLF + "Content-Disposition: form-data; name=\"" + paramName + "\"; filename=\""
                + fileName + "\"" + CRLF + "Content-Type: application/octet-stream" + CRLF + CRLF);
        byte[] buffer = new byte[4096];
        int read;
        // The file is copied in 4096-byte chunks until read returns -1; the caller's stream is
        // left open.
        while ((read = data.read(buffer)) != -1) {
            os.write(buffer, 0, read);
        }
        write(CRLF);
    }

    public void finishMultipart() throws IOException {
        // The two trailing dashes mark the closing boundary, after which no parts follow.
        write("--" + boundary + "--" + CRLF);
        os.flush();
        os.close();
    }

    public String getResponse() throws IOException {
        // getInputStream throws IOException for error statuses such as 404 or 500, so a failed
        // request returns no body.
        InputStream is = con.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = is.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        is.close();
        con.disconnect();
        return out.toString("UTF-8");
    }

    private void write(String s) throws IOException {
        os.write(s.getBytes(StandardCharsets.UTF_8));
    }
}
