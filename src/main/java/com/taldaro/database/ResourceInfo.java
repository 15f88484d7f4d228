/*
 * Describes a downloadable resource by type, id and version. It is built either from a database
 * row or from a JSON object that also carries a signed URL.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceInfo {
    public String uid;
    public String type;
    public String id;
    public int version;
    public String signedUrl;

    public ResourceInfo() {}

    @SuppressLint("Range")
    public ResourceInfo(Cursor cursor) {
        if(cursor!=null) {
            // The bid column, when present, is stored in uid; a missing column leaves uid null.
            int index = cursor.getColumnIndex("bid");
            if(index>=0) {
                uid = cursor.getString(index);
            }
            type = cursor.getString(cursor.getColumnIndex("type"));
            id = cursor.getString(cursor.getColumnIndex("id"));
            version = cursor.getInt(cursor.getColumnIndex("version"));
        }
    }

    /**
     * The id key is derived from type, so type "video" reads "video_id". If a key is missing, the
     * JSONException is printed and fields set before it keep their values, so type is always set
     * for a non-null object.
     */
    public ResourceInfo(String type, JSONObject object) {
        if(object!=null) {
            try {
                this.type = type;
                id = object.getString(type+"_id");
                version = object.getInt("version");
                signedUrl = object.getString("signed_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
