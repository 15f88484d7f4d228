/*
 * A process-wide LRU cache of bitmaps keyed by page number, holding at most 10 entries. release
 * empties it and drops the singleton, so the next getInstance call builds a fresh cache.
 */
package com.taldaro.viewer.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache extends LruCache<Integer, Bitmap>
{
	private static final int CACHE_SIZE = 10;
	private static volatile BitmapLruCache instance = new BitmapLruCache(CACHE_SIZE);

	private BitmapLruCache(int size)
	{
		super(size);
	}

	public static BitmapLruCache getInstance()
	{
		if (instance == null)
		{
			synchronized (BitmapLruCache.class)
			{
				if (instance == null)
				{
					instance = new BitmapLruCache(CACHE_SIZE);
				}
			}
		}
		return instance;
	}

	public void release()
	{
		if (instance != null)
		{
			instance.evictAll();
			instance = null;
		}
		System.gc();
	}
}
