/*
 * Gson fills name and data from the reply. writeToParcel and the Parcel constructor then carry the
 * object through a Bundle, writing and reading the two fields in the same order, name first and
 * then the list.
 */
package com.renmerix.sbsmschool.model.discipline;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One child's name and dated discipline records. Parcelable: it is handed to DisciplineFragment
 * as an argument.
 */
public class DisciplineMessage implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("data")
    @Expose
    private List<DisciplineDatum> data = null;

    public DisciplineMessage() {
    }

    public String getName() {
        return name;
    }

    public List<DisciplineDatum> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        // writeList stores each element through writeValue, so every DisciplineDatum must be a
        // type writeValue supports, such as a Parcelable.
        dest.writeList(data);
    }

    protected DisciplineMessage(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        // A fresh list is made first because readList appends into the list it is given; after
        // unparcelling, data is never null.
        data = new ArrayList<>();
        // The DisciplineDatum class loader is what lets readList rebuild the elements.
        in.readList(data, DisciplineDatum.class.getClassLoader());
    }

    public static final Parcelable.Creator<DisciplineMessage> CREATOR = new Parcelable.Creator<DisciplineMessage>() {
        @Override
        public DisciplineMessage createFromParcel(Parcel in) {
            return new DisciplineMessage(in);
        }

        @Override
        public DisciplineMessage[] newArray(int size) {
            return new DisciplineMessage[size];
        }
    };
}
