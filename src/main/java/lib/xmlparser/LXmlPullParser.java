/*
 * Walks the pull-parser events once, keeping a stack of open elements and a parallel stack of text
 * buffers. A start tag creates a node and links it to its parent, text is appended to the top
 * buffer, and an end tag pops both stacks and stores the trimmed text.
 */
package lib.xmlparser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds an LObject tree from an XML stream with the platform's XmlPullParser. The result is a
 * document node (no name) whose only child is the document element, or null when the stream is
 * not well-formed XML. The stream is closed.
 */
public class LXmlPullParser {

    public LObject parse(InputStream is) {
        LObject document = new LObject();
        // The two stacks always move together, with the document node and its buffer at the
        // bottom, where they are never popped.
        Deque<LObject> open = new ArrayDeque<>();
        Deque<StringBuilder> texts = new ArrayDeque<>();
        open.push(document);
        texts.push(new StringBuilder());
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces off, prefixed names stay as written, such as dc:title.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the stream itself.
            parser.setInput(is, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                 event = parser.next()) {
                switch (event) {
                    case XmlPullParser.START_TAG: {
                        LObject element = new LObject(parser.getName());
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            element.setValue(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                        open.peek().addChild(element);
                        open.push(element);
                        texts.push(new StringBuilder());
                        break;
                    }
                    case XmlPullParser.TEXT:
                        // Text on both sides of a child element lands in one buffer: an element a
                        // holding " hi ", then a child b, then "there " ends with the value "hi
                        // there".
                        texts.peek().append(parser.getText());
                        break;
                    case XmlPullParser.END_TAG:
                        // Only the element's own text is kept; whitespace-only text between
                        // children trims to empty.
                        open.pop().value = texts.pop().toString().trim();
                        break;
                    default:
                        break;
                }
            }
            return document;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}
