/*
 * Records the chosen banner edge on BannerAdManager and, when the layout params and container
 * exist, moves the alignment rule and gravity to that edge; row and column are only logged.
 */
package dalriTix.controlCo.parenthesesPrintAudio;

import android.view.Gravity;
import android.widget.RelativeLayout;

import dalriTix.controlCo.util.log.Logger;

/**
 * Moves the banners to the top or the bottom of the screen.
 */
final class UpdateBannerTask implements Runnable {
    final int row;
    final int column;
    final boolean isAtTop;

    UpdateBannerTask(int row, int column, boolean isAtTop) {
        this.row = row;
        this.column = column;
        this.isAtTop = isAtTop;
    }

    @Override
    public void run() {
        Logger.info(BannerAdManager.LOG_TAG, "updateBanner row=" + row + " column=" + column + " isAtTop=" + isAtTop);
        // Set before the null checks, so the flag changes even when no banner view exists yet.
        BannerAdManager.isAtTop = isAtTop;
        if (BannerAdManager.params != null) {
            // The opposite rule goes first; keeping both would align the banner to the top and
            // bottom edges at once.
            BannerAdManager.params.removeRule(isAtTop ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
            BannerAdManager.params.addRule(isAtTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        if (BannerAdManager.bannerContainer != null) {
            // Gravity places the banner inside the container, and requestLayout applies the new
            // rule and gravity on the next layout pass.
            BannerAdManager.bannerContainer.setGravity(isAtTop ? Gravity.TOP : Gravity.BOTTOM);
            BannerAdManager.bannerContainer.requestLayout();
        }
    }
}
