/*
 * One checkup's height, weight, comments and created strings, filled by Gson and made Parcelable
 * so that a Message can carry its list of checkups inside a fragment argument. writeToParcel and
 * the Parcel constructor must keep the same field order: height, weight, comments, created.
 */
package com.renmerix.sbsmschool.model.healthcheck;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalCheckup implements Parcelable {

    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("created")
    @Expose
    private String created;

    public MedicalCheckup() {
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getComments() {
        return comments;
    }

    public String getCreated() {
        return created;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, which is how a null field survives the
        // trip and comes back as null.
        dest.writeValue(height);
        dest.writeValue(weight);
        dest.writeValue(comments);
        dest.writeValue(created);
    }

    protected MedicalCheckup(Parcel in) {
        // Adding a field means adding one write and one read at the same position in both lists;
        // otherwise every later field shifts into the wrong slot.
        height = (String) in.readValue(String.class.getClassLoader());
        weight = (String) in.readValue(String.class.getClassLoader());
        comments = (String) in.readValue(String.class.getClassLoader());
        created = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<MedicalCheckup> CREATOR = new Parcelable.Creator<MedicalCheckup>() {
        @Override
        public MedicalCheckup createFromParcel(Parcel in) {
            return new MedicalCheckup(in);
        }

        @Override
        public MedicalCheckup[] newArray(int size) {
            return new MedicalCheckup[size];
        }
    };
}
