/*
 * Drives the progress bar from the WebView's load progress. The first report of 100 or more while
 * isLoading is false sets isLoading, sets the bar and starts fadeOutProgress. Every other report,
 * including further 100s during the fade, goes to animateProgress.
 */
package dalriTix.controlCo.privacy;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
    final PrivacyH5Activity activity;

    ProgressWebChromeClient(PrivacyH5Activity h5Activity) {
        this.activity = h5Activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Saved before any change, so lastProgress holds the bar's value from before this report.
        this.activity.lastProgress = this.activity.progressBar.getProgress();
        if (newProgress >= 100 && !this.activity.isLoading) {
            this.activity.isLoading = true;
            this.activity.progressBar.setProgress(newProgress);
            this.activity.fadeOutProgress(this.activity.progressBar.getProgress());
        } else {
            this.activity.animateProgress(newProgress);
        }

    }
}
