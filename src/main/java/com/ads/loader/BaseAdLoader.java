/*
 * Shared base for loaders: keeps the context, a queue of ad units and a position value, and turns
 * a config JSON into that queue. The constructor also sets AdLogger.appContext, so logging and
 * config lookups have an application context even if init was not called.
 */
package com.ads.loader;

import android.content.Context;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ads.api.InterstitialManager;
import com.ads.config.RemoteConfig;
import com.ads.model.AdUnit;
import com.ads.util.AdLogger;

public abstract class BaseAdLoader implements InterstitialManager {

	protected Context								context			= null;

	/**
	 * Taken from the config's pos field; stays 12 when the field is absent or parsing fails before
	 * reaching it.
	 */
	public int										position		= 12;

	protected LinkedList<AdUnit>					adQueue			= new LinkedList<AdUnit>();

	public BaseAdLoader(Context context) {
		this.context = context;
		AdLogger.appContext = this.context.getApplicationContext();
		RemoteConfig.getInstance();
	}

	/**
	 * Parses the ad config JSON and fills the given queue with its ad units.
	 */
	protected void parseConfig(LinkedList<AdUnit> adQueue, final String adJson) {
		
		try {
			// Clearing first means each call replaces the queue; if parsing fails partway through
			// the array, the units added so far stay queued.
			adQueue.clear();
			JSONObject jsonObj = new JSONObject(adJson);
			
			position = jsonObj.optInt("pos", 12);
			// These default ids are static, so the last parsed config sets them for every AdUnit.
			AdUnit.unitIdA = jsonObj.optString("dpa");
			AdUnit.unitIdF = jsonObj.optString("dpf");
			AdUnit.unitIdG = jsonObj.optString("dpg");
			
			// A missing pf array leaves array null; the resulting exception is caught below,
			// leaving an empty queue.
			JSONArray array = jsonObj.optJSONArray("pf");
			for (int i = 0; i < array.length(); i++){
				JSONObject obj = array.getJSONObject(i);
				AdUnit unit = new AdUnit();
				unit.setType(obj.optString("cate"));
				unit.setAdId(obj.optString("pub"));
				unit.setAppId(obj.optString("appid"));
				adQueue.add(unit);
			}
			
		} catch (Exception e) {
			AdLogger.log("parsedata + " + e.toString());
			e.printStackTrace();
		}
	}

}
