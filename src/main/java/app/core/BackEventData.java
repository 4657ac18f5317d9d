/*
 * Turns a platform back-gesture event into an immutable snapshot of touch position, progress and
 * swipe edge, read through a shared reader instance, and prints those four values for debugging.
 */
package app.core;

import android.window.BackEvent;

public final class BackEventData {
  public final float progress;
  
  public final int swipeEdge;
  
  public final float touchX;
  
  public final float touchY;
  
  public BackEventData(BackEvent paramBackEvent) {
    // A null event is rejected here before any value is read.
    Preconditions5.checkNotNull(paramBackEvent, "backEvent");
    // All four values come from the shared reader rather than from the event itself, and are
    // assigned only after all reads succeed.
    BackEventReader backEventReader = BackEventReader.INSTANCE;
    float f1 = backEventReader.getTouchX(paramBackEvent);
    float f2 = backEventReader.getTouchY(paramBackEvent);
    float f3 = backEventReader.getProgress(paramBackEvent);
    int i = backEventReader.getSwipeEdge(paramBackEvent);
    this.touchX = f1;
    this.touchY = f2;
    this.progress = f3;
    this.swipeEdge = i;
  }
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("BackEventCompat{touchX=");
    stringBuilder.append(this.touchX);
    stringBuilder.append(", touchY=");
    stringBuilder.append(this.touchY);
    stringBuilder.append(", progress=");
    stringBuilder.append(this.progress);
    stringBuilder.append(", swipeEdge=");
    stringBuilder.append(this.swipeEdge);
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
}
