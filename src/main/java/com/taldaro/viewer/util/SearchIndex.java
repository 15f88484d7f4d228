/*
 * Loads the search index from info/search.xml under AppConstants.rootDir and keeps its page
 * entries for later lookup. A file with a DRM header is decrypted with bid before it is parsed,
 * and any other file is parsed directly. entries stays null until a load finds a spindlebook
 * element.
 */
package com.taldaro.viewer.util;

import java.io.File;
import java.util.ArrayList;

import com.taldaro.viewer.drm.DrmCrypto;
import com.taldaro.viewer.drm.DrmFileTypes;
import lib.xmlparser.LObject;
import app.xml.XmlLoader;

public class SearchIndex
{
	private static ArrayList<LObject> entries = null;

	public static ArrayList<LObject> getEntries()
	{
		return entries;
	}

	public static void loadSearchIndex(String bid)
	{
		String fileName = DrmFileTypes.extensionFor(AppConstants.rootDir + "info"
				+ File.separator + "search.xml");

		LObject root = null;
		if (DrmCrypto.hasDrmHeader(fileName))
		{
			byte[] xml = DrmCrypto.decryptFile(bid, fileName);
			XmlLoader parser = new XmlLoader();
			root = parser.parseBytes(xml);
		}
		else
		{
			XmlLoader parser = new XmlLoader();
			root = parser.parseFile(fileName);
		}

		// Without a spindlebook child, entries keeps its previous value.
		if (root != null && root.getChildObject("spindlebook") != null)
			entries = root.getChildObject("spindlebook").getChildArray("page");
	}
}
