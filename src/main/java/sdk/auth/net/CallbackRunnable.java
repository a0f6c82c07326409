/*
 * Delivers a finished request to its AuthCallback: code 200 calls onResponse with the body, and
 * any other code calls onFailed with the code and the same body.
 */
package sdk.auth.net;

final class CallbackRunnable implements Runnable {

	private int code;
	private AuthCallback callback;
	private String body;

	CallbackRunnable(int code, AuthCallback callback, String body) {
		this.code = code;
		this.callback = callback;
		this.body = body;
	}

	@Override
	public void run() {
		if (code == 200)
			callback.onResponse(body);
		else
			callback.onFailed(code, body);
	}

}
