/*
 * A one-argument function mapping a number through a piecewise curve described by
 * TransferParameters: a power segment at or above a threshold and a linear segment below it. The
 * kind chosen at construction picks the curve, and any kind above 2 takes the default branch.
 * Inputs may be any Number and results are boxed Doubles.
 */
package app.core;

public final class TransferFunction extends FunctionBase implements ComposeSource {
    public final int kind;
    public final TransferParameters params;

    public TransferFunction(TransferParameters transferParameters, int i) {
        super(1);
        this.kind = i;
        this.params = transferParameters;
    }

    // Kinds 0 and 1 are the inverse curves, kinds 2 and 3 the forward curves.
    @Override
    public final Object apply(Object obj) {
        double d;
        double d2;
        switch (this.kind) {
            case 0:
                double doubleValue = ((Number) obj).doubleValue();
                TransferParameters parameters = this.params;
                double d3 = parameters.threshold;
                double d4 = parameters.linearScale;
                // The threshold is compared in output space, scaled by linearScale, mirroring kind
                // 2. Example with gamma 2, scale 1, offset 0, threshold 0.5, linearScale 0.5: y =
                // 0.25 meets 0.25, so the result is sqrt(0.25) = 0.5, which kind 2 maps back to
                // 0.25.
                if (doubleValue >= d3 * d4) {
                    return Double.valueOf((Math.pow(doubleValue, 1.0d / parameters.gamma) - parameters.offset) / parameters.scale);
                }
                return Double.valueOf(doubleValue / d4);
            case 1:
                double doubleValue2 = ((Number) obj).doubleValue();
                TransferParameters parameters2 = this.params;
                double d5 = parameters2.scale;
                double d6 = parameters2.threshold;
                double d7 = parameters2.linearScale;
                // Same as kind 0, except powerOffset is subtracted before the root and
                // linearOffset before the linear division.
                if (doubleValue2 >= d6 * d7) {
                    return Double.valueOf((Math.pow(doubleValue2 - parameters2.powerOffset, 1.0d / parameters2.gamma) - parameters2.offset) / d5);
                }
                return Double.valueOf((doubleValue2 - parameters2.linearOffset) / d7);
            case 2:
                double doubleValue3 = ((Number) obj).doubleValue();
                TransferParameters parameters3 = this.params;
                // A value equal to threshold takes the power branch; below it the result is x
                // times linearScale, e.g. 0.2 gives 0.1 with the parameters above.
                if (doubleValue3 >= parameters3.threshold) {
                    return Double.valueOf(Math.pow((parameters3.scale * doubleValue3) + parameters3.offset, parameters3.gamma));
                }
                return Double.valueOf(doubleValue3 * parameters3.linearScale);
            default:
                double doubleValue4 = ((Number) obj).doubleValue();
                TransferParameters parameters4 = this.params;
                double d8 = parameters4.scale;
                // Kind 2 plus an additive term: powerOffset on the power segment, linearOffset on
                // the linear one.
                if (doubleValue4 >= parameters4.threshold) {
                    d = Math.pow((d8 * doubleValue4) + parameters4.offset, parameters4.gamma);
                    d2 = parameters4.powerOffset;
                } else {
                    d = parameters4.linearScale * doubleValue4;
                    d2 = parameters4.linearOffset;
                }
                return Double.valueOf(d + d2);
        }
    }
}
