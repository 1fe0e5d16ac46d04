/*
 * Carries the name, title, text, link and image address used for sharing. Gson fills it from JSON
 * through the serialized names below, and Android components pass it to each other as a
 * Parcelable. The parcel constructor reads the five strings in exactly the order writeToParcel
 * writes them, so adding or reordering a field means changing both methods.
 */
package com.belmemex.wnyg.entity.datasource;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 分享组件的相关数据
 */
public class ShareData implements Parcelable {

    //名称
    public String name = "";

    //分享标题
    @SerializedName("contentTitle")
    public String title = "";

    //分享内容
    @SerializedName("shareDescribe")
    public String text = "";

    //跳转连接
    @SerializedName("shareUrl")
    public String url = "";

    //分享图片
    @SerializedName("shareImag")
    public String imageUrl = "";

    /**
     * Keeps the empty-string defaults, which stay in place for any key that is missing from the
     * JSON Gson reads.
     */
    public ShareData() {
    }

    protected ShareData(Parcel in) {
        name = in.readString();
        title = in.readString();
        text = in.readString();
        url = in.readString();
        imageUrl = in.readString();
    }

    /**
     * Arguments are stored as given, so passing null here replaces the empty-string default.
     */
    public ShareData(String name, String title, String text, String url, String imageUrl) {
        this.name = name;
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel in) {
            return new ShareData(in);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(imageUrl);
    }
}
