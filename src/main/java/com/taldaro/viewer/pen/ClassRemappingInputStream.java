/*
 * Deserializes saved drawing data, swapping each class name in the stream that appears in a fixed
 * table for Stroke or PathPoint, so data stored under those names loads as the current types.
 * readClassDescriptor is the only hook; unlisted names pass through unchanged.
 */
package com.taldaro.viewer.pen;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Object input stream that maps stored class names to the current drawing classes.
 */
public class ClassRemappingInputStream extends ObjectInputStream {

    /**
     * Built once when the class loads and wrapped so it rejects changes; the field itself is not
     * final, which is why readClassDescriptor checks it for null.
     */
    public static Map<String, Class> CLASS_MAP = buildClassMap();

    public ClassRemappingInputStream(InputStream in) throws IOException {
        super(in);
    }

    public static Map<String, Class> buildClassMap() {
        Map<String, Class> map = new HashMap<>();
        map.put("com.taldaro.viewer.e.g", CanvasStorage.Stroke.class);
        map.put("com.taldaro.viewer.e.h", CanvasStorage.PathPoint.class);
        map.put("com.taldaro.viewer.pen.f", CanvasStorage.Stroke.class);
        map.put("com.taldaro.viewer.pen.g", CanvasStorage.PathPoint.class);
        map.put("com.taldaro.viewer.pen.FingerPaintView$LineInfo", CanvasStorage.Stroke.class);
        map.put("com.taldaro.viewer.pen.FingerPaintView$PathPoint", CanvasStorage.PathPoint.class);
        return Collections.unmodifiableMap(map);
    }

    @Override
    protected ObjectStreamClass readClassDescriptor()
            throws IOException, ClassNotFoundException {
        ObjectStreamClass resultClassDescriptor = super.readClassDescriptor();
        if (CLASS_MAP != null && CLASS_MAP.containsKey(resultClassDescriptor.getName())) {
            // The local class's descriptor replaces the stream's, so the stored field data is
            // matched against the current fields and serialVersionUID of Stroke or PathPoint.
            return ObjectStreamClass.lookup(CLASS_MAP.get(resultClassDescriptor.getName()));
        }
        return resultClassDescriptor;
    }
}
