/*
 * Gson-filled Punjabi entry holding "marks" and "created" as plain strings; no conversion happens
 * here, so callers parse them as needed.
 */
package com.renmerix.sbsmschool.model.studentrest;

import com.google.gson.annotations.SerializedName;

public class PunjabiItem {

	@SerializedName("marks")
	private String marks;

	@SerializedName("created")
	private String created;

	public void setCreated(String created){
		this.created = created;
	}

	public String getCreated(){
		return created;
	}

	public void setMarks(String marks){
		this.marks = marks;
	}

	public String getMarks(){
		return marks;
	}
}
