package app.core;

/** A screen host that can replace its current screen. */
public interface FragmentNav {

    /** Shows fragment in place of the current screen. */
    void showFragment(BaseFragment fragment);

    static void replaceFragment(FragmentNav host, BaseFragment fragment) {
        host.showFragment(fragment);
    }
}
