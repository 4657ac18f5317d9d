/*
 * Resolves the enter or exit animation for a fragment transition once per instance and caches it.
 * loadAnimation reads the fragment's custom animations for the pop or normal direction. When none
 * is set, it falls back to a default chosen by the transit code. It then loads the resource as a
 * view Animation or as an Animator, depending on its resource type. The result, possibly null, is
 * kept with animationResolved so later calls return it directly.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import enstone.camg.app.R;

public final class FragmentAnimator extends FragmentTransitionBase {
    /**
     * Chooses popEnterAnim/popExitAnim over enterAnim/exitAnim; it is read only in loadAnimation,
     * so it must hold its value before the first call, since the result is cached.
     */
    public boolean isPop;
    public boolean animationResolved;
    public ApiInfo cachedAnimation;

    public FragmentAnimator(TransitionInfo info, ListenerHolder2 listener) {
        super(info, listener);
    }

    public final ApiInfo loadAnimation(Context context) {
        if (this.animationResolved) {
            return this.cachedAnimation;
        }
        TransitionInfo transitionInfo = (TransitionInfo) this.info;
        // Operation 2 means entering; every other operation value picks the exit animation.
        boolean enter = transitionInfo.operation == 2;
        BaseFragment fragment = transitionInfo.fragment;
        FragmentAnimations fragmentAnimations = fragment.animations;
        int transit;
        if (fragmentAnimations == null) {
            transit = 0;
        } else {
            transit = fragmentAnimations.transit;
        }
        int styleAnimation;
        if (fragmentAnimations == null) {
            styleAnimation = 0;
        } else if (this.isPop) {
            styleAnimation = enter ? fragmentAnimations.popEnterAnim : fragmentAnimations.popExitAnim;
        } else {
            styleAnimation = enter ? fragmentAnimations.enterAnim : fragmentAnimations.exitAnim;
        }
        // Runs after transit and the resource ids were copied to locals, so the values read above
        // are the ones used.
        fragment.setNextTransition(0, 0, 0, 0);
        // The fragment's container (the parent of its view); AndroidX keeps it internal.
        View view = fragment.getView() == null ? null : (View) fragment.getView().getParent();
        ApiInfo result = null;
        if (view != null && view.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            view.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup container = (ViewGroup) view;
        // When the container has a LayoutTransition, nothing is loaded and null is cached.
        if (container == null || container.getLayoutTransition() == null) {
            // Fall back to the default animation for the transit type
            if (styleAnimation == 0 && transit != 0) {
                // Example: transit 4097 with operation 2 and no custom animation gives
                // fragment_open_enter; the 8197 and 4100 codes read the platform activity
                // animations from the theme instead.
                if (transit == 4097) {
                    if (enter) {
                        styleAnimation = R.animator.fragment_open_enter;
                    } else {
                        styleAnimation = R.animator.fragment_open_exit;
                    }
                } else if (transit == 8194) {
                    if (enter) {
                        styleAnimation = R.animator.fragment_close_enter;
                    } else {
                        styleAnimation = R.animator.fragment_close_exit;
                    }
                } else if (transit == 8197) {
                    if (enter) {
                        styleAnimation = ThemeAttrResolver.resolve(context, android.R.attr.activityCloseEnterAnimation);
                    } else {
                        styleAnimation = ThemeAttrResolver.resolve(context, android.R.attr.activityCloseExitAnimation);
                    }
                } else if (transit == 4099) {
                    if (enter) {
                        styleAnimation = R.animator.fragment_fade_enter;
                    } else {
                        styleAnimation = R.animator.fragment_fade_exit;
                    }
                } else if (transit == 4100) {
                    if (enter) {
                        styleAnimation = ThemeAttrResolver.resolve(context, android.R.attr.activityOpenEnterAnimation);
                    } else {
                        styleAnimation = ThemeAttrResolver.resolve(context, android.R.attr.activityOpenExitAnimation);
                    }
                } else {
                    // Any other nonzero transit sets -1, which is not zero, so it still goes on to
                    // the loading step below.
                    styleAnimation = -1;
                }
            }
            if (styleAnimation != 0) {
                // The resource type name decides the first loader: only anim resources are tried
                // as view Animations first.
                boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(styleAnimation));
                boolean loaded = false;
                if (isAnim) {
                    try {
                        Animation animation = AnimationUtils.loadAnimation(context, styleAnimation);
                        if (animation != null) {
                            result = new ApiInfo(7, animation);
                        }
                        // Set even when the loaded Animation is null, so the Animator path is then
                        // skipped.
                        loaded = true;
                    } catch (Resources.NotFoundException e) {
                        // A missing resource is rethrown rather than retried as an Animator.
                        throw e;
                    } catch (RuntimeException e) {
                        // Not a view animation after all; try it as an animator
                    }
                }
                // Reached for non-anim resources, or when the view-animation load threw a runtime
                // error other than NotFoundException.
                if (!loaded) {
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(context, styleAnimation);
                        if (animator != null) {
                            result = new ApiInfo(animator);
                        }
                    } catch (RuntimeException e) {
                        // An anim resource has now failed both ways, so the error propagates;
                        // other types get a last try as a view Animation.
                        if (isAnim) {
                            throw e;
                        }
                        Animation animation = AnimationUtils.loadAnimation(context, styleAnimation);
                        if (animation != null) {
                            result = new ApiInfo(7, animation);
                        }
                    }
                }
            }
        }
        // Null is cached too, so a transition with no animation is not resolved again.
        this.cachedAnimation = result;
        this.animationResolved = true;
        return result;
    }
}
