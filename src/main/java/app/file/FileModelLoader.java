/*
 * A Glide decoder that passes a File through unchanged: decode wraps the given file in a
 * FileResource and ignores the requested width, height and options.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileResource(file);
    }

    /**
     * Accepts every file whatever the options, so Glide never skips this decoder for a File
     * source.
     */
    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
