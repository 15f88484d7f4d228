/*
 * Describes a theme asset with an id, version and signed URL. It reports the fixed type "theme"
 * and an empty dependency string, and it can be passed through an Android Parcel using the same
 * three-field layout as EngineAsset.
 */
package com.taldaro.viewer.game.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class  ThemeAsset extends Asset  implements   Parcelable  {

    public int version;
    public String id;
    public String signedUrl;

    @Override
    public String getDependencies() {
        // Always empty: a theme has no dependencies to report.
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

    public static final String THEME_TYPE = "theme";
    @Override
    public String getType() {
        return THEME_TYPE;
    }


    /**
     * Reads id, version, then signedUrl, matching writeToParcel; both sides must change together,
     * or fields receive the wrong values.
     */
    protected ThemeAsset(Parcel in) {
        id=in.readString();
        version=in.readInt();
        signedUrl=in.readString();
    }

    public static final Creator<ThemeAsset> CREATOR = new Creator<ThemeAsset>() {
        @Override
        public ThemeAsset createFromParcel(Parcel in) {
            return new ThemeAsset(in);
        }

        @Override
        public ThemeAsset[] newArray(int size) {
            return new ThemeAsset[size];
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
