/*
 * BaseValue whose computed value is the OffsetSource's base plus one offset chosen by mode: 0 adds
 * startOffset, 1 adds endOffset, and any other mode adds nothing.
 */
package app.core;

public final class OffsetValue
  extends BaseValue
{
  public final int mode;
  public final OffsetSource source;
  
  public OffsetValue(final OffsetSource aSource, final int modeArg) {
    super(aSource);
    mode = modeArg;
    source = aSource;
  }
  
  @Override
  public final float computeValue() {
    switch (mode) {
      case 0:
        return source.base + source.startOffset;
      case 1:
        return source.base + source.endOffset;
      default:
        return source.base;
    }
  }
}
