/*
 * Gson-mapped notice list reply with a status, a "total_notices" count and NoticeListRecordsItem
 * records under "message"; toString reports all three.
 */
package com.renmerix.sbsmschool.model.noticelist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeListResponse{

	@SerializedName("total_notices")
	private int totalNotices;

	@SerializedName("message")
	private List<NoticeListRecordsItem> message;

	@SerializedName("status")
	private int status;

	public void setTotalNotices(int totalNotices){
		this.totalNotices = totalNotices;
	}

	public int getTotalNotices(){
		return totalNotices;
	}

	public void setMessage(List<NoticeListRecordsItem> message){
		this.message = message;
	}

	public List<NoticeListRecordsItem> getMessage(){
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
			"NoticeListResponse{" + 
			"total_notices = '" + totalNotices + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
