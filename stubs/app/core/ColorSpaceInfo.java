// Stand-in for a renamed class of the bundled Jetpack Compose UI graphics (ColorSpace).
package app.core;

/**
 * A color space. model 1 is RGB. Converting goes through CIE XYZ: toXyz and fromXyz work in
 * place on the first three components and return the same array.
 */
public abstract class ColorSpaceInfo {
    public final String name;
    public final int model;
    public final int id;

    protected ColorSpaceInfo(String name, int model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
    }

    public boolean isSrgb() {
        return false;
    }

    public abstract float[] toXyz(float[] v);

    public abstract float[] fromXyz(float[] v);

    @Override
    public String toString() {
        return name + " (id=" + id + ", model=" + model + ")";
    }
}
