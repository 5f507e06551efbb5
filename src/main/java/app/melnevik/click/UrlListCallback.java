/*
 * Callbacks for UrlListFragment. The list kinds forward incoming data to the fragment's
 * LinkUrlAdapter. The link kind reads the "isOpenBrowser" preference to choose between an external
 * VIEW intent and in-app navigation to the web view screen. Both the adapter and the preferences
 * fields are read at call time, so each must be set before a callback of its kind fires, or a
 * Kotlin uninitialized-property exception is thrown.
 */
package app.melnevik.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.wellerex.todolistandlinksaver.ui.melnevik.UrlListFragment;

import app.common.listener.LinkUrlAdapter;
import app.melnevik.data.LinkUrl;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * One Function1 that switches on kind. Kind 2 opens a clicked LinkUrl, and every other kind
 * pushes a list into the fragment's adapter.
 */
public final class UrlListCallback extends Lambda implements Function1 {

    public final UrlListFragment fragment;
    public final int kind;

    public UrlListCallback(UrlListFragment fragment,
                           final int kind) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument invoke receives.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public void submitList(List list) {
        LinkUrlAdapter urlAdapter = null;
        // Every kind falls into the same branch, so kind does not change which adapter receives
        // the list.
        switch (kind) {
            case 0:
            case 1:
            default:
                urlAdapter = fragment.adapter;
                if (urlAdapter == null) Intrinsics.throwUninitializedPropertyAccessException("adapter");
                urlAdapter.submitList(list);
                break;
        }
    }

    @Override
    public Object invoke(final Object value) {
        switch (kind) {
            case 0:
                submitList((List<?>) value);
                return Unit.INSTANCE;

            case 1:
                submitList((List<?>) value);
                return Unit.INSTANCE;

            case 2:
                        // The cast throws ClassCastException if kind 2 receives anything other
                        // than a LinkUrl.
                        LinkUrl link = (LinkUrl) value;
                Intrinsics.checkNotNullParameter(link, "it");
                final SharedPreferences preferences = fragment.preferences;
                if (preferences == null) Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                // A missing preference defaults to true, so links open in an external browser
                // unless the setting has been stored as false.
                final boolean openInBrowser = preferences.getBoolean(
                                "isOpenBrowser",
                                true);
                final String urlLink = link.url;
                if (openInBrowser) {
                    // If no installed app can handle the URL, startActivity throws
                    // ActivityNotFoundException. It is only printed, so the click has no visible
                    // effect.
                    try {
                        fragment.requireContext()
                                .startActivity(
                                        new Intent("android.intent.action.VIEW",
                                                Uri.parse(link.url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Each of these checks throws if its field is null, before the navigation
                    // action is built.
                    Intrinsics.checkNotNullParameter(urlLink, "urlLink");
                    final String title = link.title;
                    Intrinsics.checkNotNullParameter(title, "title");
                    final String category = link.category;
                    Intrinsics.checkNotNullParameter(category, "category");
                    final var action = new ActionUrlListFragmentToWebViewFragment(
                            urlLink,
                            title,
                            category
                    );
                    FragmentKt.findNavController(fragment).navigate(action);
                }
                return Unit.INSTANCE;

            default:
                submitList((List<?>) value);
                return Unit.INSTANCE;
        }
    }
}
