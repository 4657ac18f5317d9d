package app.core;

public final class ArcShape extends ShapeBase {

  /**
   * Adds a quarter arc starting at 180 degrees and moves the path's end point to the end of
   * that arc.
   */
  @Override
  public final void addRoundedArc(ShapePath shapePath, float angle, float radius) {
    shapePath.reset(radius * angle, 180.0F, 90.0F);
    // For example, radius 10 and angle 0.5 give a diameter of 10.
    float diameter = radius * 2.0F * angle;

    ArcSegment arc = new ArcSegment(0.0F, 0.0F, diameter, diameter);
    arc.startAngle = 180.0F;
    arc.sweepAngle = 90.0F;
    shapePath.operations.add(arc);

    RadialShadowDrawer shadowOp = new RadialShadowDrawer(arc);
    shapePath.addShadowAngle(180.0F);
    shapePath.shadowOperations.add(shadowOp);

    shapePath.endShadowAngle = 270.0F;
    float center = (0.0F + diameter) * 0.5F;
    float arcRadius = (diameter - 0.0F) / 2.0F;
    double endAngle = 270.0F;
    // At 270 degrees, cos is about 0 and sin is -1. A diameter of 10 gives center 5 and radius 5,
    // so the end point is about (5, 0).
    shapePath.endX = (float) Math.cos(Math.toRadians(endAngle)) * arcRadius + center;
    shapePath.endY = arcRadius * (float) Math.sin(Math.toRadians(endAngle)) + center;
  }
}
