/*
 * Reads a whole asset into a String, decoding the bytes as UTF-8 only after all are read. A
 * multi-byte character split across 4096-byte chunks is therefore decoded intact.
 */
package com.mirorix.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetsUtils {

    public static String getAllFileData(Context context, String name) throws IOException {
        // A missing asset makes open throw IOException, and the stream is closed either way.
        try (InputStream stream = context.getAssets().open(name)) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = stream.read(buffer)) != -1; )
                data.write(buffer, 0, read);
            return new String(data.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
