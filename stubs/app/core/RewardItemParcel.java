// Stand-in for a renamed class of the ads SDK (play-services-ads): RewardItemParcel, the reward of a rewarded ad (type and amount).
package app.core;

import android.os.Parcel;

/** A reward: its type and amount, as sent to a remote listener. */
public class RewardItemParcel extends BaseParcelable {
    public final String type;
    public final int amount;

    public RewardItemParcel(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.amount);
    }
}
