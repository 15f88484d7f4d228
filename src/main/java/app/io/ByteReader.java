package app.io;

import java.io.IOException;

/**
 * Minimal form of {@link java.io.InputStream} with a single read method.
 */
public interface ByteReader {

    /**
     * Reads bytes from input into the given buffer.
     */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
