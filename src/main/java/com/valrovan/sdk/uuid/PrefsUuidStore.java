/*
 * Stores the uuid under the single key fusion_ln_uuid in a PreferenceStore named by
 * DbConstants.deviceIdKey. Access goes through one lazily created instance per process.
 */
package com.valrovan.sdk.uuid;

import android.content.Context;

import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.util.PreferenceStore;

public class PrefsUuidStore implements UuidStore {
	
	private static UuidStore instance;
	private Context context;
	private PreferenceStore store;
	private String uuidKey = "fusion_ln_uuid";
	
	/**
	 * The first context passed wins; later calls get the same instance whatever context they pass.
	 */
	public static synchronized UuidStore getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsUuidStore(context);
		}
		return instance;
	}
	
	private PrefsUuidStore(Context context) {
		this.context = context;
		store = new PreferenceStore(context, SdkConstants.DbConstants.deviceIdKey);
	}

	@Override
	public boolean deleteUuid(String uuid) {
		// Removes the one stored key, whatever uuid is passed.
		return store.removeKey(uuidKey);
	}

	@Override
	public boolean saveUuid(String uuid) {
		return store.saveString(uuidKey, uuid);
	}

	@Override
	public String getUuid() {
		// Returns "" when nothing is stored.
		return store.getString(uuidKey, "");
	}

}
