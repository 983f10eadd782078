/*
 * One event entry whose text, picture, date and time all arrive as strings, with date and time
 * under separate keys; any missing key leaves its field null.
 */
package com.renmerix.sbsmschool.model.event;

import com.google.gson.annotations.SerializedName;

public class EventListRecordsItem{

	@SerializedName("text")
	private String text;

	@SerializedName("picture")
	private String picture;

	@SerializedName("date")
	private String date;

	@SerializedName("time")
	private String time;

	public String getText(){
		return text;
	}

	public String getPicture(){
		return picture;
	}

	public String getDate(){
		return date;
	}

	public String getTime(){
		return time;
	}
}
