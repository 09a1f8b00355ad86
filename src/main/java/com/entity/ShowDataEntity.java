/*
 * Holds one sms row and lets it travel inside an Intent through Parcelable. writeToParcel writes
 * the id and then the four strings, and the Parcel constructor reads them back in that same order
 * through the main constructor. favourite is the only field that can change after construction.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of a category. Favourite "1" marks a favourite; any other value does not.
 */
public class ShowDataEntity implements Parcelable {
    int id;
    String content, description, authorname, favourite;

    public ShowDataEntity(int id, String content, String description, String authorname, String favourite) {
        this.id = id;
        this.content = content;
        this.description = description;
        this.authorname = authorname;
        this.favourite = favourite;
    }

    protected ShowDataEntity(Parcel in) {
        // Java evaluates arguments left to right, so these reads follow the order of
        // writeToParcel; reordering either side would swap the string fields.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<ShowDataEntity> CREATOR = new Creator<ShowDataEntity>() {
        @Override
        public ShowDataEntity createFromParcel(Parcel in) {
            return new ShowDataEntity(in);
        }

        @Override
        public ShowDataEntity[] newArray(int size) {
            return new ShowDataEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(description);
        dest.writeString(authorname);
        dest.writeString(favourite);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }
}
