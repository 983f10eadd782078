/*
 * Gson-mapped checkup reply holding a status, a "total_checkups" count and HealthDataItem records
 * under "message".
 */
package com.renmerix.sbsmschool.model.health;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthResponse{

	@SerializedName("message")
	private List<HealthDataItem> message;

	@SerializedName("status")
	private int status;

	@SerializedName("total_checkups")
	private int total_checkups;

	public int getTotal_checkups() {
		return total_checkups;
	}

	public void setTotal_checkups(int total_checkups) {
		this.total_checkups = total_checkups;
	}

	public void setMessage(List<HealthDataItem> message){
		this.message = message;
	}

	public List<HealthDataItem> getMessage(){
		return message;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"HealthResponse{" + 
			"message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
