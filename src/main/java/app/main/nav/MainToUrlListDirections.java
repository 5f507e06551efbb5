package app.main.nav;

import android.os.Bundle;

import com.wellerex.todolistandlinksaver.R;

import navigation.NavigationDirections;

import runtime.RuntimeChecks;

import strings.StringBuilderUtils;

public class MainToUrlListDirections implements NavigationDirections {
    public final int actionId;
    public final String category;

    /**
     * The category must not be null, because hashCode dereferences it. The caller shown
     * null-checks it before constructing.
     */
    public MainToUrlListDirections(String category) {
        this.category = category;
        this.actionId = R.id.action_mainFragment_to_urlListFragment;
    }

    @Override // navigation.NavigationDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The category goes into a new Bundle under the key "category" on each call.
        bundle.putString("category", this.category);
        return bundle;
    }

    @Override // navigation.NavigationDirections
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only category is compared, because actionId is the same constant for every instance.
        if (!(obj instanceof MainToUrlListDirections) || !RuntimeChecks.areEqual(this.category, ((MainToUrlListDirections) obj).category)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws if category is null.
        return this.category.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("ActionMainFragmentToUrlListFragment(category="), this.category, ")");
    }
}
