/*
 * Here message holds the list of ChildItem records, not text; status is 0 and the list is null
 * when their keys are missing.
 */
package com.renmerix.sbsmschool.model.childlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildListResponse{

	@SerializedName("status")
	private int status;

	@SerializedName("message")
	private List<ChildItem> message;

	public int getStatus(){
		return status;
	}

	public List<ChildItem> getMessage(){
		return message;
	}
}
