/*
 * Opens the web page for a tapped link row: it takes the string at the clicked position in the
 * activity's supportItems list and puts it in the "url" extra of a "<package>.privacyh5" intent.
 */
package dalriTix.controlCo.privacy;

import android.content.Intent;

class LinkItemClickListener implements ItemClickListener {

    final PrivacyPart2Activity activity;

    LinkItemClickListener(PrivacyPart2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("url", activity.supportItems.get(position));
        intent.setAction(activity.getPackageName() + ".privacyh5");
        activity.startActivity(intent);
    }
}
