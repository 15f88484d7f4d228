/*
 * Describes an engine asset with only an id, version and signed URL. It reports the fixed type
 * "engine" and an empty dependency string, and it can be passed through an Android Parcel.
 */
package com.taldaro.viewer.game.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class EngineAsset extends Asset  implements   Parcelable  {

    public int version;
    public String id;
    public String signedUrl;

    @Override
    public String getDependencies() {
        // Always empty, so AssetDescriptor entries built from an engine carry no dependencies.
        return  "";
    }

    @Override
    public String getSignedUrl() {
        return  this.signedUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    public static final String ENGINE_TYPE = "engine";
    @Override
    public String getType() {
        return ENGINE_TYPE;
    }


    /**
     * Must read id, version and signedUrl in the order writeToParcel writes them; a mismatch would
     * shift values into the wrong fields.
     */
    protected EngineAsset(Parcel in) {
        id=in.readString();
        version=in.readInt();
        signedUrl=in.readString();
    }

    public static final Creator<EngineAsset> CREATOR = new Creator<EngineAsset>() {
        @Override
        public EngineAsset createFromParcel(Parcel in) {
            return new EngineAsset(in);
        }

        @Override
        public EngineAsset[] newArray(int size) {
            return new EngineAsset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getVersion() {
        return version;

    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeInt(this.version);
        parcel.writeString(this.signedUrl);
    }
}
