// Stand-in for a renamed interface of AndroidX core: ViewPropertyAnimatorListener.
package app.core;

import android.view.View;

public interface ViewAnimatorListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
