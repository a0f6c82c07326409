package com.valrovan.sdk.uuid;

/**
 * Both stores key by one fixed slot, so callers treat a store as holding at most one current uuid.
 */
public interface UuidStore {
	
	/**
	* @Title: saveUuid   
	* @Description: 保存UUID   
	* @param uuid
	* @return boolean   
	 */
	public boolean saveUuid(String uuid);

	/**
	* @Title: getUuid   
	* @Description: 获取UUID   
	* @return String   
	 */
	public String getUuid();
	
	/**
	* @Title: deleteUuid   
	* @Description: 删除UUID   
	* @param uuid
	* @return boolean   
	 */
	public boolean deleteUuid(String uuid);
	
}
