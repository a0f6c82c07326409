/*
 * Receives the outcome of HttpRequest.postAsync: onResponse with the body, or onFailed with a code
 * and message.
 */
package sdk.auth.net;

public interface AuthCallback {
	void onResponse(String resp);
	void onFailed(int code, String msg);
}
