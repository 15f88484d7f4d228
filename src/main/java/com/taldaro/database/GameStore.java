/*
 * Records which game resources belong to which book in the "games" table through one shared
 * instance; each row holds bid, type, id and version. save and updateVersion write rows.
 * getVersions turns the rows of one type into an id-to-version map, while getGames and getAll
 * return a ResourceInfo built from each cursor row.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class GameStore extends SpindleDatabaseHelper {
    private static volatile GameStore instance;

    private GameStore(Context context) {
        super(context);
        this.context = context;
        tableName = "games";
    }

    public static GameStore getInstance(Context context) {

        if (instance == null) {
            synchronized (GameStore.class) {
                if (instance == null) {
                    instance = new GameStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * DISTINCT over type, id and version, so an id used by several books shows once per version.
     * When an id has rows with different versions, the map keeps whichever row the cursor returned
     * last: rows (content, a, 2) and (content, a, 3) give a single key a mapped to 2 or 3,
     * depending on read order.
     */
    private Map<String, Integer> queryVersions(String selection) {
        Map<String, Integer> map = new HashMap<>();
        Cursor query = null;

        try {
            query = getDatabase().query(true,
                    "games",
                    new String[]{"type", "id", "version"},
                    selection,
                    null,
                    null,
                    null,
                    null,
                    null);
            while (query != null && query.moveToNext()) {
                // Here ResourceInfo is built from a projection that has no bid column.
                ResourceInfo info = new ResourceInfo(query);
                map.put(info.id, info.version);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(query);
        }

        return map;
    }

    /**
     * The full projection used by getGames and getAll.
     */
    private String[] getColumns() {
        return new String[]{
                "bid",
                "type",
                "id",
                "version"
        };
    }

    /**
     * Always inserts, with no duplicate check, and returns insertRow's result.
     */
    public boolean save(String bid, String type, String id, int version) {
        ContentValues values = new ContentValues();
        values.put("bid", bid);
        values.put("type", type);
        values.put("id", id);
        values.put("version", version);
        return insertRow(values);
    }

    public Map<String, Integer> getVersions(String type) {
        return queryVersions(SqlWhereClauses.whereType(type));
    }

    public Map<String, Integer> getContentVersions() {
        return getVersions("content");
    }

    public Map<String, Integer> getEngineVersions() {
        return getVersions("engine");
    }

    public List<ResourceInfo> getGames(String bookId) {
        List<ResourceInfo> list = new ArrayList<>();
        Cursor query = null;

        try {
            query = getDatabase().query("games",
                    getColumns(),
                    SqlWhereClauses.whereBook(bookId),
                    null,
                    null,
                    null,
                    null);
            while (query != null && query.moveToNext()) {
                list.add(new ResourceInfo(query));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(query);
        }

        return list;
    }

    /**
     * The selection uses type and id only, so every book's row for that resource gets the new
     * version.
     */
    public void updateVersion(String type, String id, int version) {
        ContentValues values = new ContentValues();
        values.put("version", version);
        updateRows(SqlWhereClauses.whereTypeId(type, id), values);
    }

    /**
     * Reads every row of every book, with no selection.
     */
    @SuppressLint("Range")
    public List<ResourceInfo> getAll() {
        List<ResourceInfo> list = new ArrayList<>();
        Cursor query = null;

        try {
            query = getDatabase().query("games",
                    getColumns(),
                    null,
                    null,
                    null,
                    null,
                    null);
            while (query != null && query.moveToNext()) {
                list.add(new ResourceInfo(query));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(query);
        }

        return list;
    }
}
