package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimationCallbacks
extends za0 {
    public final int kind;
    public final Object target;

    public AnimationCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            default: {
                VF0 holder = (VF0)this.target;
                ((s4)holder.X).s0.setVisibility(8);
                s4 delegate = (s4)holder.X;
                PopupWindow popupWindow = delegate.t0;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (delegate.s0.getParent() instanceof View) {
                    View view = (View)delegate.s0.getParent();
                    WeakHashMap weakHashMap = da0.a;
                    S90.c(view);
                }
                delegate.s0.e();
                ((s4)holder.X).v0.d(null);
                ((s4)holder.X).v0 = null;
                ViewGroup subDecor = ((s4)holder.X).y0;
                WeakHashMap weakHashMap = da0.a;
                S90.c(subDecor);
                return;
            }
            case 1: {
                s4 delegate = (s4)this.target;
                delegate.s0.setAlpha(1.0f);
                delegate.v0.d(null);
                delegate.v0 = null;
                return;
            }
            case 0: 
        }
        ((h4)this.target).q.s0.setAlpha(1.0f);
        ((h4)this.target).q.v0.d(null);
        ((h4)this.target).q.v0 = null;
    }

    @Override
    public void c() {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                Object object = (s4)this.target;
                ((s4)object).s0.setVisibility(0);
                if (((s4)object).s0.getParent() instanceof View) {
                    object = (View)((s4)object).s0.getParent();
                    WeakHashMap weakHashMap = da0.a;
                    S90.c((View)object);
                }
                return;
            }
            case 0: 
        }
        ((h4)this.target).q.s0.setVisibility(0);
    }
}
