/*
 * Describes a content asset that can be passed through an Android Parcel. Its four warmup and
 * wrapup engine and theme ids are folded by buildDependencies into the string getDependencies
 * returns, and writeToParcel and the Parcel constructor handle the same nine fields.
 */
package com.taldaro.viewer.game.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentAsset  extends  Asset implements   Parcelable {

    public int version;
    public String name;
    public String title;
    public String warmupEngineId;
    public String warmupThemeId;
    public String wrapupEngineId;
    public String wrapupThemeId;


    public String id;
    public String signedUrl;


    /**
     * Concatenates the four ids into a single-quoted key/value string, and a null id becomes the
     * text null. For example, ids e1, e2, t1 and t2 give
     * {'warmup_engine_id':'e1','wrapup_engine_id':'e2','warmup_theme_id':'t1','wrapup_theme_id':'t2'}.
     */
    public static String buildDependencies(String warmup_engine_id, String  wrapup_engine_id, String  warmup_theme_id, String  wrapup_theme_id){
        return  "{'warmup_engine_id':'" + warmup_engine_id + "','wrapup_engine_id':'" + wrapup_engine_id + "','warmup_theme_id':'" + warmup_theme_id + "','wrapup_theme_id':'" + wrapup_theme_id + "'}";
    }

    @Override
    public String getDependencies() {
        // The argument order differs from the field order: both engine ids come before both theme
        // ids.
        return  buildDependencies(warmupEngineId,wrapupEngineId,warmupThemeId,wrapupThemeId);
    }

    @Override
    public String getSignedUrl() {
        return signedUrl;
    }

    @Override
    public String getId() {
        return id;
    }


    public static final String  CONTENT_TYPE = "content";
    @Override
    public  String getType(){
        return CONTENT_TYPE;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: id, version, name, title, warmup
     * engine, warmup theme, wrapup engine, wrapup theme, then signed URL. Any change to one side
     * must be mirrored on the other, or values land in the wrong fields.
     */
    protected ContentAsset(Parcel in) {
        id=in.readString();
        version=in.readInt();
        name=in.readString();
        title=in.readString();
        warmupEngineId=in.readString();
        warmupThemeId=in.readString();
        wrapupEngineId=in.readString();
        wrapupThemeId=in.readString();
        signedUrl=in.readString();
    }

    public static final Creator<ContentAsset> CREATOR = new Creator<ContentAsset>() {
        @Override
        public ContentAsset createFromParcel(Parcel in) {
            return new ContentAsset(in);
        }

        @Override
        public ContentAsset[] newArray(int size) {
            return new ContentAsset[size];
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
        parcel.writeString(this.name);
        parcel.writeString(this.title);
        parcel.writeString(this.warmupEngineId);
        parcel.writeString(this.warmupThemeId);
        parcel.writeString(this.wrapupEngineId);
        parcel.writeString(this.wrapupThemeId);
        parcel.writeString(this.signedUrl);
    }

}
