package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "clear" button of the cloud settings screen: the cloud account of the device is removed on
 * the server ("cloudset" with an empty cloud), and the status line then says that there is no
 * account. Errors are shown as the screen shows its other REST API errors.
 */
public class ClearCloudClickListener implements View.OnClickListener {
    public final CloudSettingsFragment fragment;
    public final TextView statusText;
    public final String noAccountText;
    public final Context context;

    public ClearCloudClickListener(CloudSettingsFragment fragment, TextView statusText, String noAccountText, Context context) {
        this.fragment = fragment;
        this.statusText = statusText;
        this.noAccountText = noAccountText;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        CloudSettingsFragment f = this.fragment;
        AccountInfo credentials = f.credentials;
        JSONObject json = new JSONObject();
        try {
            json.put("systemId", credentials.systemId);
            json.put("token", credentials.token);
            json.put("targetId", f.systemId);
            json.put("cloud", "");
        } catch (JSONException e) {
            return;
        }
        TaskExecutor executor = f.handler;
        f.apiClient.sendRequest(credentials.server, "cloudset", json, new ResponseCallback() {
            @Override
            public void onResponse(boolean failed, ApiError error, JSONObject response) {
                executor.execute(() -> show(failed, response));
            }
        });
    }

    private void show(boolean failed, JSONObject response) {
        if (this.fragment.getContext() == null) {
            return;
        }
        if (failed || response == null) {
            this.fragment.showTransportError();
            return;
        }
        ApiResult result = ApiClient.parseResult(response);
        if (result.isError) {
            this.fragment.showRestApiError(result);
            return;
        }
        this.statusText.setText(this.noAccountText);
    }
}
