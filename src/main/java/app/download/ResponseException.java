/*
 * Carries the status message of a non-200 HTTP response.
 */
package app.download;

public class ResponseException extends Exception {

    private static final long serialVersionUID = 1;


    public ResponseException(String detailMessage) {
        super(detailMessage);
    }

}
