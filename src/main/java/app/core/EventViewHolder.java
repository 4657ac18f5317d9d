package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the events list; {@link #t} is the row view. */
public class EventViewHolder extends RecyclerView.ViewHolder {
    /** The row view (same as {@link #itemView}). */
    public final View t;

    public EventViewHolder(View row) {
        super(row);
        this.t = row;
    }
}
