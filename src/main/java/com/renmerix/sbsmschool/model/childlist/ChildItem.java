/*
 * Gson target for one child record: eight string fields, read only through getters, each bound by
 * @SerializedName to a snake_case JSON key, so renaming a Java field leaves parsing intact.
 */
package com.renmerix.sbsmschool.model.childlist;

import com.google.gson.annotations.SerializedName;

public class ChildItem{

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	/**
	 * Every value arrives as a string, even roll number and date of birth, and any missing key
	 * leaves its field null.
	 */
	@SerializedName("roll_no")
	private String rollNo;

	@SerializedName("class_name")
	private String className;

	@SerializedName("section")
	private String section;

	@SerializedName("dob")
	private String dob;

	@SerializedName("student_image")
	private String studentImage;

	@SerializedName("father_name")
	private String fatherName;

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getRollNo(){
		return rollNo;
	}

	public String getClassName(){
		return className;
	}

	public String getSection(){
		return section;
	}

	public String getDob(){
		return dob;
	}

	public String getStudentImage(){
		return studentImage;
	}

	public String getFatherName(){
		return fatherName;
	}
}
