/*
 * Response to a web order from OrderManager.createWebOrder; its data block holds a url and a
 * hackjs string.
 */
package com.valrovan.official.dto;

public class WebOrderResponse extends BaseResponse {
	
	public Data data;
	
	public class Data {
		private String hackjs;
		private String url;

		public String getHackjs() {
			return hackjs;
		}

		public String getUrl() {
			return url;
		}

		public void setHackjs(String hackjs) {
			this.hackjs = hackjs;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}

}
