// Stand-in for a renamed class of the bundled AppCompat (SupportActionModeWrapper): a platform ActionMode over an AppCompat one.
package app.core;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** Forwards every platform ActionMode call to the wrapped ActionModeHandle. */
public final class ActionModeHolder extends ActionMode {
    public final Context context;
    public final ActionModeHandle wrapped;

    public ActionModeHolder(Context context, ActionModeHandle wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    @Override
    public void setTitle(CharSequence title) {
        wrapped.title = title;
    }

    @Override
    public void setTitle(int resId) {
        wrapped.title = context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        wrapped.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        wrapped.subtitle = context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        wrapped.customView = view;
    }

    @Override
    public void invalidate() {
        wrapped.invalidate();
    }

    @Override
    public void finish() {
        wrapped.finish();
    }

    @Override
    public Menu getMenu() {
        return wrapped.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return wrapped.title;
    }

    @Override
    public CharSequence getSubtitle() {
        return wrapped.subtitle;
    }

    @Override
    public View getCustomView() {
        return wrapped.customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return wrapped.getMenuInflater();
    }

    @Override
    public Object getTag() {
        return wrapped.tag;
    }

    @Override
    public void setTag(Object tag) {
        wrapped.tag = tag;
    }
}
