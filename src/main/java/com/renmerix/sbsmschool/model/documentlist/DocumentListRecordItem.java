/*
 * One document entry of title, type, document and date_time strings; date_time is stored as sent,
 * with no parsing here, and missing keys read as null.
 */
package com.renmerix.sbsmschool.model.documentlist;

import com.google.gson.annotations.SerializedName;

public class DocumentListRecordItem{

	@SerializedName("title")
	private String title;

	@SerializedName("type")
	private String type;

	@SerializedName("document")
	private String document;

	@SerializedName("date_time")
	private String dateTime;

	public String getTitle(){
		return title;
	}

	public String getType(){
		return type;
	}

	public String getDocument(){
		return document;
	}

	public String getDateTime(){
		return dateTime;
	}
}
