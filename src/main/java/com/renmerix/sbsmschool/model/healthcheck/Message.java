/*
 * Gson fills name and medical_checkups. As a Parcelable the object writes name and then the
 * checkup list, and the Parcel constructor reads them back in that order.
 */
package com.renmerix.sbsmschool.model.healthcheck;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One child's name and checkups. Parcelable: it is handed to HealthCheckupFragment as an argument.
 */
public class Message implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("medical_checkups")
    @Expose
    private List<MedicalCheckup> medicalCheckups = null;

    public Message() {
    }

    public String getName() {
        return name;
    }

    public List<MedicalCheckup> getMedicalCheckups() {
        return medicalCheckups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        // writeList writes each MedicalCheckup through writeValue, which works because
        // MedicalCheckup is Parcelable.
        dest.writeList(medicalCheckups);
    }

    protected Message(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        // readList adds into the list it is handed, so the list starts empty; after unparcelling,
        // medicalCheckups is never null.
        medicalCheckups = new ArrayList<>();
        // MedicalCheckup's class loader is what lets the Parcelable elements be rebuilt through
        // their CREATOR.
        in.readList(medicalCheckups, MedicalCheckup.class.getClassLoader());
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
