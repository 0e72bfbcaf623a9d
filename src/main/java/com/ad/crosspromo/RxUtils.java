/*
 * Wraps plain HttpURLConnection calls as RxJava streams on the io scheduler. POST yields the
 * response body as UTF-8 text, get fires a request at once and only logs its outcome, and download
 * saves a response to a file. Connections come from open and responses are checked by answer. Each
 * opened connection is disconnected in a finally block.
 */
package com.ad.crosspromo;

import com.mirorix.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

final class RxUtils {

    static final class Network {
        private static final String TAG = "Rx Network";
        /**
         * Milliseconds, applied separately to connecting and to each read.
         */
        private static final int TIMEOUT = 15000;

        static Observable<String> POST(String url, String body) {
            // This is a cold stream: nothing is sent until something subscribes, and each
            // subscription sends the request again.
            return Observable.fromCallable(() -> {
                HttpURLConnection connection = open(url);
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // The body is written and its stream closed before answer asks for the status,
                    // so the whole request goes out first.
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    try (InputStream in = answer(connection)) {
                        ByteArrayOutputStream data = new ByteArrayOutputStream();
                        copy(in, data);
                        return new String(data.toByteArray(), StandardCharsets.UTF_8);
                    }
                } finally {
                    connection.disconnect();
                }
            }).subscribeOn(Schedulers.io());
        }

        /** Sends a stat hit; its answer and errors are ignored. */
        static void get(String url) {
            // The stream is subscribed here rather than returned, so the request starts at once;
            // the status is logged at verbose level and a failure as a warning.
            Observable.fromCallable(() -> {
                HttpURLConnection connection = open(url);
                try {
                    return connection.getResponseCode();
                } finally {
                    connection.disconnect();
                }
            }).subscribeOn(Schedulers.io())
                .subscribe(code -> Logger.v(TAG, code + " " + url), e -> Logger.w(TAG, "stat failed: " + url));
        }

        /** Writes the file whole or not at all. */
        static Completable download(String url, File file) {
            return Completable.fromCallable(() -> {
                // createTempFile puts the part file in the target's own directory, so the final
                // renameTo stays within that directory.
                File part = File.createTempFile(file.getName(), ".part", file.getParentFile());
                HttpURLConnection connection = open(url);
                try (InputStream in = answer(connection); OutputStream out = new FileOutputStream(part)) {
                    copy(in, out);
                } catch (IOException e) {
                    // A failed copy removes the partial file, then rethrows so the Completable
                    // ends in error.
                    part.delete();
                    throw e;
                } finally {
                    connection.disconnect();
                }
                if (!part.renameTo(file)) throw new IOException("Can't write " + file);
                return file;
            }).subscribeOn(Schedulers.io());
        }

        private static HttpURLConnection open(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            return connection;
        }

        private static InputStream answer(HttpURLConnection connection) throws IOException {
            int code = connection.getResponseCode();
            // Integer division keeps only the status class: 204 / 100 is 2 and passes, while 304 /
            // 100 is 3 and throws with the code and URL.
            if (code / 100 != 2) throw new IOException("HTTP " + code + ": " + connection.getURL());
            return connection.getInputStream();
        }

        private static void copy(InputStream in, OutputStream out) throws IOException {
            byte[] buffer = new byte[8192];
            // read returns -1 only at end of stream, and each pass writes just the bytes actually
            // read.
            for (int read; (read = in.read(buffer)) != -1; )
                out.write(buffer, 0, read);
        }
    }
}
