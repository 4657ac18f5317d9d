package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every screen of the app (the app's fragment class).
 *
 * <p>It keeps the state that the screens read: the host activity, the arguments, the view made by
 * {@link #onCreateView(LayoutInflater, ViewGroup)} and the "super was called" flag that the
 * lifecycle callbacks set. The host drives it through the {@code perform*} methods.
 *
 * <p>The decompiled screens read the view and the called flag under several names
 * ({@code view}, {@code mView}, {@code rootView}, {@code fragmentView}; {@code calledSuper},
 * {@code called}, {@code superCalled}, {@code mCalled}); all of them are kept in step here.
 */
public class BaseFragment {
    /** The host activity while the fragment is attached, else null. */
    public ActionBarHost host;
    /** The fragment manager this fragment was added to, else null. */
    public androidx.fragment.app.a fragmentManager;
    /** The fragment this one is nested in, else null. */
    public BaseFragment parentFragment;
    /** Arguments given before the fragment was added. */
    public Bundle arguments;
    /** Enter/exit animation resources of the next transition, or null for none. */
    public FragmentAnimations animations;
    /** Id of the container the fragment was added to. */
    public int fragmentId;
    /** Unique key by which the fragment manager finds this fragment again. */
    public String who = java.util.UUID.randomUUID().toString();
    /** True between being added to a manager and being removed. */
    public boolean added;
    /** Tag the fragment was added with, or null. */
    public String tag;
    /** Manager of the fragments nested in this one; set by the host when it attaches this one. */
    public androidx.fragment.app.a childFragmentManager;

    /** The view returned by onCreateView, and its aliases. */
    public ViewGroup view;
    public View mView;
    public View rootView;
    public View fragmentView;

    /** Set by every lifecycle callback; the host checks it after calling one. */
    public boolean calledSuper;
    public boolean called;
    public boolean superCalled;
    public boolean mCalled;

    public BaseFragment() {
    }

    // ---- arguments -------------------------------------------------------------------------

    public void setArguments(Bundle arguments) {
        if (this.fragmentManager != null && this.added) {
            throw new IllegalStateException("Fragment already added");
        }
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return this.arguments;
    }

    public final Bundle requireArguments() {
        Bundle args = this.arguments;
        if (args == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return args;
    }

    /** Same as {@link #requireArguments()}. */
    public final Bundle requireArgs() {
        return requireArguments();
    }

    // ---- host ------------------------------------------------------------------------------

    public final boolean isAdded() {
        return this.host != null && this.added;
    }

    public final Context getContext() {
        return this.host == null ? null : (Context) this.host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** Same as {@link #requireContext()}. */
    public final Context requireHostContext() {
        return requireContext();
    }

    public final ActionBarHost requireActivity() {
        ActionBarHost activity = this.host;
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** Same as {@link #requireActivity()}. */
    public final ActionBarHost requireHost() {
        return requireActivity();
    }

    /** Same as {@link #requireActivity()}. */
    public final ActionBarHost requireActionBarHost() {
        return requireActivity();
    }

    /** Same as {@link #requireActivity()}. */
    public final ActionBarHost getHostActivity() {
        return requireActivity();
    }

    /** Same as {@link #requireActivity()}. */
    public final ActionBarHost requireHostActivity() {
        return requireActivity();
    }

    public final androidx.fragment.app.a getParentFragmentManager() {
        androidx.fragment.app.a manager = this.fragmentManager;
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    /** Same as {@link #getParentFragmentManager()}. */
    public final androidx.fragment.app.a getParentManager() {
        return getParentFragmentManager();
    }

    /** The manager through which a result is sent to the other screens. */
    public final androidx.fragment.app.a beginTransaction() {
        return getParentFragmentManager();
    }

    public final androidx.fragment.app.a getChildFragmentManager() {
        androidx.fragment.app.a manager = this.childFragmentManager;
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return manager;
    }

    /** The navigator this screen belongs to (its parent manager); the host compares it with its current one. */
    public final Object getNavigator() {
        return this.fragmentManager;
    }

    public final String getTag() {
        return this.tag;
    }

    /** Same as {@link #getFragmentId()}. */
    public final int getId() {
        return this.fragmentId;
    }

    /**
     * Registers an activity-result callback with the host activity and returns its launcher.
     * The decompiled callers pass the contract and the callback in either order; the contract is
     * the argument of the contract type.
     */
    public final Object registerForActivityResult(Object first, Object second) {
        ActionBarHost activity = requireActivity();
        if (!(activity instanceof ActivityBase2)) {
            throw new IllegalStateException("Fragment " + this + " is not hosted by an activity that takes results.");
        }
        Object contract = first instanceof g1 ? first : second;
        Object callback = contract == first ? second : first;
        return ((ActivityBase2) activity).registerForResult(callback, contract);
    }

    /** Same as {@link #registerForActivityResult(Object, Object)}. */
    public final Object registerForResult(Object first, Object second) {
        return registerForActivityResult(first, second);
    }

    public final BaseFragment getParentFragment() {
        return this.parentFragment;
    }

    /** Id of the container this fragment sits in; the host compares it with its visible one. */
    public final int getFragmentId() {
        return this.fragmentId;
    }

    /** Same as {@link #getFragmentId()}. */
    public final int getPage() {
        return this.fragmentId;
    }

    public final void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    // ---- resources -------------------------------------------------------------------------

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /** Same as {@link #getString(int, Object...)}. */
    public final String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /** Same as {@link #getString(int, Object...)}. */
    public final String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    // ---- view ------------------------------------------------------------------------------

    public final View getView() {
        return this.mView;
    }

    public final View requireView() {
        View v = this.mView;
        if (v == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return v;
    }

    /** Sets the animation resources of the next transition; all zero clears them. */
    public final void setNextTransition(int enter, int exit, int popEnter, int popExit) {
        if (this.animations == null && enter == 0 && exit == 0 && popEnter == 0 && popExit == 0) {
            return;
        }
        if (this.animations == null) {
            this.animations = new FragmentAnimations();
        }
        FragmentAnimations a = this.animations;
        a.enterAnim = enter;
        a.exitAnim = exit;
        a.popEnterAnim = popEnter;
        a.popExitAnim = popExit;
    }

    // ---- lifecycle callbacks (overridden by the screens) ------------------------------------

    private void markCalled() {
        this.calledSuper = true;
        this.called = true;
        this.superCalled = true;
        this.mCalled = true;
    }

    private void clearCalled() {
        this.calledSuper = false;
        this.called = false;
        this.superCalled = false;
        this.mCalled = false;
    }

    private boolean wasCalled() {
        return this.calledSuper || this.called || this.superCalled || this.mCalled;
    }

    public void onCreate(Bundle savedInstanceState) {
        markCalled();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        markCalled();
    }

    public void onResume() {
        markCalled();
    }

    public void onPause() {
        markCalled();
    }

    public void onStop() {
        markCalled();
    }

    public void onDestroyView() {
        markCalled();
    }

    public void onDestroy() {
        markCalled();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, view, menuInfo);
    }

    // ---- lifecycle driving (called by the host) ---------------------------------------------

    /** Attaches the fragment to its host and manager, in the container {@code containerId}. */
    public final void performAttach(ActionBarHost host, androidx.fragment.app.a manager, BaseFragment parent, int containerId) {
        this.host = host;
        this.fragmentManager = manager;
        this.parentFragment = parent;
        this.fragmentId = containerId;
        this.added = true;
    }

    public final void performCreate(Bundle savedInstanceState) {
        clearCalled();
        onCreate(savedInstanceState);
        checkCalled("onCreate");
    }

    /** Makes the view, records it under all its names and calls onViewCreated. */
    public final View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = onCreateView(inflater, container);
        setViewFields(v);
        if (v != null) {
            onViewCreated(v, savedInstanceState);
        }
        return v;
    }

    public final void performStart() {
        clearCalled();
        onStart();
        checkCalled("onStart");
    }

    public final void performResume() {
        clearCalled();
        onResume();
        checkCalled("onResume");
    }

    public final void performPause() {
        clearCalled();
        onPause();
        checkCalled("onPause");
    }

    public final void performStop() {
        clearCalled();
        onStop();
        checkCalled("onStop");
    }

    public final void performDestroyView() {
        clearCalled();
        onDestroyView();
        checkCalled("onDestroyView");
        setViewFields(null);
    }

    public final void performDestroy() {
        clearCalled();
        onDestroy();
        checkCalled("onDestroy");
    }

    /** Detaches the fragment from its host and manager. */
    public final void performDetach() {
        this.added = false;
        this.host = null;
        this.fragmentManager = null;
        this.parentFragment = null;
    }

    private void setViewFields(View v) {
        this.mView = v;
        this.rootView = v;
        this.fragmentView = v;
        this.view = v instanceof ViewGroup ? (ViewGroup) v : null;
    }

    private void checkCalled(String callback) {
        if (!wasCalled()) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + callback + "()");
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + this.who + "}";
    }
}
