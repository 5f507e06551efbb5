/*
 * Navigation direction from the add-URL screen to the URL list. It carries one category string and
 * always reports the same action resource id. When the navigation component asks for arguments, it
 * packs the category into a Bundle. Equality, hashing and the text form all depend on category
 * alone, so two instances built with the same category compare equal.
 */
package app.melnevik.click;

import android.os.Bundle;

import com.wellerex.todolistandlinksaver.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionAddUrlFragmentToUrlListFragment implements NavDirections {

    public final int actionId;

    public final String category;

    public ActionAddUrlFragmentToUrlListFragment(final String category) {
        this.category = category;
        this.actionId = R.id.action_addUrlFragment_to_urlListFragment;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A new Bundle is built on each call. The receiving screen reads the value back under the
        // key "category".
        result.putString("category", category);
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAddUrlFragmentToUrlListFragment)) {
            return false;
        }

        final ActionAddUrlFragmentToUrlListFragment that = (ActionAddUrlFragmentToUrlListFragment) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = category.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionAddUrlFragmentToUrlListFragment(");
        sb.append("category=");
        sb.append(category);
        sb.append(")");
        return sb.toString();
    }
}
