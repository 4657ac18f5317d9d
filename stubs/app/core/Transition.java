// Stand-in for androidx.transition.Transition as the app's own shrunk copy of it: the members keep the shrunk names
// its TransitionSet calls (X duration, Y interpolator, q start delay, s0 epicenter callback, f0 parent set, t
// isValidTarget, G start, m end, a addListener).
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition: it captures values of the target views at the start and end of a scene change and
 * makes animators between them ({@link #createAnimator}), which {@link #runAnimators} plays with the
 * transition's duration, start delay and interpolator. Listeners hear when the transition starts,
 * ends and is cancelled.
 */
public abstract class Transition implements Cloneable {

    /** Told about the transition's life. */
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);
    }

    /** Gives the point (as a rect) the transition radiates from. */
    public interface EpicenterCallback {
        Rect onGetEpicenter(Transition transition);
    }

    /** The path used when none is set: a straight line. */
    public static final PathMotion STRAIGHT_PATH_MOTION = new PathMotion();

    /** Duration in ms; -1 leaves each animator's own. */
    public long X = -1;
    /** Interpolator of the animators; null leaves each animator's own. */
    public TimeInterpolator Y;
    /** Start delay in ms; -1 for none. */
    public long q = -1;
    public EpicenterCallback s0;
    /** The set this transition is a child of, or null. */
    public TransitionSet f0;
    public PathMotion pathMotion = STRAIGHT_PATH_MOTION;
    public ArrayList<View> targets = new ArrayList<>();
    public ArrayList<TransitionListener> listeners = new ArrayList<>();
    /** Animators made by createAnimators and not yet run. */
    public ArrayList<Animator> animators = new ArrayList<>();
    /** Animators running now. */
    public ArrayList<Animator> running = new ArrayList<>();
    private int numInstances;
    private boolean ended;

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /** The animator from start to end values of one view; null when nothing is to be animated. */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    public void setDuration(long duration) {
        this.X = duration;
    }

    public void setStartDelay(long startDelay) {
        this.q = startDelay;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.Y = interpolator;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.s0 = epicenterCallback;
    }

    /** The epicenter, or null without a callback. */
    public Rect getEpicenter() {
        return this.s0 == null ? null : this.s0.onGetEpicenter(this);
    }

    /** null means the straight path. */
    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion == null ? STRAIGHT_PATH_MOTION : pathMotion;
    }

    /**
     * Sets the propagation of start delays over the views. This copy has no propagation kinds left,
     * so the only one ever set is none, and the transition keeps its own start delay.
     */
    public void propagateValues() {
    }

    /**
     * Captures the values the propagation needs for a view. With no propagation (see
     * {@link #propagateValues}) there are none.
     */
    public void captureValues(TransitionValues transitionValues) {
    }

    public void addTarget(View target) {
        this.targets.add(target);
    }

    /** Whether the transition handles {@code target}: every view when no target is set. */
    public boolean t(View target) {
        return this.targets.isEmpty() || this.targets.contains(target);
    }

    public Transition addListener(TransitionListener listener) {
        this.listeners.add(listener);
        return this;
    }

    /** Same as {@link #addListener}. */
    public final Transition a(TransitionListener listener) {
        return addListener(listener);
    }

    public Transition removeListener(TransitionListener listener) {
        this.listeners.remove(listener);
        return this;
    }

    /**
     * Makes the animators of the views whose start or end values this transition captured (it is
     * in their {@code c} list); the i-th start and end values belong to the same view.
     */
    public void createAnimators(ViewGroup sceneRoot, IceUrlBuilder startValuesMaps, IceUrlBuilder endValuesMaps,
                                ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        int count = Math.min(startValuesList.size(), endValuesList.size());
        for (int i = 0; i < count; i++) {
            TransitionValues start = startValuesList.get(i);
            TransitionValues end = endValuesList.get(i);
            if (start != null && !start.c.contains(this)) {
                start = null;
            }
            if (end != null && !end.c.contains(this)) {
                end = null;
            }
            if (start == null && end == null) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                this.animators.add(animator);
            }
        }
    }

    /** Starts the animators made by createAnimators; the transition ends when the last one ends. */
    public void runAnimators() {
        G();
        for (Animator animator : this.animators) {
            G();
            animate(animator);
        }
        this.animators.clear();
        m();
    }

    private void animate(Animator animator) {
        if (this.X >= 0) {
            animator.setDuration(this.X);
        }
        if (this.q >= 0) {
            animator.setStartDelay(this.q + animator.getStartDelay());
        }
        if (this.Y != null) {
            animator.setInterpolator(this.Y);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
                m();
                animation.removeListener(this);
            }
        });
        this.running.add(animator);
        animator.start();
    }

    /** Start: the listeners hear of it when the first instance starts. */
    public void G() {
        if (this.numInstances == 0) {
            for (TransitionListener listener : new ArrayList<>(this.listeners)) {
                listener.onTransitionStart(this);
            }
            this.ended = false;
        }
        this.numInstances++;
    }

    /** End of one instance: the listeners hear of it when the last one ends. */
    public void m() {
        this.numInstances--;
        if (this.numInstances == 0 && !this.ended) {
            for (TransitionListener listener : new ArrayList<>(this.listeners)) {
                listener.onTransitionEnd(this);
            }
            this.ended = true;
        }
    }

    /** Cancels the running animators (newest first) and tells the listeners. */
    public void cancel() {
        for (int i = this.running.size() - 1; i >= 0; i--) {
            this.running.get(i).cancel();
        }
        for (TransitionListener listener : new ArrayList<>(this.listeners)) {
            listener.onTransitionCancel(this);
        }
    }

    /** Moves the running animators of {@code sceneRoot} to their end at once. */
    public void forceToEnd(ViewGroup sceneRoot) {
        for (Animator animator : new ArrayList<>(this.running)) {
            animator.end();
        }
    }

    /** The settings of the transition on one line, after {@code indent}. */
    public String describe(String indent) {
        StringBuilder out = new StringBuilder(indent).append(getClass().getSimpleName()).append('@')
                .append(Integer.toHexString(hashCode())).append(": ");
        if (this.X != -1) {
            out.append("dur(").append(this.X).append(") ");
        }
        if (this.q != -1) {
            out.append("dly(").append(this.q).append(") ");
        }
        if (this.Y != null) {
            out.append("interp(").append(this.Y).append(") ");
        }
        if (!this.targets.isEmpty()) {
            out.append("tgts(");
            for (int i = 0; i < this.targets.size(); i++) {
                if (i > 0) {
                    out.append(", ");
                }
                out.append(this.targets.get(i));
            }
            out.append(")");
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return describe("");
    }

    /** A copy with its own lists and nothing running. */
    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.targets = new ArrayList<>(this.targets);
            copy.listeners = new ArrayList<>(this.listeners);
            copy.animators = new ArrayList<>();
            copy.running = new ArrayList<>();
            copy.numInstances = 0;
            copy.ended = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
