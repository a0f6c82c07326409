/*
 * Code-and-message error whose toString matches SdkException's format. Constructors given a cause
 * take SdkException's logging path, while the two-argument one only stores the code and message.
 */
package com.valrovan.official.exception;

public class ErrorCodeException extends SdkException {

	private static final long serialVersionUID = -4677002177777447479L;
	
	public ErrorCodeException(int errorCode, String message)
	{
		super(errorCode,message);
	}

	@Override
	public String toString() {
		return "errorCode:"+errorCode+"\n" +
				"errorMessage:"+getMessage();
	}

	public ErrorCodeException(int errorCode, String message, Throwable cause) {
		super(errorCode, message, cause);
	}
	public ErrorCodeException(int errorCode, String message, String deviceID, Throwable cause) {
		super(errorCode, message, cause);
	}

}
