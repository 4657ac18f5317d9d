// Stand-in for a renamed class of AndroidX fragment: Fragment.AnimationInfo (the animation resources of a fragment's next transition).
package app.core;

public final class FragmentAnimations {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    /** FragmentTransaction transit code (4097 open, 8194 close, 4099 fade, ...), 0 for none. */
    public int transit;
}
