package app.main.nav;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.wellerex.todolistandlinksaver.ui.MainFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.melnevik.data.LinkUrl;
import app.melnevik.data.ToDoList;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.melnevik.click.ActionUrlListFragmentToWebViewFragment;


public final class MainFragmentCallback extends Lambda implements Function1 {
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment mainFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = mainFragment;
    }

    /**
     * Kind 2 feeds the to-do adapter; every other kind, including 0 and 1 if this is called
     * directly, takes the URL branch.
     */
    public final void updateList(List list) {
        MainFragment mainFragment = this.fragment;
        switch (this.kind) {
            case 2:
                ListAdapter todoAdapter = mainFragment.todoListAdapter;
                if (todoAdapter != null) {
                    todoAdapter.submitList(list);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("todoListAdapter");
                    throw null;
                }
            default:
                // The ready flag is set before submitting, so it is raised even when urlAdapter is
                // missing and an exception follows.
                mainFragment.getLinkUrlViewModel().setListReady(true);
                ListAdapter urlAdapter = mainFragment.urlListAdapter;
                if (urlAdapter != null) {
                    urlAdapter.submitList(list);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("urlListAdapter");
                    throw null;
                }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The result is always Unit, whatever the kind.
        Unit unit = Unit.INSTANCE;
        MainFragment mainFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ToDoList todo = (ToDoList) obj;
                Intrinsics.checkNotNull(todo, "it");
                String task = todo.list;
                Intrinsics.checkNotNull(task, "task");
                NavHostFragment.findNavController(mainFragment).navigate(new MainToToDoTaskDirections(task));
                break;
            case 1:
                LinkUrl link = (LinkUrl) obj;
                Intrinsics.checkNotNull(link, "it");
                SharedPreferences sharedPreferences = mainFragment.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // With no stored choice the link opens in the browser.
                boolean openInBrowser = sharedPreferences.getBoolean("isOpenBrowser", true);
                String url = link.url;
                if (openInBrowser) {
                    try {
                        mainFragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    String category = link.category;
                    Intrinsics.checkNotNull(category, "category");
                    // Navigates to the category's URL list first and then from there to the web
                    // view, so the list lies beneath the web view on the back stack.
                    NavHostFragment.findNavController(mainFragment).navigate(new MainToUrlListDirections(category));
                    Intrinsics.checkNotNull(url, "urlLink");
                    String title = link.title;
                    Intrinsics.checkNotNull(title, "title");
                    NavHostFragment.findNavController(mainFragment).navigate(new ActionUrlListFragmentToWebViewFragment(url, title, category));
                    break;
                }
                break;
            case 2:
                updateList((List) obj);
                break;
            default:
                updateList((List) obj);
                break;
        }
        return unit;
    }
}
