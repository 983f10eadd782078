/*
 * Gson-mapped picture list reply: a status, a count under "total_pictures" and the
 * GalleryRecordItem records under "message"; toString shows all three.
 */
package com.renmerix.sbsmschool.model.gallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryResponse{

	@SerializedName("total_pictures")
	private int totalPictures;

	@SerializedName("message")
	private List<GalleryRecordItem> message;

	@SerializedName("status")
	private int status;

	public void setTotalPictures(int totalPictures){
		this.totalPictures = totalPictures;
	}

	public int getTotalPictures(){
		return totalPictures;
	}

	public void setMessage(List<GalleryRecordItem> message){
		this.message = message;
	}

	public List<GalleryRecordItem> getMessage(){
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
			"GalleryResponse{" + 
			"total_pictures = '" + totalPictures + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
