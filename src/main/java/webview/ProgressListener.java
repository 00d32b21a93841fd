/*
 * Target of ProgressWebChromeClient, which passes View.VISIBLE or View.GONE and progress values
 * below 100.
 */
package webview;

public interface ProgressListener {

    void setProgressVisibility(int visibility);

    void setProgress(int progress);

}
