/*
 * One dated health entry. Height and weight are strings, not numbers, so any arithmetic needs
 * parsing first, and missing keys read as null.
 */
package com.renmerix.sbsmschool.model.health;

import com.google.gson.annotations.SerializedName;

public class HealthDataItem{

	@SerializedName("date")
	private String date;

	@SerializedName("height")
	private String height;

	@SerializedName("weight")
	private String weight;

	@SerializedName("comments")
	private String comments;

	public String getDate(){
		return date;
	}

	public String getHeight(){
		return height;
	}

	public String getWeight(){
		return weight;
	}

	public String getComments(){
		return comments;
	}
}
