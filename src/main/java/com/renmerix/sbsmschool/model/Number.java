/*
 * Value holding a date string and seven double values, all set through the single constructor and
 * read back through getters; there are no setters.
 */
package com.renmerix.sbsmschool.model;

public class Number {
    /**
     * Fields have package access, so classes in this package can still change them directly,
     * bypassing the constructor.
     */
    String date;
    double firstSub;
    double secondSub;
    double thirdSub;
    double fourthSub;
    double fifthSub;
    double sixthSub;
    double seventhSub;

    /**
     * Arguments are assigned by position, so swapping two doubles at a call site compiles silently
     * and stores them under the wrong getters.
     */
    public Number(String date, double firstSub, double secondSub, double thirdSub, double fourthSub, double fifthSub, double sixthSub, double seventhSub) {
        this.date = date;
        this.firstSub = firstSub;
        this.secondSub = secondSub;
        this.thirdSub = thirdSub;
        this.fourthSub = fourthSub;
        this.fifthSub = fifthSub;
        this.sixthSub = sixthSub;
        this.seventhSub = seventhSub;
    }

    public String getDate() {
        return date;
    }

    public double getFirstSub() {
        return firstSub;
    }

    public double getSecondSub() {
        return secondSub;
    }

    public double getThirdSub() {
        return thirdSub;
    }

    public double getFourthSub() {
        return fourthSub;
    }

    public double getFifthSub() {
        return fifthSub;
    }

    public double getSixthSub() {
        return sixthSub;
    }

    public double getSeventhSub() {
        return seventhSub;
    }
}
