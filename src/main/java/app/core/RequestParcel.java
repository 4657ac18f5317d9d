/*
 * Parcelable holding seven strings, an Intent, a ResultCallback and a success flag. The two short
 * constructors fill either the intent or the strings, leave the rest null and success false, and
 * wrap the callback in ParcelableBytes. The full constructor then unwraps it into the callback
 * field. writeToParcel writes each value under its own field id inside one object header.
 */
package app.core;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcel extends BaseParcelable {
    public static final Parcelable.Creator<RequestParcel> CREATOR = new TokenCreator(27);
    public final String clientId;
    public final String clientSecret;
    public final String redirectUri;
    public final String authUrl;
    public final String tokenUrl;
    public final String scope;
    public final String state;
    public final Intent intent;
    public final ResultCallback callback;
    public final boolean success;

    public RequestParcel(Intent intent, ResultCallback resultCallback) {
        this(null, null, null, null, null, null, null, intent, new ParcelableBytes(resultCallback), false);
    }

    public RequestParcel(String clientId, String clientSecret, String redirectUri, String authUrl, String tokenUrl,
            String scope, String state, ResultCallback resultCallback) {
        this(clientId, clientSecret, redirectUri, authUrl, tokenUrl, scope, state, null, new ParcelableBytes(resultCallback), false);
    }

    /**
     * Takes the callback as an IBinder, the same form in which writeToParcel stores it.
     */
    public RequestParcel(String clientId, String clientSecret, String redirectUri, String authUrl, String tokenUrl,
            String scope, String state, Intent intent, IBinder binder, boolean success) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUri = redirectUri;
        this.authUrl = authUrl;
        this.tokenUrl = tokenUrl;
        this.scope = scope;
        this.state = state;
        this.intent = intent;
        this.callback = (ResultCallback) ParcelableBytes.unwrap(ParcelableBytes.fromBinder(binder));
        this.success = success;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is needed by finishObjectHeader at the end to close the
        // header.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.clientId);
        ParcelWriter.writeString(parcel, 3, this.clientSecret);
        ParcelWriter.writeString(parcel, 4, this.redirectUri);
        ParcelWriter.writeString(parcel, 5, this.authUrl);
        ParcelWriter.writeString(parcel, 6, this.tokenUrl);
        ParcelWriter.writeString(parcel, 7, this.scope);
        ParcelWriter.writeString(parcel, 8, this.state);
        // Field ids 2 to 10 follow the constructor's parameter order, and the flags i are passed
        // on to the Intent.
        ParcelWriter.writeParcelable(parcel, 9, this.intent, i);
        ParcelWriter.writeBinder(parcel, 10, new ParcelableBytes(this.callback));
        // The flag has no helper: a header for id 11 announcing 4 bytes, then the int 1 or 0.
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(this.success ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
