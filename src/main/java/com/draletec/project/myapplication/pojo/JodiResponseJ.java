/*
 * Holds the same patti and akda pair as JodiResponse, adding a two-argument constructor for
 * building instances in code and keeping a no-argument one. Its toString also labels the output
 * JodiResponse, so log lines from the two classes look the same.
 */
package com.draletec.project.myapplication.pojo;

public class JodiResponseJ {
	public  JodiResponseJ() {
	}

	public JodiResponseJ(String patti, String akda) {
		this.patti = patti;
		this.akda = akda;
	}

	private String patti;
	private String akda;

	public void setPatti(String patti){
		this.patti = patti;
	}

	public String getPatti(){
		return patti;
	}

	public void setAkda(String akda){
		this.akda = akda;
	}

	public String getAkda(){
		return akda;
	}

	@Override
 	public String toString(){
		return 
			"JodiResponse{" + 
			"patti = '" + patti + '\'' + 
			",akda = '" + akda + '\'' + 
			"}";
		}
}
