/*
 * Navigation direction from the URL list to the web view screen, carrying a link, its title and
 * its category. UrlListCallback builds one when a clicked link should open inside the app rather
 * than in a browser. The navigation controller then reads its action id and its argument Bundle.
 * equals, hashCode and toString all cover the three strings in the same order: link, title,
 * category.
 */
package app.melnevik.click;

import android.os.Bundle;

import com.wellerex.todolistandlinksaver.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionUrlListFragmentToWebViewFragment implements NavDirections {

    public final String category;

    public final int actionId;

    public final String title;

    public final String urlLink;

    /**
     * Parameter order is link, title, category. All three are Strings, so passing them in the
     * wrong order still compiles.
     */
    public ActionUrlListFragmentToWebViewFragment(final String urlLink,
                                                  final String title,
                                                  final String category) {
        this.urlLink = urlLink;
        this.title = title;
        this.category = category;

        this.actionId = R.id.action_urlListFragment_to_webViewFragment;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();

        // Each value goes under its own key, so the receiver reads the three independently by
        // name.
        result.putString("urlLink", this.urlLink);
        result.putString("title", this.title);
        result.putString("category", this.category);

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionUrlListFragmentToWebViewFragment)) {
            return false;
        }

        final ActionUrlListFragmentToWebViewFragment that = (ActionUrlListFragmentToWebViewFragment) obj;

        // Fields are compared one by one with null-tolerant Intrinsics.areEqual, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.urlLink, that.urlLink)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes with the usual multiplier 31: for string hashes a, b and c the
        // result is (31*a + b)*31 + c, in int arithmetic that may wrap around.
        int result = this.urlLink.hashCode();
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.category.hashCode();

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionUrlListFragmentToWebViewFragment(");

        sb.append("urlLink=");
        sb.append(this.urlLink);

        sb.append(", title=");
        sb.append(this.title);

        sb.append(", category=");
        sb.append(this.category);

        sb.append(")");
        return sb.toString();
    }
}
