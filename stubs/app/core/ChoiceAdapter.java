// Stand-in for a renamed class of the bundled AppCompat (AlertController.CheckedItemAdapter).
package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/** List adapter of an alert dialog's choices; item ids are their positions. */
public final class ChoiceAdapter extends ArrayAdapter<Object> {

    public ChoiceAdapter(Context context, int resource, int textViewResourceId, List<Object> items) {
        super(context, resource, textViewResourceId, items != null ? items : new ArrayList<>());
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
