/*
 * Caches a link row's TextView (tv_link) together with the owning LinkAdapter, so a bound row need
 * not look the view up again.
 */
package dalriTix.controlCo.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simplecreator.app.simple_gp.R;

class LinkViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    final LinkAdapter linkAdapter;

    public LinkViewHolder(LinkAdapter adapter, View itemView) {
        super(itemView);
        linkAdapter = adapter;
        textView = itemView.findViewById(R.id.tv_link);
    }
}
