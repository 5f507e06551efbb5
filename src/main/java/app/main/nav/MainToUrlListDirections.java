/*
 * Navigation action from the main screen to the URL list screen for one category, passing the
 * category text under the key category; equality and hashing use only that text.
 */
package app.main.nav;

import android.os.Bundle;

import com.wellerex.todolistandlinksaver.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public class MainToUrlListDirections implements NavDirections {
    public final int actionId;
    public final String category;

    public MainToUrlListDirections(String category) {
        this.category = category;
        this.actionId = R.id.action_mainFragment_to_urlListFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("category", this.category);
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the category decides equality, since every instance gets the same action id.
        if (!(obj instanceof MainToUrlListDirections) || !Intrinsics.areEqual(this.category, ((MainToUrlListDirections) obj).category)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null category; MainFragmentCallback checks it before constructing.
        return this.category.hashCode();
    }

    public final String toString() {
        return new StringBuilder("ActionMainFragmentToUrlListFragment(category=").append(this.category).append(")").toString();
    }
}
