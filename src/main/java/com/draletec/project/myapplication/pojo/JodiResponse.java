/*
 * Holds a patti and akda string pair, and toString prints both. With no annotations, Gson's
 * default mapping would use the keys "patti" and "akda".
 */
package com.draletec.project.myapplication.pojo;

public class JodiResponse{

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
