/*
 * Robolectric tests that drive MainActivity and UrlReceiverActivity through their real views,
 * covering adding links, categories, search, editing, card actions, CSV export, the in-app WebView
 * and shared links. start() builds a fresh activity before each test and keeps its NavController
 * and NavHostFragment for the helpers. The helpers click views the way a user would, then pump the
 * paused main looper with idle(). Results that arrive asynchronously are awaited with waitFor,
 * which mixes short real sleeps with looper idles, so tests never assume a list is filled right
 * after a click.
 */
package com.wellerex.todolistandlinksaver.ui.melnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.wellerex.todolistandlinksaver.MainActivity;
import com.wellerex.todolistandlinksaver.R;
import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;
import com.wellerex.todolistandlinksaver.receiver.UrlReceiverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.melnevik.click.CategoryListFragment;
import app.melnevik.data.LinkUrl;

/**
 * The Robolectric runner executes the Android framework on the JVM through shadows, so the main
 * looper only runs when a test idles it.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /**
     * Set in start() and used by every helper; nav reports the current destination and host owns
     * the on-screen fragment.
     */
    private MainActivity activity;
    private NavController nav;
    private NavHostFragment host;

    @Before
    public void start() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
        // setup() takes the activity through create, start and resume, so the navigation host and
        // its first fragment exist before the lookups below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        idle();
    }

    /**
     * Polls at most 200 times with a 10 ms sleep each, about 2 s in all, idling the main looper
     * after every sleep so posted results get delivered; the final assert turns a timeout into a
     * "timed out" failure.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // BooleanSupplier callers cannot declare InterruptedException, so an interrupt is
            // rethrown unchecked.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        // The primary navigation fragment of the host is the destination now on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private CategoryListFragment categoriesTab() {
        ((ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        idle();
        // FragmentStateAdapter tags its pages "f" plus the item id, so "f1" finds the page shown
        // at position 1.
        return (CategoryListFragment) current().getChildFragmentManager().findFragmentByTag("f1");
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // RecyclerView gets no layout pass under Robolectric until measured and laid out; this
        // fixed phone-sized pass binds the visible holders, and the lookup returns null for
        // positions outside it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** Adds a link as a user does: the add button, the fields, the create-category dialog, save. */
    private AddUrlFragment fill(String url, String title, String note) {
        // The floating button navigates from the categories tab to the add screen, which is then
        // the current fragment.
        categoriesTab().binding.floatingActionButton.performClick();
        idle();
        AddUrlFragment add = (AddUrlFragment) current();
        add.binding.url.setText(url);
        add.binding.title.setText(title);
        add.binding.note.setText(note);
        // Nothing is saved here, so a caller can press save itself to check validation.
        return add;
    }

    private void addLink(String url, String title, String note, String category) {
        AddUrlFragment add = fill(url, title, note);
        add.binding.addCategory.performClick();
        // The create-category dialog is the latest one shown, so it is read straight from the
        // shadow.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(category);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        add.binding.button.performClick();
        // Returning to mainFragment is the sign that the save was accepted.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.mainFragment);
    }

    /** Opens the links of the category in the given row of the categories tab. */
    private UrlListFragment openCategory(int row, int links) {
        RecyclerView rv = categoriesTab().binding.categoryRecyclerview;
        // Categories load asynchronously, so the row must exist before it can be clicked.
        waitFor(() -> rv.getAdapter().getItemCount() > row);
        row(rv, row).itemView.performClick();
        idle();
        UrlListFragment list = (UrlListFragment) current();
        // Waiting for the exact count lets a caller assert on a list that has finished loading.
        waitFor(() -> list.adapter.getItemCount() == links);
        return list;
    }

    /** Longer than the categories' 5 s keep-alive: the next screen gets the held list, then a fresh one. */
    private static void stay() {
        // idleFor advances the looper clock by 8 s and runs every delayed task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
    }

    private static LinkUrl link(UrlListFragment list, int i) {
        return (LinkUrl) list.adapter.getCurrentList().get(i);
    }

    /** A view of the first card, or the card itself for id 0. */
    private static View card(UrlListFragment list, int id) {
        // Only the first row is bound and read, so tests that use card keep their target link at
        // position 0.
        View card = row(list.requireView().findViewById(R.id.url_recyclerview), 0).itemView;
        return id == 0 ? card : card.findViewById(id);
    }

    @Test
    public void categoriesListOneRowPerCategoryAndOpenTheirLinks() {
        // "work" and "Work" end up as a single category, so three links give two rows below.
        addLink("https://a.example", "A", "", "work");
        addLink("https://b.example", "B", "note b", "Work");
        addLink("https://c.example", "C", "", "home");
        RecyclerView rv = categoriesTab().binding.categoryRecyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Row order is not assumed; the text of row 0 decides which index holds Work.
        int work = "Work".contentEquals(((android.widget.TextView) row(rv, 0).itemView.findViewById(R.id.link_url_category)).getText()) ? 0 : 1;
        UrlListFragment list = openCategory(work, 2);
        assertEquals(R.id.urlListFragment, nav.getCurrentDestination().getId());
        assertEquals("Work", link(list, 0).category);
        // Link A has an empty note, so its note view is hidden.
        assertEquals(View.GONE, card(list, R.id.link_note).getVisibility());
        // Searching inside the category: A's card, put aside, comes back for B and shows B's note.
        list.onQueryTextChange("zzz");
        waitFor(() -> list.adapter.getItemCount() == 0);
        stay();
        list.onQueryTextChange("b");
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, card(list, R.id.link_note).getVisibility());
        // Only the latest search fills the list.
        LifecycleRegistry view = (LifecycleRegistry) list.getViewLifecycleOwner().getLifecycle();
        // Counting view-lifecycle observers before and after two quick searches shows that
        // searching does not leave extra observers behind.
        int observers = view.getObserverCount();
        list.onQueryTextChange("a");
        list.onQueryTextChange("note");
        // "a" would match both links because "example" contains an a, while "note" matches only
        // B's "note b"; one row titled B proves the later query won.
        waitFor(() -> list.adapter.getItemCount() == 1 && "B".equals(link(list, 0).title));
        assertEquals(observers, view.getObserverCount());
    }

    @Test
    public void saveIsRefusedForBadUrlOrEmptyTitleThenStored() {
        AddUrlFragment add = fill("ftp://x.example", "T", "");
        add.binding.button.performClick();
        // An ftp scheme is refused with the url field's error, and the title error is checked only
        // after the url is valid.
        assertEquals("Invalid Url", add.binding.urlLayout.getError().toString());
        add.binding.url.setText("https://x.example");
        add.binding.title.setText("");
        add.binding.button.performClick();
        assertEquals("Title can't be empty", add.binding.urlTitleLayout.getError().toString());
        // A refused save leaves the add screen in place.
        assertEquals(R.id.addUrlFragment, nav.getCurrentDestination().getId());
        add.binding.title.setText("T");
        add.binding.button.performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.mainFragment);
        UrlListFragment list = openCategory(0, 1);
        assertEquals("https://x.example", link(list, 0).url);
        // No category was picked, so the link falls back to "Default".
        assertEquals("Default", link(list, 0).category);
    }

    @Test
    public void editKeepsTheIdOfTheLink() {
        addLink("https://a.example", "Old", "", "news");
        UrlListFragment list = openCategory(0, 1);
        int id = link(list, 0).id;
        stay();
        card(list, R.id.url_edit).performClick();
        idle();
        AddUrlFragment edit = (AddUrlFragment) current();
        // The edit screen loads the link's fields asynchronously, so the old title has to appear
        // first.
        waitFor(() -> "Old".equals(String.valueOf(edit.binding.title.getText())));
        // A real pause followed by an idle gives the category names time to load before they are
        // checked.
        try { Thread.sleep(300); } catch (InterruptedException ignored) { }
        idle();
        // The prompt entry comes first, and "news" is stored and shown as "News".
        assertEquals(List.of("Select a category or create", "News", "Default"), edit.categoryNames);
        edit.binding.title.setText("New");
        edit.binding.button.performClick();
        idle();
        // After saving an edit the app returns to the link list rather than the main screen.
        UrlListFragment after = (UrlListFragment) current();
        waitFor(() -> after.adapter.getItemCount() == 1 && "New".equals(link(after, 0).title));
        // The same id shows that the edit replaced the row instead of inserting a new one.
        assertEquals(id, link(after, 0).id);
        assertEquals("News", link(after, 0).category);
    }

    @Test
    public void cardCopiesSharesOpensAndDeletesAfterConfirm() {
        addLink("https://a.example", "A", "", "apps");
        addLink("https://n.example", "N", "", "news");
        UrlListFragment list = openCategory(0, 1);
        card(list, R.id.url_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://a.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        card(list, R.id.url_share).performClick();
        // Sharing wraps an ACTION_SEND inside a chooser intent, so the url is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://a.example", send.getStringExtra(Intent.EXTRA_TEXT));

        // With the default setting, tapping the card itself hands the url to an external viewer.
        card(list, 0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://a.example"), view.getData());

        card(list, R.id.url_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        try { Thread.sleep(200); } catch (InterruptedException ignored) { }
        idle();
        assertEquals(1, list.adapter.getItemCount());
        stay();
        card(list, R.id.url_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.adapter.getItemCount() == 0);
        // Back on the categories tab, the first row is gone and News is left.
        activity.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView rv = categoriesTab().binding.categoryRecyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("News", link(openCategory(0, 1), 0).category);
    }

    /** A documents provider that hands out one CSV document. */
    public static class Docs extends ContentProvider {
        /**
         * The single document uri under the "h3.docs" authority; writes to it are captured by the
         * test.
         */
        static final Uri FILE = DocumentsContract.buildDocumentUri("h3.docs", "links.csv");
        /**
         * DocumentsContract calls such as createDocument reach the provider through call() and
         * read EXTRA_URI from the reply, so every document request here resolves to FILE.
         */
        @Override public Bundle call(String authority, String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, FILE);
            return out;
        }
        @Override public boolean onCreate() { return true; }
        /**
         * The remaining provider methods do nothing, since the export only needs a document uri.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void exportWritesTheLinksOfTheCategoryAsCsv() {
        // A title with quotes and a note with a comma exercise CSV escaping.
        addLink("https://a.example", "A \"quoted\"", "n, 1", "news");
        UrlListFragment list = openCategory(0, 1);
        // Registers Docs under the authority that the chosen tree uri below points to.
        Robolectric.setupContentProvider(Docs.class, "h3.docs");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Anything the app writes to FILE through the content resolver lands in this buffer.
        shadowOf(activity.getContentResolver()).registerOutputStream(Docs.FILE, written);
        shadowOf(activity).clickMenuItem(R.id.export_csv);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // Returns a granted tree as the picker result, which starts the export into that tree.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("h3.docs", "root")));
        idle();
        // The header is plain, every field is quoted, and inner quotes are doubled, so A "quoted"
        // becomes "A ""quoted""".
        assertEquals("Category,Title,URL,Note\n\"News\",\"A \"\"quoted\"\"\",\"https://a.example\",\"n, 1\"\n",
                written.toString());
    }

    @Test
    public void webViewGoesBackInItsHistoryThenLeaves() {
        // Turning this setting off makes a card tap open the in-app WebView instead of an external
        // app.
        activity.getSharedPreferences("com.example.todolistandlinksaver.setting", Context.MODE_PRIVATE)
                .edit().putBoolean("isOpenBrowser", false).commit();
        addLink("https://a.example", "A", "", "news");
        UrlListFragment list = openCategory(0, 1);
        card(list, 0).performClick();
        idle();
        assertEquals(R.id.webViewFragment, nav.getCurrentDestination().getId());
        WebView web = current().requireView().findViewById(R.id.webview);
        assertEquals("https://a.example", shadowOf(web).getLastLoadedUrl());
        // While the WebView reports history, back steps within the page and the destination stays
        // put.
        shadowOf(web).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(R.id.webViewFragment, nav.getCurrentDestination().getId());
        // Without history, back leaves the WebView and pops back to the link list.
        shadowOf(web).setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.urlListFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void sharedLinkIsStoredAndTheShareScreenCloses() {
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://shared.example");
        // A plain-text ACTION_SEND starts the receiver, whose add screen is prefilled with the
        // shared url.
        UrlReceiverActivity receiver = Robolectric.buildActivity(UrlReceiverActivity.class, shared).setup().get();
        idle();
        NavHostFragment receiverHost = (NavHostFragment) receiver.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_url);
        AddUrlFragment add = (AddUrlFragment) receiverHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("https://shared.example", String.valueOf(add.binding.url.getText()));
        add.binding.title.setText("Shared");
        add.binding.button.performClick();
        // Saving from the share screen finishes the receiver activity.
        assertTrue(receiver.isFinishing());
        // The link is then visible from MainActivity, which reads the same database, under the
        // "Default" category.
        UrlListFragment list = openCategory(0, 1);
        assertEquals("https://shared.example", link(list, 0).url);
        assertEquals("Default", link(list, 0).category);
    }
}
