/*
 * Holds the ad configuration in one process-wide instance and answers per-key lookups. applyConfig
 * stores the caller's JSON, then reads the UMENG_LOCAL_VERSION manifest flag. When that flag is
 * true, lookups go through the Umeng online config agent rather than the stored JSON.
 * getConfigParam therefore depends on applyConfig having run and on AdLogger.appContext being set
 * beforehand.
 */
package com.ads.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ads.util.AdLogger;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RemoteConfig {
	
	private static RemoteConfig instance = new RemoteConfig();
	
	public static boolean isChineseVersion = false;
	public static String configJson = "";
	
	private List<String> keys = new ArrayList<String>();
	/**
	 * Listeners are held by SoftReference, so the collector may clear one the caller no longer
	 * references; addListener skips a listener already present by identity.
	 */
	private List<SoftReference<ConfigListener>> listeners = new ArrayList<SoftReference<ConfigListener>>();
	
	private RemoteConfig(){
		
	}
	
	public static RemoteConfig getInstance(){
		return instance;
	}
	
	public List<String> getKeys(){
		return this.keys;
	}
	
	public void readVersionFlag(Context context){
		try {
			// With no meta-data, metaData is null and the flag falls back to false.
			isChineseVersion = context.getPackageManager().getApplicationInfo(context.getPackageName(),
			          PackageManager.GET_META_DATA).metaData.getBoolean("UMENG_LOCAL_VERSION");
		} catch (Exception e) {
			e.printStackTrace();
			isChineseVersion = false;
		}
		
		AdLogger.log("version chinese " + isChineseVersion);
	}
	
	public void addListener(ConfigListener listener){
		boolean exists = false;
		for(SoftReference<ConfigListener> ref : this.listeners){
			if (ref != null){
				if (ref.get() != null){
					if (ref.get() == listener){
						exists = true;
					}
				}
			}
		}
		if (!exists){
			this.listeners.add(new SoftReference<ConfigListener>(listener));
		}
	}
	
	public void applyConfig(String conf_json){
		configJson = conf_json;
		// The flag is re-read on every apply and needs AdLogger.appContext set first, as
		// DefaultAdManager.init does.
		readVersionFlag(AdLogger.appContext);
		if (isChineseVersion){
			OnlineConfigAgent.getInstance().updateOnlineConfig(AdLogger.appContext);
			OnlineConfigAgent.getInstance().setOnlineConfigListener(new UmengOnlineConfigureListener(){

				@Override
				public void onDataReceived(JSONObject data) {
				}});
		}
	}
	
	public String getConfigParam(String ad_key){
		String result = null;
		if (isChineseVersion){
			result = OnlineConfigAgent.getInstance().getConfigParams(AdLogger.appContext, ad_key);
		} else {
			try{
				// opt returns null for a missing key, so toString throws; the catch then leaves
				// result null, as it does for malformed JSON.
				result = new JSONObject(configJson).opt(ad_key).toString();
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		return result;
	}

	public interface ConfigListener {

	}
}
