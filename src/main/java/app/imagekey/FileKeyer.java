package app.imagekey;

import java.io.File;

import coil.request.Options;

import org.jetbrains.annotations.NotNull;

/**
 * Creates keys for {@link File} images.
 *
 * @param includeModified If true, includes the last modified timestamp of the file in the key.
 */
public final class FileKeyer implements Keyer<File> {
    private final boolean includeModified;

    public FileKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    @NotNull
    public String key(@NotNull File file, @NotNull Options options) {
        // With includeModified, editing the file changes the key, so an image cached under the old
        // key is not reused, e.g. "/a.png:1700" becomes "/a.png:1800".
        return includeModified
                ? (file.getPath() + ':' + file.lastModified())
                : file.getPath();
    }
}
