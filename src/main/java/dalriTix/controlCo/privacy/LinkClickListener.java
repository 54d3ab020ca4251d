/*
 * Forwards a row tap to the adapter's listener with the position fixed at bind time. The listener
 * is read at tap time, so one set later still applies.
 */
package dalriTix.controlCo.privacy;

import android.view.View;

class LinkClickListener implements View.OnClickListener {
    final LinkAdapter adapter;
    final int position;

    LinkClickListener(LinkAdapter linkAdapter, int itemPosition) {
        this.adapter = linkAdapter;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.onItemClickListener != null) {
            this.adapter.onItemClickListener.onItemClick(this.position);
        }

    }
}
