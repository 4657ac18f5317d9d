/*
 * A layout policy that measures a hosted Android view from layout constraints and reports its
 * measured size. Intrinsic measurement is not supported and is reported with the message given to
 * the superclass.
 */
package app.core;

import java.util.List;

public final class ViewLayoutPolicy extends IntrinsicsUnsupportedPolicy
{
    public final HostViewGroup viewHolder;
    public final NodeOwner measurer;
    
    public ViewLayoutPolicy(final HostViewGroup viewHolder, final NodeOwner measurer) {
        super("Intrinsics not supported for Android views");
        this.viewHolder = viewHolder;
        this.measurer = measurer;
    }
    
    @Override
    public final SizedLayout measure(final MeasuringScope measureScope, final List list, final long constraints) {
        if (ConstraintValues.minWidth(constraints) != 0) {
            this.viewHolder.getChildAt(0).setMinimumWidth(ConstraintValues.minWidth(constraints));
        }
        if (ConstraintValues.minHeight(constraints) != 0) {
            this.viewHolder.getChildAt(0).setMinimumHeight(ConstraintValues.minHeight(constraints));
        }
        final HostViewGroup viewHolder = this.viewHolder;
        // childMeasureSpec gets the minimum, maximum and the requested layout width, so a fixed or
        // wrap-content width is resolved inside the constraints.
        final int widthSpec = MeasureSpecs.childMeasureSpec(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints), viewHolder.getLayoutParams().width);
        final int heightSpec = MeasureSpecs.childMeasureSpec(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints), viewHolder.getLayoutParams().height);
        viewHolder.measure(widthSpec, heightSpec);
        // The result uses the view's measured size, and ViewPlacement places this view with the
        // measurer when the layout is applied.
        return MeasuringScope.layout(measureScope, viewHolder.getMeasuredWidth(), viewHolder.getMeasuredHeight(), new ViewPlacement(viewHolder, this.measurer, 0));
    }
}
