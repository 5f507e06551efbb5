/*
 * Carries the category argument of a navigation destination and reads it from a Bundle, failing
 * when the key is absent.
 */
package melnevik;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the links of one category: the "category" argument.
 */
public final class UrlListFragmentArgs implements NavArgs {

    public final String category;

    public UrlListFragmentArgs(final String category) {
        this.category = category;
    }

    public static UrlListFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(UrlListFragmentArgs.class.getClassLoader());
        // Only an absent key throws; a key present with a null value gives a null category.
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        return new UrlListFragmentArgs(bundle.getString("category"));
    }
}
