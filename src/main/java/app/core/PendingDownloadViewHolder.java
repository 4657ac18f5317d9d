package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the pending downloads dialog; {@link #t} is the row view. */
public class PendingDownloadViewHolder extends RecyclerView.ViewHolder {
    /** The row view (same as {@link #itemView}). */
    public final View t;

    public PendingDownloadViewHolder(View row) {
        super(row);
        this.t = row;
    }
}
