/*
 * Tracks game assets in the "game_asset" table; each row is identified by a type string
 * ("content", "engine" or "theme" in the convenience getters) and an id, and holds a version and a
 * dependency string. queryAssets performs every read, turning each row into an AssetDescriptor.
 * saveAsset chooses between an insert and an update of the existing rows, and deleteAsset removes
 * rows by type and id.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taldaro.viewer.game.asset.AssetDescriptor;

import java.util.ArrayList;
import java.util.List;

public class GameAssetStore extends SpindleDatabaseHelper {
    private static volatile GameAssetStore instance;

    private GameAssetStore(Context context) {
        super(context);
        this.context = context;
        tableName = "game_asset";
    }

    public static GameAssetStore getInstance(Context context) {

        if (instance == null) {
            synchronized (GameAssetStore.class) {
                if (instance == null) {
                    instance = new GameAssetStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * Inserts unconditionally, with no check for an existing type and id; saveAsset is the path
     * that avoids a second row.
     */
    public void insert(String type, String id, int version,
            String dependency) {
        ContentValues values = new ContentValues();
        values.put("game_asset_type", type);
        values.put("game_asset_id", id);
        values.put("game_asset_version", version);
        values.put("game_dependencies", dependency);
        insertRow(values);
    }

    public List<AssetDescriptor> getAssetsByType(String type) {
        return queryAssets(SqlWhereClauses.whereGameAssetType(type));
    }

    public List<AssetDescriptor> getAssetsForBook(String bookId) {
        // Book ids are looked up as asset ids of type "content".
        return queryAssets(SqlWhereClauses.whereGameAsset("content", bookId));
    }

    public List<AssetDescriptor> getContentAssets() {
        return getAssetsByType("content");
    }

    public List<AssetDescriptor> getEngineAssets() {
        return getAssetsByType("engine");
    }

    public List<AssetDescriptor> getAssetsForEngine(String engineId) {
        return queryAssets(SqlWhereClauses.whereGameAsset("engine", engineId));
    }

    public List<AssetDescriptor> getThemeAssets() {
        return getAssetsByType("theme");
    }

    public List<AssetDescriptor> getAssetsForTheme(String themeName) {
        return queryAssets(SqlWhereClauses.whereGameAsset("theme", themeName));
    }

    /**
     * For example, saveAsset("engine", "e1", 4, deps) inserts when queryAssets finds no engine row
     * with id e1; otherwise it rewrites version and dependencies on the matching rows and leaves
     * type and id alone.
     */
    public void saveAsset(String type, String id, int version,
            String dependency) {
        // Filled and used only in the update branch.
        ContentValues values = new ContentValues();

        List<AssetDescriptor> assets =
                queryAssets(SqlWhereClauses.whereGameAsset(type, id));
        if (assets.size() == 0) {
            insert(type, id, version, dependency);

        } else {
            values.put("game_asset_version", version);
            values.put("game_dependencies", dependency);
            updateRows(
                    SqlWhereClauses.whereGameAsset(type, id),
                    values);
        }
    }

    /**
     * Not DISTINCT and unordered; a RuntimeException is printed and the rows read so far are
     * returned. Each AssetDescriptor is built from this four-column projection.
     */
    public List<AssetDescriptor> queryAssets(String selection) {
        List<AssetDescriptor> list = new ArrayList<>();
        Cursor query = null;

        try {
            query = getDatabase().query(
                    "game_asset",
                    new String[]{
                            "game_asset_type",
                            "game_asset_id",
                            "game_asset_version",
                            "game_dependencies"
                    },
                    selection,
                    null,
                    null,
                    null,
                    null);
            while (query != null && query.moveToNext()) {
                list.add(new AssetDescriptor(query));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(query);
        }

        return list;
    }

    public void deleteAsset(String type, String id) {
        deleteRows(SqlWhereClauses.whereGameAsset(type, id));
    }
}
