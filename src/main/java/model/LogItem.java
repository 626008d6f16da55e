package model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One log waiting for delivery: its JSON content, the URL it is posted to, the tags naming the
 * modules it belongs to, and its file name in the log vault (id). toString gives the JSON the vault
 * stores.
 */
public class LogItem implements Parcelable {
    public String id;
    public String content;
    public String url;
    public ArrayList<String> tags = new ArrayList<>();

    public LogItem(String content, String url) {
        this.content = content;
        this.url = url;
    }

    protected LogItem(Parcel in) {
        id = in.readString();
        content = in.readString();
        url = in.readString();
        tags = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogItem> CREATOR = new Creator<LogItem>() {
        @Override
        public LogItem createFromParcel(Parcel in) {
            return new LogItem(in);
        }

        @Override
        public LogItem[] newArray(int size) {
            return new LogItem[size];
        }
    };

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("content", content);
            json.put("url", url);
            json.put("tags", new JSONArray(tags));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
