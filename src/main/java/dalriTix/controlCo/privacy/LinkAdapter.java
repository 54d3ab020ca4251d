/*
 * Shows a list of strings with one inflated item_link row each, setting the text on bind. Each
 * bind attaches a LinkClickListener that holds the row's position and forwards taps to the
 * ItemClickListener set through setOnItemClickListener. If no listener is set, taps do nothing.
 */
package dalriTix.controlCo.privacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.simplecreator.app.simple_gp.R;

import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter<LinkViewHolder> {
    private View inflatedView;

    ItemClickListener onItemClickListener;
    private Context context;
    private List<String> items;

    /**
     * Keeps the caller's list object itself, so the owner can refill it in place and then call
     * notifyDataSetChanged.
     */
    public LinkAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inflated against parent without attaching, because RecyclerView adds the row itself.
     */
    @NonNull
    @Override
    public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载item样式
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_link,
                parent, false);
        return new LinkViewHolder(this, inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        holder.itemView.setOnClickListener(new LinkClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
