/*
 * Code-and-message error with the same toString as SdkException. Its device-id constructor passes
 * the id on, so the saved log text includes the device id and access token.
 */
package com.valrovan.official.exception;

public class ServerErrorException extends SdkException {

	private static final long serialVersionUID = -400296763676399103L;
	
	public ServerErrorException(int errorCode, String message)
	{
		super(errorCode,message);
	}

	@Override
	public String toString() {
		return "errorCode:"+errorCode+"\n" +
				"errorMessage:"+getMessage();
	}

	public ServerErrorException(int errorCode, String message, Throwable cause) {
		super(errorCode, message, cause);
	}

	public ServerErrorException(int errorCode, String message, String deviceID, Throwable cause) {
		super(errorCode, message, deviceID,cause);
	}

}
