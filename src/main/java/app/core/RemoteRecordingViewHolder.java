package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the recordings list of a remote device; {@link #t} is the row view. */
public class RemoteRecordingViewHolder extends RecyclerView.ViewHolder {
    /** The row view (same as {@link #itemView}). */
    public final View t;

    public RemoteRecordingViewHolder(View row) {
        super(row);
        this.t = row;
    }
}
