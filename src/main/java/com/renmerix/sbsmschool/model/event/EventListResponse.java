/*
 * Gson-mapped event list reply: a status, a total count under "total_events" and the records under
 * "message"; toString prints all three for logging.
 */
package com.renmerix.sbsmschool.model.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventListResponse{

	/**
	 * Plain int, so an absent key leaves 0, indistinguishable from a real zero count.
	 */
	@SerializedName("total_events")
	private int totalEvents;

	@SerializedName("message")
	private List<EventListRecordsItem> message;

	@SerializedName("status")
	private int status;

	public void setTotalEvents(int totalEvents){
		this.totalEvents = totalEvents;
	}

	public int getTotalEvents(){
		return totalEvents;
	}

	public void setMessage(List<EventListRecordsItem> message){
		this.message = message;
	}

	public List<EventListRecordsItem> getMessage(){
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
			"EventListResponse{" + 
			"total_events = '" + totalEvents + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
