/*
 * Holds one notice record's text, picture and date as strings, exposed only through getters.
 */
package com.renmerix.sbsmschool.model.noticelist;

import com.google.gson.annotations.SerializedName;

public class NoticeListRecordsItem{

	/**
	 * Gson fills each field from the JSON key named in its annotation; a key missing from the JSON
	 * leaves the field null.
	 */
	@SerializedName("text")
	private String text;

	@SerializedName("picture")
	private String picture;

	@SerializedName("date")
	private String date;

	public String getText(){
		return text;
	}

	public String getPicture(){
		return picture;
	}

	public String getDate(){
		return date;
	}
}
