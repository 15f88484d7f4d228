/*
 * Converts a page's strokes to and from storage. serialize always writes JSON with Gson, and
 * deserialize reads either that JSON or a Java object stream, choosing by the first non-blank
 * character of the file. Both read paths report an unreadable file as IllegalArgumentException, so
 * callers handle one exception type.
 */
package com.taldaro.viewer.pen;

import com.fenvezo.io.FileReader;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Text form of a page's strokes (JSON), and reading of files written in the older Java-serialized
 * form through {@link ClassRemappingInputStream}.
 */
public class CanvasSerializer {

    private static final Gson GSON = new Gson();

    public static String serialize(List<CanvasStorage.Stroke> lines) {
        // A null list is written as an empty JSON array, "[]".
        return GSON.toJson(lines == null ? new ArrayList<CanvasStorage.Stroke>() : lines);
    }

    /**
     * @throws IllegalArgumentException when the file holds neither form.
     */
    @SuppressWarnings("unchecked")
    public static Collection<CanvasStorage.Stroke> deserialize(String fileName) {
        String text = FileReader.readText(fileName);
        // Only text that starts with '[' after trimming is taken as JSON. A file that cannot be
        // read as text, or starts with anything else, goes to the object stream below.
        if (text != null && text.trim().startsWith("[")) {
            try {
                List<CanvasStorage.Stroke> lines = GSON.fromJson(text,
                        new TypeToken<List<CanvasStorage.Stroke>>() { }.getType());
                return lines != null ? lines : new ArrayList<CanvasStorage.Stroke>();
            } catch (JsonParseException e) {
                throw new IllegalArgumentException("Unreadable drawing " + fileName, e);
            }
        }
        // The stream is closed on every exit, including the throws below.
        try (ObjectInputStream in = new ClassRemappingInputStream(new FileInputStream(fileName))) {
            Object data = in.readObject();
            if (data instanceof Collection) {
                return (Collection<CanvasStorage.Stroke>) data;
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new IllegalArgumentException("Unreadable drawing " + fileName, e);
        }
        // Reached when the stored object is not a Collection.
        throw new IllegalArgumentException("Unreadable drawing " + fileName);
    }
}
