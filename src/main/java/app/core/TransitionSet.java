/*
 * Composite transition that forwards its settings and lifecycle calls to a list of child
 * transitions, running them either all at once or one after another. Setters record a bit in flags
 * (1 interpolator, 2 propagateValues, 4 epicenter callback, 8 path motion) so that addTransition
 * can give children added later the same setting. Start delay stays on the set and reaches the
 * children only in createAnimators. runAnimators links the children through TransitionSetAdvancer
 * objects before starting them. The constructor yields a sequential set of Fade(2), ChangeBounds
 * and Fade(1).
 */
package app.core;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionSet extends Transition {
    public int flags;
    public int childCount;
    public ArrayList<Transition> children;
    /**
     * True runs every child at once; false starts each child only after the previous one, as
     * linked in runAnimators.
     */
    public boolean playTogether;
    public boolean started;

    public TransitionSet() {
        this.children = new ArrayList<>();
        this.playTogether = true;
        this.started = false;
        this.flags = 0;
        // Ordering 1 switches playTogether off, overriding the true assigned above, so the three
        // default children play in sequence.
        this.setOrdering(1);
        this.addTransition(new Fade(2));
        this.addTransition(new ChangeBounds());
        this.addTransition(new Fade(1));
    }

    @Override
    public final void setDuration(long n) {
        this.applyDuration(n);
    }

    @Override
    public final void setPathMotion(PathMotion pathMotion) {
        this.flags |= 8;
        int n = 0;
        final int size = this.children.size();
        while (n < size) {
            this.children.get(n).setPathMotion(pathMotion);
            ++n;
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator timeInterpolator) {
        this.applyInterpolator(timeInterpolator);
    }

    @Override
    public final void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        super.setEpicenterCallback(epicenterCallback);
        this.flags |= 4;
        if (this.children != null) {
            for (int j = 0; j < this.children.size(); ++j) {
                this.children.get(j).setEpicenterCallback(epicenterCallback);
            }
        }
    }

    @Override
    public final void propagateValues() {
        this.flags |= 2;
        int n = 0;
        final int size = this.children.size();
        while (n < size) {
            this.children.get(n).propagateValues();
            ++n;
        }
    }

    @Override
    public final void setStartDelay(long q) {
        // Only the set's own delay is stored here; createAnimators adds it to the children's
        // delays when the animators are built.
        this.q = q;
    }

    @Override
    public final String describe(String str) {
        String x = super.describe(str);
        for (int i = 0; i < this.children.size(); ++i) {
            // Each nesting level adds two spaces, so a grandchild is indented four spaces past the
            // top set's own text.
            x = x + "\n" + this.children.get(i).describe(str + "  ");
        }
        return x;
    }

    public final void addTransition(final Transition transition) {
        this.children.add(transition);
        transition.f0 = this;
        // A negative value from applyDuration leaves the child's own duration in place.
        final long x = this.X;
        if (x >= 0L) {
            transition.setDuration(x);
        }
        // Settings recorded in flags before this call are replayed onto the new child, so it
        // matches the children added earlier.
        if ((this.flags & 0x1) != 0x0) {
            transition.setInterpolator(this.Y);
        }
        if ((this.flags & 0x2) != 0x0) {
            transition.propagateValues();
        }
        if ((this.flags & 0x4) != 0x0) {
            transition.setEpicenterCallback(super.s0);
        }
        if ((this.flags & 0x8) != 0x0) {
            transition.setPathMotion(null);
        }
    }

    public final void applyDuration(final long x) {
        // The value is stored even when it is negative, but only non-negative values reach the
        // children.
        this.X = x;
        if (x >= 0L) {
            final ArrayList<Transition> children = this.children;
            if (children != null) {
                for (int size = children.size(), i = 0; i < size; ++i) {
                    this.children.get(i).setDuration(x);
                }
            }
        }
    }

    public final void applyInterpolator(final TimeInterpolator y) {
        // The flag is set before forwarding and Y is stored afterwards, so children added later
        // through addTransition get the same interpolator.
        this.flags |= 0x1;
        final ArrayList<Transition> children = this.children;
        if (children != null) {
            for (int size = children.size(), i = 0; i < size; ++i) {
                this.children.get(i).setInterpolator(y);
            }
        }
        this.Y = y;
    }

    public final void setOrdering(final int n) {
        // 0 means play together and 1 means sequential; any other value throws
        // AndroidRuntimeException with the value in the message.
        if (n != 0) {
            if (n != 1) {
                throw new AndroidRuntimeException(StringFormatter.p(n, "Invalid parameter for TransitionSet ordering: "));
            }
            this.playTogether = false;
        }
        else {
            this.playTogether = true;
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        for (int i = 0; i < this.children.size(); ++i) {
            this.children.get(i).cancel();
        }
    }

    @Override
    public final void captureStartValues(final TransitionValues transitionValues) {
        // The set must pass t for transitionValues.b first. Then each child that also passes
        // captures its start values and is recorded in transitionValues.c.
        if (this.t(transitionValues.b)) {
            for (final Transition transition : this.children) {
                if (transition.t(transitionValues.b)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.c.add(transition);
                }
            }
        }
    }

    @Override
    public final void captureValues(final TransitionValues transitionValues) {
        // Unlike the start and end captures, this forwards to every child without filtering.
        for (int size = this.children.size(), i = 0; i < size; ++i) {
            this.children.get(i).captureValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(final TransitionValues transitionValues) {
        if (this.t(transitionValues.b)) {
            for (final Transition transition : this.children) {
                if (transition.t(transitionValues.b)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.c.add(transition);
                }
            }
        }
    }

    @Override
    public final Transition clone() {
        final TransitionSet set = (TransitionSet)super.clone();
        // A fresh list keeps the clone from sharing child objects with this set; each child is
        // cloned and assigned the new set through f0.
        set.children = new ArrayList<Transition>();
        for (int size = this.children.size(), i = 0; i < size; ++i) {
            final Transition clone = this.children.get(i).clone();
            set.children.add(clone);
            clone.f0 = set;
        }
        return set;
    }

    @Override
    public final void createAnimators(final ViewGroup viewGroup, final IceUrlBuilder iceUrlBuilder, final IceUrlBuilder iceUrlBuilder2, final ArrayList<TransitionValues> list, final ArrayList<TransitionValues> list2) {
        long n = this.q;
        for (int i = 0; i < this.children.size(); ++i) {
            final Transition transition = this.children.get(i);
            // The set's delay goes to every child when playing together, but only to the first
            // child in sequence, since later children wait for the one before. Example: a set
            // delay of 100 and a child delay of 50 give 150, and a child with no positive delay
            // gets 100.
            if (n > 0L && (this.playTogether || i == 0)) {
                final long q = transition.q;
                if (q > 0L) {
                    transition.setStartDelay(q + n);
                }
                else {
                    transition.setStartDelay(n);
                }
            }
            transition.createAnimators(viewGroup, iceUrlBuilder, iceUrlBuilder2, list, list2);
        }
    }

    @Override
    public final void forceToEnd(final ViewGroup viewGroup) {
        super.forceToEnd(viewGroup);
        for (int size = this.children.size(), i = 0; i < size; ++i) {
            this.children.get(i).forceToEnd(viewGroup);
        }
    }

    @Override
    public final Transition addListener(final TransitionListener transitionListener) {
        super.addListener(transitionListener);
        return this;
    }

    @Override
    public final void addTarget(final View view) {
        super.addTarget(view);
        for (int size = this.children.size(), i = 0; i < size; ++i) {
            this.children.get(i).addTarget(view);
        }
    }

    @Override
    public final void runAnimators() {
        // With no children, G and m are called and nothing is started.
        if (this.children.isEmpty()) {
            this.G();
            this.m();
            return;
        }
        // One shared advancer bound to this set is attached to every child, and childCount records
        // the child total before anything starts.
        final TransitionSetAdvancer b = new TransitionSetAdvancer();
        b.b = this;
        final Iterator<Transition> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            iterator.next().a(b);
        }
        this.childCount = this.children.size();
        if (!this.playTogether) {
            // In sequence, each child gets an advancer for the next one, so only the first child
            // is started here.
            for (int i = 1; i < this.children.size(); ++i) {
                this.children.get(i - 1).a(new TransitionSetAdvancer(this.children.get(i)));
            }
            final Transition transition = this.children.get(0);
            if (transition != null) {
                transition.runAnimators();
            }
        }
        else {
            final Iterator<Transition> iterator2 = this.children.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().runAnimators();
            }
        }
    }
}
