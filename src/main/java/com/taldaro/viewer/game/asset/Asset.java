/*
 * Abstract description of one downloadable game package: its type, id, version, the signed address
 * it is fetched from and the ids of the packages it depends on.
 */
package com.taldaro.viewer.game.asset;

/**
 * A game package (engine, theme or content) as the game service describes it: what
 * AssetDescriptor.fromAssets records of each one.
 */
public abstract class Asset {

    public abstract String getType();

    public abstract String getId();

    public abstract int getVersion();

    public abstract String getSignedUrl();

    /** The ids of the packages this one needs, "" when it needs none. */
    public abstract String getDependencies();
}
