/*
 * Gson-mapped subject record whose seven fields, including id, class_id, out_of and sort_order,
 * are all kept as strings, with plain getters and setters.
 */
package com.renmerix.sbsmschool.model.studentrest;

import com.google.gson.annotations.SerializedName;

public class SujectItem {

	@SerializedName("created")
	private String created;

	/**
	 * "is_practical" is stored as text, so any flag test must compare strings.
	 */
	@SerializedName("is_practical")
	private String isPractical;

	@SerializedName("sort_order")
	private String sortOrder;

	@SerializedName("class_id")
	private String classId;

	@SerializedName("name")
	private String name;

	@SerializedName("out_of")
	private String outOf;

	@SerializedName("id")
	private String id;

	public void setIsPractical(String isPractical) {
		this.isPractical = isPractical;
	}

	public String getIsPractical() {
		return isPractical;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getCreated() {
		return created;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassId() {
		return classId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOutOf(String outOf) {
		this.outOf = outOf;
	}

	public String getOutOf() {
		return outOf;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getSortOrder() {
		return sortOrder;
	}
}
