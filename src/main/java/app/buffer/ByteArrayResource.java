/*
 * Wraps an existing byte array as a Glide Resource, holding the same array reference and reporting
 * its length as the size.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Rejects a null array up front, so get and getSize never see null.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public void recycle() {}

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    @NonNull
    public byte[] get() {
        return bytes;
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
