/*
 * A mutable tree node filled in by LXmlPullParser. The parser sets name through the constructor,
 * adds attributes through setValue and children through addChild, and assigns value when the end
 * tag arrives. Readers then walk the finished tree with getChildObject and getChildArray.
 */
package lib.xmlparser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One element of a parsed XML document: tag name, attributes, trimmed text and child elements.
 * The root that LXmlPullParser returns is a document node whose only child is the document element.
 */
public class LObject {

    /** Tag name; null for the document node. */
    public String name;

    /** Text directly inside the element, trimmed; empty when there is none. */
    public String value = "";

    /**
     * Keyed by attribute name; setting the same name twice keeps the last value, and HashMap keeps
     * no attribute order.
     */
    private final Map<String, String> attributes = new HashMap<>();
    /**
     * Kept in insertion order, which the parser makes document order.
     */
    private final ArrayList<LObject> children = new ArrayList<>();

    public LObject() {
    }

    public LObject(String name) {
        this.name = name;
    }

    /** The attribute's value, or null when the element has no such attribute. */
    public String getValue(String attribute) {
        return attributes.get(attribute);
    }

    public void setValue(String attribute, String value) {
        attributes.put(attribute, value);
    }

    /** The first child element with this tag, or null. */
    public LObject getChildObject(String tag) {
        for (LObject child : children) {
            // A null tag throws here, and a child whose name is null never matches.
            if (tag.equals(child.name)) return child;
        }
        return null;
    }

    /** The child elements with this tag in document order, or null when there are none. */
    public ArrayList<LObject> getChildArray(String tag) {
        // The list is created only on the first match, which is why no match yields null rather
        // than an empty list.
        ArrayList<LObject> found = null;
        for (LObject child : children) {
            if (tag.equals(child.name)) {
                if (found == null) found = new ArrayList<>();
                found.add(child);
            }
        }
        return found;
    }

    public void addChild(LObject child) {
        children.add(child);
    }

    /** Number of child elements. */
    public int size() {
        return children.size();
    }
}
