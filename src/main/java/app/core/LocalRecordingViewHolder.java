package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the local recordings list; {@link #t} is the row view. */
public class LocalRecordingViewHolder extends RecyclerView.ViewHolder {
    /** The row view (same as {@link #itemView}). */
    public final View t;

    public LocalRecordingViewHolder(View row) {
        super(row);
        this.t = row;
    }
}
