/*
 * Parses XML from a file path or a byte array into an LObject, using a fresh LXmlPullParser on
 * each call.
 */
package app.xml;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import lib.xmlparser.LObject;
import lib.xmlparser.LXmlPullParser;

public class XmlLoader {

    private LObject parseStream(InputStream is) {
        LXmlPullParser parser = new LXmlPullParser();
        return is != null ? parser.parse(is) : null;
    }

    public LObject parseFile(String fileName) {
        try {
            return parseStream(new FileInputStream(fileName));
        } catch (FileNotFoundException e) {
            // A missing file is only logged, and the method then falls through to return null, so
            // callers must check the result.
            e.printStackTrace();
        }

        return null;
    }

    public LObject parseBytes(byte[] bytes) {
        return parseStream(new ByteArrayInputStream(bytes));
    }
}
