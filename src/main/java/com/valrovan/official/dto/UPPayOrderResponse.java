/*
 * Response to a union-pay order placed through OrderManager; its data block holds a server mode
 * and a tn string.
 */
package com.valrovan.official.dto;

public class UPPayOrderResponse extends BaseResponse{
	
	public class Data {
		private String serverMode;
		private String tn;

		public String getServerMode() {
			return serverMode;
		}

		public String getTn() {
			return tn;
		}

		public void setServerMode(String serverMode) {
			this.serverMode = serverMode;
		}

		public void setTn(String tn) {
			this.tn = tn;
		}

	}

	public Data data;

}
