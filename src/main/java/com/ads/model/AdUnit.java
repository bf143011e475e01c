/*
 * One waterfall entry from the config: platform type letter, ad id and app id, with per-type
 * default ids shared statically.
 */
package com.ads.model;

import android.text.TextUtils;

public class AdUnit {
	
	public static String unitIdF = "";
	public static String unitIdA = "";
	public static String unitIdG = "";
	
	private String type = "A";
	private String adId = "";
	private String appId = "";
	
	public String getAdId(){
		// An empty own id falls back to the static default for its type; e.g. type F with no pub
		// returns unitIdF, while an unknown type returns the empty own id.
		if (TextUtils.isEmpty(this.adId)){
			if (this.type.equals("A"))
				return unitIdA;
			else if (this.type.equals("F"))
				return unitIdF;
			else if (this.type.equals("G"))
				return unitIdG;
		}
		return this.adId;
	}
	
	public void setAdId(String adId){
		this.adId = adId;
	}
	
	public String getType(){
		return this.type;
	}
	
	public void setType(String type){
		this.type = type;
	}
	
	public String getAppId(){
		return this.appId;
	}
	
	public void setAppId(String id){
		this.appId = id;
	}

}
