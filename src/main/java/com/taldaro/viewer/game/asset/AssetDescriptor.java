/*
 * Holds the type, id, version, dependency string and signed URL of a game asset. An instance is
 * built from a database Cursor row, from explicit values, or in bulk from Asset objects by
 * fromAssets, which reads each Asset's getters into the five-argument constructor.
 */
package com.taldaro.viewer.game.asset;

import android.annotation.SuppressLint;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class AssetDescriptor    {

    public String type;
    public String id;
    public int version;
    public String dependencies;
    public  String signedUrl;

    public  AssetDescriptor(){}

    @SuppressLint("Range")
    public AssetDescriptor (Cursor c) {
        if (c != null) {
            this.type = c.getString(c.getColumnIndex("game_asset_type"));
            this.id = c.getString(c.getColumnIndex("game_asset_id"));
            this.version = c.getInt(c.getColumnIndex("game_asset_version"));
            this.dependencies = c.getString(c.getColumnIndex("game_dependencies"));
        }
    }

    public AssetDescriptor(String type, String id, int version, String signedURL) {
        this.type = type;
        this.id = id;
        this.version = version;
        this.signedUrl = signedURL;
    }

    public AssetDescriptor(String type, String id, int version, String signedURL, String dependencies) {
        // Chains to the four-argument constructor first, then adds the dependency string on top.
        this(type, id, version,signedURL);
        this.dependencies = dependencies;
    }




    /**
     * Input order is kept. For entries with versions 3, 0 and -1 plus a null entry, only the
     * version-3 asset yields a descriptor.
     */
    public static List<AssetDescriptor> fromAssets(List<? extends Asset> assets ) {
        List<AssetDescriptor> vals = new ArrayList<>();
        for (Asset asset : assets) {
            // add only non-null assets with a positive version
            if(asset != null && asset.getVersion() > 0) {
                vals.add(
                        new AssetDescriptor(
                                asset.getType(),
                                asset.getId(),
                                asset.getVersion(),
                                asset.getSignedUrl(),
                                asset.getDependencies()
                        )
                );
            }
        }
        return vals;
    }

}
