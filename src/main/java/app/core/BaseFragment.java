package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of every screen of the app: the AndroidX Fragment, with the names under which the screens
 * call its members.
 */
public class BaseFragment extends Fragment {

    /**
     * Animation resources of this screen's next transition (AndroidX keeps its own internal);
     * null while none were set.
     */
    public FragmentAnimations animations;

    /** Sets the animation resources of the next transition; all 0 clears them. */
    public final void setNextTransition(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        if (this.animations == null && enterAnim == 0 && exitAnim == 0 && popEnterAnim == 0 && popExitAnim == 0) {
            return;
        }
        if (this.animations == null) {
            this.animations = new FragmentAnimations();
        }
        this.animations.enterAnim = enterAnim;
        this.animations.exitAnim = exitAnim;
        this.animations.popEnterAnim = popEnterAnim;
        this.animations.popExitAnim = popExitAnim;
    }

    /** The screens make their view in the two-argument form. */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public final boolean isAttached() {
        return isAdded();
    }

    public final Bundle requireArgs() {
        return requireArguments();
    }

    public final Context requireHostContext() {
        return requireContext();
    }

    public final Context getHostContext() {
        return getContext();
    }

    public final ActionBarHost requireActionBarHost() {
        return (ActionBarHost) requireActivity();
    }

    public final ActionBarHost requireHostActivity() {
        return (ActionBarHost) requireActivity();
    }

    public final ActionBarHost getHostActivity() {
        return (ActionBarHost) getActivity();
    }

    public final FragmentManager getParentManager() {
        return getParentFragmentManager();
    }

    public final FragmentManager fragmentManager() {
        return getParentFragmentManager();
    }

    /** The manager that this screen belongs to; the host compares it with its current one. */
    public final Object getNavigator() {
        return getParentFragmentManager();
    }

    /** Id of the container this screen sits in; the host compares it with its visible one. */
    public final int getFragmentId() {
        return getId();
    }

    public final int getPage() {
        return getId();
    }

    public final String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
