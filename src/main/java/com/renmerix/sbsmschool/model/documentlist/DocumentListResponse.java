/*
 * Here message is the list of DocumentListRecordItem entries rather than text; both int fields
 * read as 0 and the list as null when their keys are missing.
 */
package com.renmerix.sbsmschool.model.documentlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Maps the keys total_documents, message and status.
 */
public class DocumentListResponse{

	@SerializedName("total_documents")
	private int totalDocuments;

	@SerializedName("message")
	private List<DocumentListRecordItem> message;

	@SerializedName("status")
	private int status;

	public int getTotalDocuments(){
		return totalDocuments;
	}

	public List<DocumentListRecordItem> getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
