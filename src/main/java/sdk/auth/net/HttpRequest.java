/*
 * Sends form-encoded POST requests. postAsync runs the request through MainExecutor.execute and
 * hands the outcome to MainExecutor.postToMain as a CallbackRunnable, so the AuthCallback is
 * called from there and not from the network task. encodeAndPost does similar work synchronously
 * over HttpURLConnection and returns the body or null. openConnection prepares and connects the
 * HTTPS connection that postAsync writes to.
 */
package sdk.auth.net;

import sdk.util.MainExecutor;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class HttpRequest {
	
	public void postAsync(final String url,
						  final Map<String, String> params,
						  final AuthCallback callback) {
		
		MainExecutor.execute(new Runnable() {

			@Override
			public void run() {
				HttpsURLConnection conn = null;
				try {
					conn = openConnection(url);
					
					// Each pair is written as key=value& with the value URL-encoded as UTF-8 and
					// the key left as is, so the body ends with an ampersand.
					StringBuilder sb = new StringBuilder();
			        for (Map.Entry<String, String> entry: params.entrySet()) {
			            sb.append(entry.getKey() + "=" + 
			            		URLEncoder.encode(entry.getValue(), "UTF-8") + "&");
			        }
			        
			        DataOutputStream out = new DataOutputStream(conn.getOutputStream());  
			        out.writeBytes(sb.toString());
			        
			        int respCode = conn.getResponseCode();
			        if (respCode == HttpURLConnection.HTTP_OK) {
			        	
			        	InputStream is = conn.getInputStream();  
						BufferedReader reader = new BufferedReader(new InputStreamReader(is));  
						StringBuffer buffer = new StringBuffer();  
						String strRead = "";  
						while ((strRead = reader.readLine()) != null) {  
							buffer.append(strRead);  
						}
						is.close(); 
						reader.close();
						
						String resp = buffer.toString(); 
						// On HTTP 200 the callback code comes from the body's "code" field, not
						// the HTTP status. For example, a body with code 110018 reaches
						// onFailed(110018, body) even though the request succeeded. A body that
						// isn't JSON or has no code throws and ends in the catch below.
						int code = new JSONObject(resp).getInt("code");
						MainExecutor.postToMain(new CallbackRunnable(code, callback, resp));
			        	
			        } else {
			        	// Non-200 statuses are passed on as the code, with the fixed body
			        	// "UNKOWN".
			        	MainExecutor.postToMain(new CallbackRunnable(respCode, callback, "UNKOWN"));
			        }
			        
				} catch (Exception e) {
					Log.w("UrlRequest", e);
					// Any exception, including connection and JSON failures, is reported as code
					// 10000.
					MainExecutor.postToMain(new CallbackRunnable(10000, callback, "UNKOWN"));
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
		
	}
	
	/**
	 * The cast requires an https URL; any other scheme throws ClassCastException, which postAsync
	 * reports as code 10000.
	 */
	private static HttpsURLConnection openConnection(String url)
			throws IOException {
		URL mUrl = new URL(url);
		HttpsURLConnection conn = (HttpsURLConnection) mUrl.openConnection();
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setRequestMethod("POST");
		conn.setUseCaches(false);
		conn.setConnectTimeout(10000); 
		conn.setReadTimeout(30000); 
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");  
		
		// certificate and host name checks use the platform defaults
		conn.connect();
		return conn;
	}
	
    /**
     * Returns the response body on HTTP 200, and null on any other status or exception. Unlike
     * postAsync, it uses plain HttpURLConnection, sets no Content-Type and drops the final
     * ampersand.
     */
    public static String encodeAndPost(String url, Map<String, String> params) {   
    	HttpURLConnection connection = null;
        try {  
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, String> entry: params.entrySet()) {
                sb.append(entry.getKey() + "=" + 
                		URLEncoder.encode(entry.getValue(), "UTF-8") + "&");
            }
            String content = sb.toString();
            // With an empty map, content is empty and substring(0, -1) throws, so the method
            // returns null.
            content = content.substring(0, content.length() - 1);
            
            URL mUrl = new URL(url);
            connection = (HttpURLConnection) mUrl.openConnection();
    		connection.setRequestMethod("POST");  
    		connection.setDoInput(true);  
    		connection.setDoOutput(true);  
    		connection.setUseCaches(false);  
    		connection.setRequestProperty("User-agent", "GAMEVENDOR");  
    		connection.setConnectTimeout(10000); 
    		connection.setReadTimeout(30000);
    		connection.connect(); 
    		
    		OutputStream os = connection.getOutputStream();
    		os.write(content.getBytes());  
    		
    		int code = connection.getResponseCode();  
    		if (code == HttpURLConnection.HTTP_OK) {
    			InputStream is = connection.getInputStream();  
    			BufferedReader reader = new BufferedReader(new InputStreamReader(is));  
    			StringBuffer buffer = new StringBuffer();  
    			String strRead = "";  
    			while ((strRead = reader.readLine()) != null) {  
    				buffer.append(strRead);  
    			}
    			String resp = buffer.toString(); 
    			is.close();
    			connection.disconnect();
    			reader.close();
    			os.close();
    			return resp;
    			
    		}
    		
        } catch (Exception e) {
        	Log.w("UrlRequest", e);
        	
        } finally {
        	if (connection != null) {
        		connection.disconnect();
        	}
        }
        return null;
    } 
    
}
