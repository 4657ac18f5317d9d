/*
 * Static forwarders to android.graphics.RenderNode. Each setter passes its argument straight to
 * the method of the same name. create makes an unnamed node, and empty does nothing.
 * setHasOverlappingRendering always passes true, whatever the caller wants. Callers must still
 * only use these where the platform offers RenderNode.
 */
package app.core;

import android.graphics.RenderNode;

public abstract class RenderNodeOps
{
    public static RenderNode create() {
        // The null string gives the node no name.
        return new RenderNode((String)null);
    }

    public static void empty() {
    }

    public static void offsetLeftAndRight(final RenderNode renderNode, final int n) {
        renderNode.offsetLeftAndRight(n);
    }

    public static void offsetTopAndBottom(final RenderNode renderNode, final int n) {
        renderNode.offsetTopAndBottom(n);
    }

    public static void setClipToBounds(final RenderNode renderNode, final boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void setClipToOutline(final RenderNode renderNode, final boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void setElevation(final RenderNode renderNode, final float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setHasOverlappingRendering(final RenderNode renderNode) {
        // There is no parameter, so this can only switch overlapping rendering on.
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setPivotX(final RenderNode renderNode, final float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void setPivotY(final RenderNode renderNode, final float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void setRotationX(final RenderNode renderNode, final float rotationX) {
        renderNode.setRotationX(rotationX);
    }

    public static void setRotationY(final RenderNode renderNode, final float rotationY) {
        renderNode.setRotationY(rotationY);
    }

    public static void setRotationZ(final RenderNode renderNode, final float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static void setTranslationX(final RenderNode renderNode, final float translationX) {
        renderNode.setTranslationX(translationX);
    }

    public static void setTranslationY(final RenderNode renderNode, final float translationY) {
        renderNode.setTranslationY(translationY);
    }
}
