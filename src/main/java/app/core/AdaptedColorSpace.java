package app.core;

import java.util.Arrays;

/**
 * Converts colours from sourceSpace to destSpace with a single 3x3 matrix that is built once in
 * the constructor.
 */
public final class AdaptedColorSpace extends MultiHolder
{
    public final ColorSpaceDef sourceSpace;
    public final ColorSpaceDef destSpace;
    public final float[] adaptation;
    
    public AdaptedColorSpace(final ColorSpaceDef sourceSpace, final ColorSpaceDef destSpace, final int n) {
        super(sourceSpace, destSpace, sourceSpace, destSpace, n, null);
        Preconditions5.checkParameterNotNull(sourceSpace, "mSource");
        DialogUtils.checkEnumParameter(n, "intent");
        this.sourceSpace = sourceSpace;
        this.destSpace = destSpace;
        final WhitePoint sourceWhite = sourceSpace.whitePoint;
        final WhitePoint destWhite = destSpace.whitePoint;
        float[] sourceToXyz = sourceSpace.transform;
        float[] xyzToDest = destSpace.inverseTransform;
        float[] array;
        // When both spaces share a white point, the matrix is the destination inverse times the
        // source forward transform, with no adaptation.
        if (ColorMath.isSameWhitePoint(sourceWhite, destWhite)) {
            array = ColorMath.mul3x3(xyzToDest, sourceToXyz);
        }
        else {
            final float[] xyz = sourceWhite.toXyz();
            final float[] xyz2 = destWhite.toXyz();
            final WhitePoint reference = StandardIlluminants.referenceWhitePoint;
            final boolean sourceIsReference = ColorMath.isSameWhitePoint(sourceWhite, reference);
            final float[] referenceXyz = StandardIlluminants.referenceWhitePointXyz;
            final float[] bradford = ChromaticAdaptation.Bradford.transform;
            // Adapt both spaces to the reference white point before combining them.
            if (!sourceIsReference) {
                // Only copies of the shared reference XYZ array are passed in.
                sourceToXyz = ColorMath.mul3x3(ColorMath.chromaticAdaptation(bradford, xyz, Arrays.copyOf(referenceXyz, 3)), sourceToXyz);
            }
            if (!ColorMath.isSameWhitePoint(destWhite, reference)) {
                // The destination inverse is rebuilt from its adapted forward transform, because
                // inverseTransform is relative to its own white point.
                xyzToDest = ColorMath.inverse3x3(ColorMath.mul3x3(ColorMath.chromaticAdaptation(bradford, xyz2, Arrays.copyOf(referenceXyz, 3)), destSpace.transform));
            }
            // Intent 4 also scales each channel by the ratio of source to destination white XYZ.
            array = ColorMath.mul3x3(xyzToDest, n == 4 ? ColorMath.mul3x3Diag(new float[] { xyz[0] / xyz2[0], xyz[1] / xyz2[1], xyz[2] / xyz2[2] }, sourceToXyz) : sourceToXyz);
        }
        this.adaptation = array;
    }
    
    /**
     * Works in place on the first three elements: decode with the source eotf, multiply by the
     * matrix, then encode with the destination oetf.
     */
    @Override
    public final void applyColorTransform(final float[] array) {
        array[0] = (float)((Number)this.sourceSpace.eotf.apply((double)array[0])).doubleValue();
        array[1] = (float)((Number)this.sourceSpace.eotf.apply((double)array[1])).doubleValue();
        array[2] = (float)((Number)this.sourceSpace.eotf.apply((double)array[2])).doubleValue();
        ColorMath.mul3x3Float3(this.adaptation, array);
        array[0] = (float)((Number)this.destSpace.oetf.apply((double)array[0])).doubleValue();
        array[1] = (float)((Number)this.destSpace.oetf.apply((double)array[1])).doubleValue();
        array[2] = (float)((Number)this.destSpace.oetf.apply((double)array[2])).doubleValue();
    }
}
