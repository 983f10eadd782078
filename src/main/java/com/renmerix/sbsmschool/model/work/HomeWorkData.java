/*
 * One homework item of text and picture strings; either is null when its key is absent from the
 * reply.
 */
package com.renmerix.sbsmschool.model.work;

import com.google.gson.annotations.SerializedName;

public class HomeWorkData{

	@SerializedName("text")
	private String text;

	@SerializedName("picture")
	private String picture;

	public String getText(){
		return text;
	}

	public String getPicture(){
		return picture;
	}
}
