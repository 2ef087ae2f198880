/*
 * Describes a social network link with a display name, icon URL, target URL and sort order. It is
 * mapped from JSON, where the icon and link come from thumb and url. It can be passed between
 * Android components as a Parcelable or through Java serialization. The parcel read and write keep
 * the same field order.
 */
package ru.rt.omni_ui.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialContact implements Serializable, Parcelable {

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SocialContact> CREATOR = new Creator<SocialContact>() {
        @Override
        public SocialContact createFromParcel(Parcel in) {
            return new SocialContact(in);
        }

        @Override
        public SocialContact[] newArray(int size) {
            return new SocialContact[size];
        }
    };

    private String name;

    @SerializedName("thumb")
    private String imageUrl;

    @SerializedName("url")
    private String socialUrl;

    private int order;

    /**
     * Leaves all strings null and order at 0.
     */
    public SocialContact() {
        // empty constructor
    }

    public SocialContact(String name, String imageUrl, String socialUrl, int order) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.socialUrl = socialUrl;
        this.order = order;
    }

    /**
     * Reads name, imageUrl, socialUrl, then order. This must match writeToParcel exactly, or
     * values land in the wrong fields.
     */
    protected SocialContact(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        socialUrl = in.readString();
        order = in.readInt();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getSocialUrl() {
        return socialUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSocialUrl(String socialUrl) {
        this.socialUrl = socialUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the contract read back by the Parcel constructor.
        parcel.writeString(name);
        parcel.writeString(imageUrl);
        parcel.writeString(socialUrl);
        parcel.writeInt(order);
    }
}
