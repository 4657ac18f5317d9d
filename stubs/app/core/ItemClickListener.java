// Stand-in for a renamed class of AndroidX appcompat: the list item click listener of AlertController.
package app.core;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a list item click to the builder's click listener with the item position. Unless the
 * list is single-choice, the dialog is dismissed afterwards.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController controller;

    public ItemClickListener(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.params.onClickListener.onClick(this.controller.dialog, position);
        if (!this.params.isSingleChoiceItems) {
            this.controller.dialog.dismiss();
        }
    }
}
