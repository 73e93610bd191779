/*
 * Gson fills this class from the signup answer, with Code and message inherited from Answer.
 */
package com.draletec.project.myapplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of signup: the Code and message of an Answer, and the new account under "data".
 */
public class SaveData extends Answer {

	@SerializedName("data")
	@Expose
	private Data data;

	public Data getData() {
		return data;
	}

	/**
	 * Static nested, so Gson can build it on its own. Each field is null when its key is missing,
	 * and "last_name" and "dp_id" map to camel-case names.
	 */
	public static class Data {

		@SerializedName("name")
		@Expose
		private String name;

		@SerializedName("last_name")
		@Expose
		private String lastName;

		@SerializedName("mobile")
		@Expose
		private String mobile;

		@SerializedName("otp")
		@Expose
		private String otp;

		@SerializedName("dp_id")
		@Expose
		private String dpId;

		public String getName() {
			return name;
		}

		public String getLastName() {
			return lastName;
		}

		public String getMobile() {
			return mobile;
		}

		public String getOtp() {
			return otp;
		}

		public String getDpId() {
			return dpId;
		}
	}
}
