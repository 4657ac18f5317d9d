/*
 * A non-cancelable alert dialog that inflates a progress layout and fills its bar and text from
 * progressText and indeterminate. updateProgress has to be run again after those fields change for
 * the views to show the new values.
 */
package app.core;

import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import enstone.camg.app.R;

import java.util.Locale;

public final class ProgressDialog extends AlertDialog {

    public final View contentView;
    public String progressText;
    public boolean indeterminate;

    public ProgressDialog(BaseActivity activity) {
        super(activity);

        this.contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null, false);
        setView(contentView);
        progressText = null;
        indeterminate = false;
        // This runs once with the defaults, so the dialog first shows a determinate bar at 0 and
        // the text 0/0.
        updateProgress();
        setCancelable(false);
    }

    public final void updateProgress() {
        View view = contentView;

        ProgressBar progressBar =
                (ProgressBar) view.findViewById(R.id.progressdialog_progressbar);

        progressBar.setMax(0);

        // The compat defaults are applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            ProgressBarCompat.applyDefaults(progressBar);
        }

        progressBar.setProgress(0);
        progressBar.setIndeterminate(indeterminate);

        String value = progressText;

        // A null progressText falls back to the literal text 0/0.
        if (value == null) {
            Locale locale = Locale.ENGLISH;
            value = "0/0";
        }

        TextView progressTextView =
                (TextView) view.findViewById(R.id.progressdialog_progresstextview);
        progressTextView.setText(value);
    }
}
