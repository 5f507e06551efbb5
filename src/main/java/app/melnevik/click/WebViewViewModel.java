/*
 * Carries the web view screen's three arguments, each read from the navigation Bundle by its key.
 */
package app.melnevik.click;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the web view screen: the link, its title and its category.
 */
public final class WebViewViewModel implements NavArgs {

    public final String urlLink;

    public final String title;

    public final String category;

    public WebViewViewModel(final String urlLink, final String title, final String category) {
        this.urlLink = urlLink;
        this.title = title;
        this.category = category;
    }

    public static WebViewViewModel fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(WebViewViewModel.class.getClassLoader());
        // getString gives null for a missing key, so any field may be null. fromBundle rejects
        // only a null bundle.
        return new WebViewViewModel(bundle.getString("urlLink"), bundle.getString("title"), bundle.getString("category"));
    }
}
