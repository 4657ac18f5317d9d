// Stand-in for a renamed class of Material components: ShapeAppearanceModel.Builder (sets the four corner sizes of a shape).
package app.core;

public final class ShapeModelBuilder {
    public RatioCornerSize topLeftCornerSize = new RatioCornerSize(0f);
    public RatioCornerSize topRightCornerSize = new RatioCornerSize(0f);
    public RatioCornerSize bottomRightCornerSize = new RatioCornerSize(0f);
    public RatioCornerSize bottomLeftCornerSize = new RatioCornerSize(0f);

    public ShapeModelBuilder() {
    }

    public ShapeModelBuilder(ConstantDrawable.ShapeModel model) {
        this.topLeftCornerSize = model.topLeft;
        this.topRightCornerSize = model.topRight;
        this.bottomRightCornerSize = model.bottomRight;
        this.bottomLeftCornerSize = model.bottomLeft;
    }

    public ConstantDrawable.ShapeModel build() {
        return new ConstantDrawable.ShapeModel(topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize);
    }
}
