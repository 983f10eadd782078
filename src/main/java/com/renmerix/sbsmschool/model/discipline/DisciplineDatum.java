/*
 * Gson-mapped pair of a "date" string and a list of Rule objects that also implements Parcelable,
 * so it can be passed between Android components. writeToParcel writes date then rules, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.renmerix.sbsmschool.model.discipline;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DisciplineDatum implements Parcelable{

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("rules")
    @Expose
    private List<Rule> rules = null;

    public DisciplineDatum() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null date survive the round trip; the reading constructor must keep
        // this field first.
        dest.writeValue(date);
        dest.writeList(rules);
    }

    protected DisciplineDatum(Parcel in) {
        date = (String)in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        rules = new ArrayList<>();
        in.readList(rules, com.renmerix.sbsmschool.model.discipline.Rule.class.getClassLoader());
    }

    public static final Parcelable.Creator<DisciplineDatum> CREATOR = new Parcelable.Creator<DisciplineDatum>() {
        @Override
        public DisciplineDatum createFromParcel(Parcel in) {
            return new DisciplineDatum(in);
        }

        @Override
        public DisciplineDatum[] newArray(int size) {
            return new DisciplineDatum[size];
        }
    };
}
