/*
 * message is an array of HomeWorkData, null when the key is missing.
 */
package com.renmerix.sbsmschool.model.work;

import com.google.gson.annotations.SerializedName;

public class HomeWorkResponse{

	@SerializedName("message")
	private HomeWorkData[] message;

	public HomeWorkData[] getMessage(){
		return message;
	}
}
