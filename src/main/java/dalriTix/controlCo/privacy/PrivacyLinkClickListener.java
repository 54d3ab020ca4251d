/*
 * Opens a tapped advertising link by starting an implicit intent. Its action is the package name
 * plus .privacyh5, and the url extra is the advertisingItems entry at the tapped position.
 */
package dalriTix.controlCo.privacy;

import android.content.Intent;

class PrivacyLinkClickListener implements ItemClickListener {
    final PrivacyPart2Activity activity;

    PrivacyLinkClickListener(PrivacyPart2Activity part2Activity) {
        this.activity = part2Activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("url", this.activity.advertisingItems.get(position));
        intent.setAction(this.activity.getPackageName() + ".privacyh5");
        this.activity.startActivity(intent);
    }
}
