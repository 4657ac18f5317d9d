package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the events list of a remote device; {@link #t} is the row view. */
public class RemoteEventViewHolder extends RecyclerView.ViewHolder {
    /** The row view (same as {@link #itemView}). */
    public final View t;

    public RemoteEventViewHolder(View row) {
        super(row);
        this.t = row;
    }
}
