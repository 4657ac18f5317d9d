/*
 * Holds a ResolutionStrategy and a CaptureConfig as final fields; the constructor's DialogUtils
 * argument is not kept.
 */
package app.core;

public final class PairHolder {
   public final ResolutionStrategy first;
   public final CaptureConfig second;

   public PairHolder(ResolutionStrategy first, CaptureConfig second, DialogUtils utils) {
      this.first = first;
      this.second = second;
   }
}
