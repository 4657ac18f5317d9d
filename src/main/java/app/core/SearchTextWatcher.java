/*
 * Forwards a SearchBar's edit events to its current text listener: beforeChange before an edit and
 * afterChange after it. The listener is looked up again on every event.
 */
package app.core;

import android.text.Editable;

public final class SearchTextWatcher extends SimpleTextWatcher {
    public final SearchBar owner;

    public SearchTextWatcher(SearchBar owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SearchBar searchBar = this.owner;
        searchBar.getTextListener().afterChange();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        SearchBar searchBar = this.owner;
        searchBar.getTextListener().beforeChange();
    }
}
