/*
 * Gson target holding a rule name and comment, also Parcelable: writeToParcel writes name and then
 * comment with writeValue, and the Parcel constructor reads them back in that same order.
 */
package com.renmerix.sbsmschool.model.discipline;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rule implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("comment")
    @Expose
    private String comment;

    public Rule() {
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes, or the two reads below, would load each value into the other
        // field.
        dest.writeValue(name);
        dest.writeValue(comment);
    }

    protected Rule(Parcel in) {
        // readValue keeps nulls, so a missing name or comment is still null after the round trip.
        name = (String) in.readValue(String.class.getClassLoader());
        comment = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<Rule> CREATOR = new Parcelable.Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel in) {
            return new Rule(in);
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
        }
    };
}
