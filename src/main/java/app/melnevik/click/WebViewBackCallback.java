/*
 * Back-press handler for the web view screen that first steps back through the WebView's history.
 * Only when no history remains does it disable itself and re-send the back press to the activity's
 * dispatcher, so the next enabled handler takes it. Once disabled here it stays disabled, and
 * later presses bypass it.
 */
package app.melnevik.click;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;

import com.wellerex.todolistandlinksaver.ui.melnevik.WebViewFragment;

public final class WebViewBackCallback extends OnBackPressedCallback {

    public final WebViewFragment fragment;
    public final WebView webView;

    public WebViewBackCallback(WebView webView,
                               WebViewFragment fragment) {
        super(true);
        this.webView = webView;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (isEnabled()) {
            setEnabled(false);
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
