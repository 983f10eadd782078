/*
 * One subject's result as parsed by Gson: "subject_name" and "marks", both kept as strings and
 * both printed by toString.
 */
package com.renmerix.sbsmschool.model.result;

import com.google.gson.annotations.SerializedName;

public class ResultDataItem {

	@SerializedName("marks")
	private String marks;

	@SerializedName("subject_name")
	private String subjectName;

	public void setSubjectName(String subjectName){
		this.subjectName = subjectName;
	}

	public String getSubjectName(){
		return subjectName;
	}

	public void setMarks(String marks){
		this.marks = marks;
	}

	public String getMarks(){
		return marks;
	}

	@Override
 	public String toString(){
		return 
			"ResultDataItem{" + 
			"subject_name = '" + subjectName + '\'' + 
			",marks = '" + marks + '\'' + 
			"}";
		}
}
