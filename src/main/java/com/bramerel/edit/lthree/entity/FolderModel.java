/*
 * Holds one album's name, cover picture path and item count as a LitePal-stored row, and passes it
 * between screens as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order: id, name, img, size.
 */
package com.bramerel.edit.lthree.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * One album of the album space: a row in the database and a folder under the album path.
 */
public class FolderModel extends LitePalSupport implements Parcelable {
    private String name;
    private String img = "";
    private int size;

    public FolderModel() {
    }

    protected FolderModel(Parcel in) {
        // The row id is read first, matching writeToParcel, and is restored through
        // assignBaseObjId so the copy keeps the id that getId returned.
        assignBaseObjId(in.readLong());
        name = in.readString();
        img = in.readString();
        size = in.readInt();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(name);
        dest.writeString(img);
        dest.writeInt(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FolderModel> CREATOR = new Creator<FolderModel>() {
        @Override
        public FolderModel createFromParcel(Parcel in) {
            return new FolderModel(in);
        }

        @Override
        public FolderModel[] newArray(int size) {
            return new FolderModel[size];
        }
    };
}
