/*
 * Lets Glide re-read a single ByteBuffer from its start: the Factory builds one rewinder per
 * buffer, and each rewindAndGet call moves the position back to zero before returning that same
 * buffer.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Nothing is closed or released here; the buffer stays usable after cleanup.
     */
    @Override
    public void cleanup() {
        // Do nothing
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferFetcher(data);
        }
    }

    /**
     * Only the position is reset, not the limit or mark; the cast to Buffer binds the call to the
     * Buffer method rather than the covariant ByteBuffer override in newer JDKs.
     */
    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
