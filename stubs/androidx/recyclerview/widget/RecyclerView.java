// Stand-in for AndroidX RecyclerView: a ViewGroup holding the nested Adapter and ViewHolder that velrilin.ListBoxAdapterRecycler uses.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Nothing here lays out or recycles views: the peers only use the nested types.
 */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** No stable ids unless a subclass gives them. */
        public long getItemId(int position) {
            return -1;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * Accepts a null itemView, unlike AndroidX, whose ViewHolder constructor throws
         * IllegalArgumentException.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
