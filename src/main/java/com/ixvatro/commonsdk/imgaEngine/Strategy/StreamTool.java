/*
 * Byte helpers: read drains a stream fully into memory, and write saves a byte array to a path,
 * creating any missing parent folders first.
 */
package com.ixvatro.commonsdk.imgaEngine.Strategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamTool {

    private StreamTool() {
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The stream is closed here even when a read fails, so callers must not reuse it after
            // this call.
            in.close();
        }
        return out.toByteArray();
    }

    public static void write(String path, byte[] data) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // An existing file at the path is overwritten, not appended to.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
