/*
 * Checked exception thrown when a download is stopped through cancel().
 */
package app.download;

public class CancelException extends Exception {

    private static final long serialVersionUID = 1;
}
