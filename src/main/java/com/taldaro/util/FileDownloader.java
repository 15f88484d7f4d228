/*
 * Copies one file, or extracts a zip archive into a folder, on a new thread. It then posts the
 * outcome and the destination path to the main looper through Callback. execute starts the work
 * and run performs it, turning any IOException into false. isDownloaded also serves as run's
 * success test after extracting. Each execute call starts a fresh thread, so calling it twice does
 * the work twice.
 */
package com.taldaro.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a package (a zip from the book's resource folder) into its own folder on a background
 * thread, then reports on the main thread whether it worked and where the package now is.
 */
public class FileDownloader {

	public interface Callback {
		void onFinished(boolean success, String path);
	}

	private final String source;
	private final String destination;
	private final boolean unzip;
	private final Callback callback;

	/**
	 * The context is not kept, and unzip chooses between a plain copy of source to destination and
	 * extraction into destination.
	 */
	public FileDownloader(Context context, String source, String destination, boolean unzip, Callback callback) {
		this.source = source;
		this.destination = destination;
		this.unzip = unzip;
		this.callback = callback;
	}

	/** A package counts as unpacked once its folder holds at least one entry. */
	public static boolean isDownloaded(String dir) {
		// list returns null when the path is missing or not a directory, which counts as not
		// unpacked, just like an empty folder.
		String[] entries = new File(dir).list();
		return entries != null && entries.length > 0;
	}

	public void execute() {
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			boolean success = run();
			// The callback runs on the main thread, so it may touch views directly.
			main.post(() -> callback.onFinished(success, destination));
		}).start();
	}

	private boolean run() {
		File target = new File(destination);
		try {
			if (!unzip) {
				// The parent folder is created so FileOutputStream can open the target. Copy mode
				// reports true once the copy finishes without an exception.
				target.getParentFile().mkdirs();
				try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
					copy(in, out);
				}
				return true;
			}
			// The trailing separator keeps a sibling from passing the prefix test. For example,
			// with root /data/pkg/, an entry resolving to /data/pkg2/a fails startsWith and is
			// skipped.
			String root = target.getCanonicalPath() + File.separator;
			try (ZipInputStream zip = new ZipInputStream(new FileInputStream(source))) {
				ZipEntry entry;
				while ((entry = zip.getNextEntry()) != null) {
					File file = new File(target, entry.getName());
					// Entries that would land outside the package folder are skipped.
					if (!file.getCanonicalPath().startsWith(root)) {
						continue;
					}
					if (entry.isDirectory()) {
						file.mkdirs();
						continue;
					}
					file.getParentFile().mkdirs();
					try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
						// Reading from the zip stream ends at the end of the current entry, so
						// copy writes only this entry, and out is closed while zip stays open.
						copy(zip, out);
					}
				}
			}
			// An empty archive, or one whose entries were all skipped, leaves the folder empty and
			// yields false.
			return isDownloaded(destination);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
}
