/*
 * Saves five page position ints on top of the parent's saved state, writing and reading them
 * through a Parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedPageState extends SavedStateBase {
   public int pageIndex = 0;
   public int pageSize;
   public int visibleStart;
   public int visibleEnd;
   public int totalPages;
   /**
    * Parcelable expects a public static field named CREATOR; here it comes from
    * ParcelCreatorFactory2.
    */
   public static final Parcelable.Creator<SavedPageState> CREATOR = new ParcelCreatorFactory2(4);

   public SavedPageState(Parcelable parcelable) {
      super(parcelable);
   }

   /**
    * Reads the ints in exactly the order writeToParcel writes them, after the parent's data;
    * changing one order without the other shifts every value.
    */
   public SavedPageState(Parcel parcel, ClassLoader classLoader) {
      super(parcel, classLoader);
      this.pageIndex = parcel.readInt();
      this.pageSize = parcel.readInt();
      this.visibleStart = parcel.readInt();
      this.visibleEnd = parcel.readInt();
      this.totalPages = parcel.readInt();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.pageIndex);
      parcel.writeInt(this.pageSize);
      parcel.writeInt(this.visibleStart);
      parcel.writeInt(this.visibleEnd);
      parcel.writeInt(this.totalPages);
   }
}
