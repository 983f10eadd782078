/*
 * Groups per-subject mark lists decoded by Gson from the keys "English", "EVS", "Math", "Punjabi"
 * and "Arts", each list holding the matching item type.
 */
package com.renmerix.sbsmschool.model.studentrest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Message {

	/**
	 * Key names are case-sensitive; a missing or differently cased key leaves the field null, not
	 * empty.
	 */
	@SerializedName("English")
	private List<EnglishItem> english;

	/**
	 * Field is named eVS, while its accessors are getEVS and setEVS.
	 */
	@SerializedName("EVS")
	private List<EVSItem> eVS;

	@SerializedName("Math")
	private List<MathItem> math;

	@SerializedName("Punjabi")
	private List<PunjabiItem> punjabi;

	@SerializedName("Arts")
	private List<ArtsItem> arts;

	public void setEnglish(List<EnglishItem> english){
		this.english = english;
	}

	public List<EnglishItem> getEnglish(){
		return english;
	}

	public void setEVS(List<EVSItem> eVS){
		this.eVS = eVS;
	}

	public List<EVSItem> getEVS(){
		return eVS;
	}

	public void setMath(List<MathItem> math){
		this.math = math;
	}

	public List<MathItem> getMath(){
		return math;
	}

	public void setPunjabi(List<PunjabiItem> punjabi){
		this.punjabi = punjabi;
	}

	public List<PunjabiItem> getPunjabi(){
		return punjabi;
	}

	public void setArts(List<ArtsItem> arts){
		this.arts = arts;
	}

	public List<ArtsItem> getArts(){
		return arts;
	}
}
