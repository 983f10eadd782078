/*
 * Gson skips every other key of the directions reply, since only status has a field here.
 */
package com.renmerix.sbsmschool.model.direction;

import com.google.gson.annotations.SerializedName;

/**
 * The Google directions reply. Only its status is read; drawPath's implementer gets this object.
 */
public class MapModel{

	@SerializedName("status")
	private String status;

	public String getStatus(){
		return status;
	}
}
