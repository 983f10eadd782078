/*
 * One gallery entry of title, date and picture strings mapped by Gson; a missing key leaves its
 * field null.
 */
package com.renmerix.sbsmschool.model.gallery;

import com.google.gson.annotations.SerializedName;

public class GalleryRecordItem{

	@SerializedName("title")
	private String title;

	@SerializedName("date")
	private String date;

	@SerializedName("picture")
	private String picture;

	public String getTitle(){
		return title;
	}

	public String getDate(){
		return date;
	}

	public String getPicture(){
		return picture;
	}
}
