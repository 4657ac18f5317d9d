/*
 * Holds five immutable values about a device pairing and writes them into a Parcel as an object
 * with numbered fields. A creator for reading them back is exposed.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class DevicePairInfo extends SafeParcelableBase {
   public static final Parcelable.Creator<DevicePairInfo> CREATOR = new ParcelCreator(24);
   public final int primaryValue;
   public final int secondaryValue;
   public final int flags;
   public final String label;
   public final String details;

   public DevicePairInfo(int primaryValue, int secondaryValue, int flags, String label, String details) {
      this.primaryValue = primaryValue;
       this.secondaryValue = secondaryValue;
      this.label = label;
      this.details = details;
       this.flags = flags;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int parcelFlags) {
      // The value that beginObject returns must be handed back to endObject to close the object.
      // Fields 1, 2 and 5 are ints, each written after a header that declares 4 bytes.
      int header = ParcelWriter.beginObject(parcel, 20293);
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.primaryValue);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.secondaryValue);
      ParcelWriter.writeString(parcel, 3, this.label);
      ParcelWriter.writeString(parcel, 4, this.details);
      // flags goes out as field 5, after the two strings, so the write order differs from the
      // constructor's argument order.
      ParcelWriter.writeHeader(parcel, 5, 4);
      parcel.writeInt(this.flags);
      ParcelWriter.endObject(parcel, header);
   }
}
