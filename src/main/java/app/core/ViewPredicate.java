/*
 * A single-method test that accepts or rejects an Android View.
 */
package app.core;

import android.view.View;

public interface ViewPredicate {
    boolean test(View view);
}
