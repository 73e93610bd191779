/*
 * Gson reads the login answer into this class: Code and message come through Answer, and the
 * nested "detail" object becomes a Detail.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of login: the Code and message of an Answer, and the user's "detail".
 */
public class LoginResponse extends Answer {

	@SerializedName("detail")
	@Expose
	private Detail detail;

	public Detail getDetail() {
		return detail;
	}

	/**
	 * Static, so Gson can create it without an outer LoginResponse; when the answer has no
	 * "detail" key, getDetail returns null.
	 */
	public static class Detail {

		@SerializedName("cw_id")
		@Expose
		private String cwId;

		@SerializedName("name")
		@Expose
		private String name;

		@SerializedName("profile_photo")
		@Expose
		private String profilePhoto;

		@SerializedName("mobile")
		@Expose
		private String mobile;

		@SerializedName("password")
		@Expose
		private String password;

		public String getCwId() {
			return cwId;
		}

		public String getName() {
			return name;
		}

		public String getProfilePhoto() {
			return profilePhoto;
		}

		public String getMobile() {
			return mobile;
		}

		public String getPassword() {
			return password;
		}
	}
}
