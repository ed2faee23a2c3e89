package com.renvario.phototovideomaker.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an input stream to a file path, overwriting any existing file.
 */
public class StreamToFileWriter {
    InputStream input;
    String path;

    public StreamToFileWriter(InputStream inputStream, String path) {
        this.input = inputStream;
        this.path = path;
    }

    public void copy() throws IOException {
        File file = new File(this.path);
        try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
            byte[] buffer = new byte[1024];
            while (true) {
                // A read of zero bytes continues the loop; only a negative value marks end of
                // stream.
                int read = this.input.read(buffer);
                if (read >= 0) {
                    outputStream.write(buffer, 0, read);
                } else {
                    // The output is closed on leaving, also after a failed read or write; the input
                    // stream stays open for the caller.
                    outputStream.flush();
                    return;
                }
            }
        }
    }
}
