/*
 * Gson-mapped reply carrying a "version_code" integer and a status.
 */
package com.renmerix.sbsmschool.model.studentrest;

import com.google.gson.annotations.SerializedName;

public class ApkVersion {

	@SerializedName("version_code")
	private int version_code;

	@SerializedName("status")
	private int status;

	public int getVersionCode() {
		return version_code;
	}

	public void setVersionCode(int version_code) {
		this.version_code = version_code;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

}
