/*
 * Opens the URL passed in the navigation arguments inside an in-app WebView and routes back
 * presses through WebViewBackCallback while the view exists.
 */
package com.wellerex.todolistandlinksaver.ui.melnevik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;

import app.common.producer.FragmentProducer;
import app.melnevik.click.WebViewBackCallback;
import app.melnevik.click.WebViewViewModel;

import com.wellerex.todolistandlinksaver.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WebViewFragment extends Fragment {

    /**
     * Arguments are read on the first getValue, not at construction.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WebViewViewModel.class), new FragmentProducer(8, this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        WebView webView = view.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on so that pages which need scripts render.
        webSettings.setJavaScriptEnabled(true);
        // Without a WebViewClient, link taps would be handed to an outside app; with the default
        // one, pages load in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(((WebViewViewModel) args.getValue()).urlLink);
        ComponentActivity activity = requireActivity();
        LifecycleOwner owner = getViewLifecycleOwner();
        WebViewBackCallback callback = new WebViewBackCallback(webView,this);
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again for each new view.
        activity.getOnBackPressedDispatcher().addCallback(owner,callback);
    }
}
