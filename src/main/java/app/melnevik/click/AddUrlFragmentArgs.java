/*
 * Typed holder for the add-URL screen's single int argument, urlId, rebuilt from a navigation
 * Bundle. fromBundle is the reading side of the "urlId" key that
 * ActionUrlListFragmentToAddUrlFragment writes. Equality and hash depend on urlId alone.
 */
package app.melnevik.click;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AddUrlFragmentArgs implements NavArgs {

    public final int urlId;

    public AddUrlFragmentArgs(final int urlId) {
        this.urlId = urlId;
    }

    public static AddUrlFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unparcel its contents.
        bundle.setClassLoader(AddUrlFragmentArgs.class.getClassLoader());
        // A Bundle without "urlId" yields 0, the same result an explicit 0 gives, so the two cases
        // cannot be told apart afterwards.
        int urlId = 0;
        if (bundle.containsKey("urlId"))
            urlId = bundle.getInt("urlId");
        return new AddUrlFragmentArgs(urlId);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddUrlFragmentArgs)) {
            return false;
        }

        final AddUrlFragmentArgs that = (AddUrlFragmentArgs) other;
        if (this.urlId != that.urlId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = urlId;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AddUrlFragmentArgs(");
        sb.append("urlId=");
        sb.append(urlId);
        sb.append(")");
        return sb.toString();
    }
}
