/*
 * Parcelable wrapper around one boolean, with equality and hashing based on that value and a
 * header-framed parcel layout.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable3 extends BaseParcelable {
  public static final Parcelable.Creator<BooleanParcelable3> CREATOR = new TokenCreator(28);
  
  public final boolean enabled;
  
  public BooleanParcelable3(boolean paramBoolean) {
    this.enabled = paramBoolean;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    // Equal only to another instance holding the same flag.
    boolean bool = false;
    if (!(paramObject instanceof BooleanParcelable3))
      return false; 
    boolean bool1 = this.enabled;
    boolean bool2 = ((BooleanParcelable3)paramObject).enabled;
    if (bool1 == bool2)
      bool = true; 
    return bool;
  }
  
  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] { Boolean.valueOf(this.enabled) });
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    // beginHeader returns a position that finishHeader needs to close the block. Field 1 is
    // written as a 4-byte int, 1 for true and 0 for false.
    paramInt = ParcelWriter.beginHeader(paramParcel, 20293);
    ParcelWriter.writeFieldHeader(paramParcel, 1, 4);
    paramParcel.writeInt(this.enabled ? 1 : 0);
    ParcelWriter.finishHeader(paramParcel, paramInt);
  }
}
