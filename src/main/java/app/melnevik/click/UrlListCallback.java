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
 * One Function1 that switches on kind_. Kind 2 opens a clicked LinkUrl, and every other kind
 * pushes a list into the fragment's adapter.
 */
public final class UrlListCallback extends Lambda implements Function1 {

    public final UrlListFragment fragment_;
    public final int kind_;

    public UrlListCallback(UrlListFragment fragment,
                           final int kind) {
        super(1);
        kind_ = kind;
        fragment_ = fragment;
    }

    public void submitList(List list) {
        LinkUrlAdapter urlAdapter = null;
        switch (kind_) {
            case 0:
            case 1:
            default:
                urlAdapter = fragment_.adapter;
                // Throws if the fragment's adapter has not been assigned yet.
                if (urlAdapter == null) Intrinsics.throwUninitializedPropertyAccessException("adapter");
                urlAdapter.submitList(list);
                break;
        }
    }

    @Override
    public Object invoke(final Object p1) {
        switch (kind_) {
            case 0:
                submitList((List<?>) p1);
                return Unit.INSTANCE;

            case 1:
                submitList((List<?>) p1);
                return Unit.INSTANCE;

            case 2:
                // url: LinkUrl
                LinkUrl url = (LinkUrl) p1;
                Intrinsics.checkNotNullParameter(url, "it");
                final SharedPreferences preferences_ = fragment_.preferences;
                if (preferences_ == null) Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                // An unset "isOpenBrowser" preference counts as true, so by default the link opens
                // in an external app.
                final boolean openByBrowser_ = preferences_.getBoolean(
                                "isOpenBrowser",
                                true);
                final String urlLink_ = url.url;
                if (openByBrowser_) {
                    // When no installed activity can handle the URI, ACTION_VIEW throws
                    // ActivityNotFoundException. It is only printed, so the click has no visible
                    // effect.
                    try {
                        fragment_.requireContext()
                                .startActivity(
                                        new Intent("android.intent.action.VIEW",
                                                Uri.parse(url.url)));
                    } catch (ActivityNotFoundException unused) {
                        unused.printStackTrace();
                    }
                } else {
                    // The navigation action needs all three strings. These checks throw before any
                    // navigation happens when one is null.
                    Intrinsics.checkNotNullParameter(urlLink_, "urlLink");
                    final String title_ = url.title;
                    Intrinsics.checkNotNullParameter(title_, "title");
                    final String category_ = url.category;
                    Intrinsics.checkNotNullParameter(category_, "category");
                    final var action_ = new ActionUrlListFragmentToWebViewFragment(
                            urlLink_,
                            title_,
                            category_
                    );
                    FragmentKt.findNavController(fragment_).navigate(action_);
                }
                return Unit.INSTANCE;

            default:
                submitList((List<?>) p1);
                return Unit.INSTANCE;
        }
    }
}
