/*
 * Gson-mapped status code plus a list of DisciplineMessage, made Parcelable for transfer between
 * Android components. The write and read sides must stay in step: status first, then the list, as
 * written by writeToParcel and rebuilt by the protected Parcel constructor that CREATOR calls.
 */
package com.renmerix.sbsmschool.model.discipline;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DisciplineResponse implements Parcelable{

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private List<DisciplineMessage> message = null;

    public DisciplineResponse() {
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<DisciplineMessage> getMessage() {
        return message;
    }

    public void setMessage(List<DisciplineMessage> message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(message);
    }

    /**
     * Unlike the Gson path, this constructor leaves message as a list, never null.
     */
    protected DisciplineResponse(Parcel in) {
        status = (Integer)in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list, so it must not be null
        message = new ArrayList<>();
        in.readList(message, com.renmerix.sbsmschool.model.discipline.DisciplineResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DisciplineResponse> CREATOR = new Parcelable.Creator<DisciplineResponse>() {
        @Override
        public DisciplineResponse createFromParcel(Parcel in) {
            return new DisciplineResponse(in);
        }

        @Override
        public DisciplineResponse[] newArray(int size) {
            return new DisciplineResponse[size];
        }
    };
}
