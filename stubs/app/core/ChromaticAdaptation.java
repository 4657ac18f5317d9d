// Stand-in for a renamed class of the bundled Jetpack Compose UI graphics (colorspace.Adaptation): the chromatic
// adaptation methods and their 3x3 matrices (column-major).
package app.core;

public final class ChromaticAdaptation {
    public static final ChromaticAdaptation Bradford = new ChromaticAdaptation(new float[]{
            0.8951f, -0.7502f, 0.0389f,
            0.2664f, 1.7135f, -0.0685f,
            -0.1614f, 0.0367f, 1.0296f});
    public static final ChromaticAdaptation VonKries = new ChromaticAdaptation(new float[]{
            0.40024f, -0.2263f, 0.0f,
            0.7076f, 1.16532f, 0.0f,
            -0.08081f, 0.0457f, 0.91822f});
    public static final ChromaticAdaptation Ciecat02 = new ChromaticAdaptation(new float[]{
            0.7328f, -0.7036f, 0.003f,
            0.4296f, 1.6975f, 0.0136f,
            -0.1624f, 0.0061f, 0.9834f});

    /** The matrix that takes XYZ to the cone response domain of the method. */
    public final float[] transform;

    private ChromaticAdaptation(float[] transform) {
        this.transform = transform;
    }
}
