/*
 * Checks the main screen under Robolectric: the two tabs and their pager, the drawer, search
 * across lists and links, the FAQ page and the setting that chooses how links open. Tests that
 * need data write rows straight into the app database with SQL before start() builds MainActivity.
 * The freshDatabase hook makes each test open its own database. Updates from Room and LiveData are
 * awaited by waitFor, which sleeps and advances the main looper clock in steps until a condition
 * holds. Fragments are found through the navigation host's primary fragment, and views by a
 * depth-first search of the view tree.
 */
package com.wellerex.todolistandlinksaver.ui;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.melnevik.click.CategoryListFragment;
import app.melnevik.data.LinkUrl;
import app.melnevik.data.ToDoList;
import app.todolist.click.ToDoListFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.wellerex.todolistandlinksaver.MainActivity;
import com.wellerex.todolistandlinksaver.MelneVikAndDoToListApplication;
import com.wellerex.todolistandlinksaver.R;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    private static void idle() {
        // idleFor advances the looper clock by 500 ms. That way, posts delayed by up to that long
        // also run, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Room and LiveData work on background executors: idle the main looper until cond holds. */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // At most 100 rounds of a 20 ms sleep followed by a looper idle. The idle after the assert
        // lets the views react to the data that made the condition true.
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(cond.getAsBoolean());
        idle();
    }

    private static void sql(String statement, Object... args) {
        // Writes through the application's database and its open helper, bypassing the DAOs, with
        // args bound to the statement's placeholders.
        MelneVikAndDoToListApplication app = (MelneVikAndDoToListApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL(statement, args);
    }

    private void start() {
        // setup() takes the activity to resumed; the idle then runs what start-up posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private NavController nav() {
        // Looks up the controller from whichever fragment is shown now, so it works on any
        // destination.
        return NavHostFragment.findNavController(mainFragmentOrCurrent());
    }

    private Fragment mainFragmentOrCurrent() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the main screen at start, and the destination's
        // fragment after navigating.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, parent before children, returning the first view of the type, or
        // null if none matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void clickDrawerItem(int id) {
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // performIdentifierAction runs the item as if it were tapped, so the drawer's item
        // listener handles it.
        drawer.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    @Before
    public void freshDatabase() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
    }

    @Test
    public void startShowsTabsThatPageInStepAndHomeOpensDrawer() {
        start();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        assertEquals(2, tabs.getTabCount());
        assertEquals(" To Do List ", tabs.getTabAt(0).getText().toString());
        assertEquals(" Link URL Saver", tabs.getTabAt(1).getText().toString());
        MainFragment main = (MainFragment) mainFragmentOrCurrent();
        // ViewPager2 tags page fragments "f" plus the item id, which is the position by default,
        // so f0 and f1 are the two tabs.
        assertTrue(main.getChildFragmentManager().findFragmentByTag("f0") instanceof ToDoListFragment);

        // Selecting a tab moves the pager, and moving the pager selects the tab, so the two stay
        // in step both ways.
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.getChildFragmentManager().findFragmentByTag("f1") instanceof CategoryListFragment);
        pager.setCurrentItem(0, false);
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());

        DrawerLayout drawerLayout = activity.findViewById(R.id.drawerLayout);
        // The toolbar's home button opens the navigation drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        for (int i = 0; i < 5; i++) {
            drawerLayout.computeScroll(); // the slide animation runs on draw, which Robolectric skips
            idle();
        }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void searchListsThenLinksOpensResultsAndBackRestoresTabs() throws InterruptedException {
        // Three lists, two of which contain "milk" in some case. Three links, two of which mention
        // "kotlin": one only in the title, one only in the note.
        sql("INSERT INTO ToDoList(list, category, date_time, repeat) VALUES (?, 'default', 0, 0)", "Buy milk");
        sql("INSERT INTO ToDoList(list, category, date_time, repeat) VALUES (?, 'default', 0, 0)", "Milkshake party");
        sql("INSERT INTO ToDoList(list, category, date_time, repeat) VALUES (?, 'default', 0, 0)", "Homework");
        sql("INSERT INTO linkUrl(category, title, link_url, note) VALUES ('Docs', 'Kotlin guide', 'https://kotlinlang.org', '')");
        sql("INSERT INTO linkUrl(category, title, link_url, note) VALUES ('Tools', 'Build', 'https://maven.apache.org', 'kotlin plugin')");
        sql("INSERT INTO linkUrl(category, title, link_url, note) VALUES ('News', 'Weather', 'https://weather.example', 'daily')");
        // Started after the inserts so the first queries already see these rows.
        start();
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);
        RecyclerView results = activity.findViewById(R.id.main_recyclerview);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);

        search.setQuery("milk", false);
        // The adapter is checked for null first, since it may not be set before the first search.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        Set<String> names = new HashSet<>();
        for (Object list : ((ListAdapter) results.getAdapter()).getCurrentList()) names.add(((ToDoList) list).list);
        assertEquals(Set.of("Buy milk", "Milkshake party"), names);
        // Results take the place of the tabs while searching.
        assertEquals(View.GONE, tabs.getVisibility());
        // A new search and its rebound rows leave no observer of the earlier one behind.
        LifecycleRegistry view = (LifecycleRegistry) mainFragmentOrCurrent().getViewLifecycleOwner().getLifecycle();
        int observers = view.getObserverCount();
        search.setQuery("mil", false);
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(observers, view.getObserverCount());
        // An empty text matches every list and breaks nothing.
        search.setQuery("", false);
        // The result is all three lists and no links, because the first tab searches lists.
        waitFor(() -> results.getAdapter().getItemCount() == 3);

        // Back restores the tabs; searching the second tab finds links by title or note.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The first back leaves search at once: the tabs show again and the results hide.
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        tabs.selectTab(tabs.getTabAt(1));
        idle();
        search.setQuery("KOTLIN", false);
        // "KOTLIN" finds one link by title and one by note, so matching ignores case. The type
        // check makes sure the rows are links and not lists left from before.
        waitFor(() -> results.getAdapter().getItemCount() == 2
                && ((ListAdapter) results.getAdapter()).getCurrentList().get(0) instanceof LinkUrl);

        // A tapped link opens in the browser while the setting is on (the default).
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());

        // Text typed here does not follow into a category's links, nor back out of them.
        search.setQuery("zzz", false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        RecyclerView categories = find(mainFragmentOrCurrent().getChildFragmentManager().findFragmentByTag("f1").requireView(), RecyclerView.class);
        // Three categories, Docs, Tools and News, with one link each.
        waitFor(() -> categories.getAdapter().getItemCount() == 3);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        RecyclerView docs = find(mainFragmentOrCurrent().requireView(), RecyclerView.class);
        waitFor(() -> docs.getAdapter() != null && docs.getAdapter().getItemCount() == 1);
        // The category's link screen starts with an empty search field.
        assertEquals("", find(activity.getWindow().getDecorView(), SearchView.class).getQuery().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        TabLayout tabsAgain = activity.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabsAgain.getVisibility());

        // A tapped list opens its tasks; back shows the tabs and the next back leaves.
        SearchView searchAgain = find(activity.getWindow().getDecorView(), SearchView.class);
        RecyclerView resultsAgain = activity.findViewById(R.id.main_recyclerview);
        tabsAgain.selectTab(tabsAgain.getTabAt(0));
        searchAgain.setQuery("homework", false);
        // Back on the lists tab, "homework" matches only Homework.
        waitFor(() -> resultsAgain.getAdapter().getItemCount() == 1
                && ((ListAdapter) resultsAgain.getAdapter()).getCurrentList().get(0) instanceof ToDoList);
        idle();
        resultsAgain.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(R.id.toDoTaskFragment, nav().getCurrentDestination().getId());
        // The first back returns to the tabs, and the second finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondBackLeavesTheApp() {
        start();
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);
        search.setQuery("x", false);
        idle();
        // With a query typed, the first back only leaves the search and does not end the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faqFromDrawerPairsQuestionsWithAnswersAndClickRowOpensHelp() {
        start();
        clickDrawerItem(R.id.faqFragment);
        assertEquals(R.id.faqFragment, nav().getCurrentDestination().getId());
        RecyclerView faq = activity.findViewById(R.id.faq_recycle_view);
        String[] questions = activity.getResources().getStringArray(R.array.question);
        String[] answers = activity.getResources().getStringArray(R.array.answer);
        // One row per answer, and row i pairs questions[i] with answers[i].
        assertEquals(answers.length, faq.getAdapter().getItemCount());
        View first = faq.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(questions[0], ((TextView) first.findViewById(R.id.question)).getText().toString());
        assertEquals(answers[0], ((TextView) first.findViewById(R.id.answer)).getText().toString());

        // Scrolled so the last row is laid out and has a view holder.
        faq.scrollToPosition(answers.length - 1);
        idle();
        TextView click = faq.findViewHolderForAdapterPosition(answers.length - 1).itemView.findViewById(R.id.question);
        // The last row's question is the click string, and tapping it starts a VIEW intent for an
        // https address.
        assertEquals(activity.getString(R.string.click), click.getText().toString());
        click.performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getDataString().startsWith("https://"));
    }

    @Test
    public void settingSwitchesLinkOpeningBetweenBrowserAndWebView() throws InterruptedException {
        sql("INSERT INTO linkUrl(category, title, link_url, note) VALUES ('Docs', 'Kotlin guide', 'https://kotlinlang.org', '')");
        start();
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        // Opening links in the browser is on by default.
        assertTrue(drawer.getMenu().findItem(R.id.isOpenBrowser).isChecked());
        clickDrawerItem(R.id.isOpenBrowser);
        assertFalse(drawer.getMenu().findItem(R.id.isOpenBrowser).isChecked());
        // The toggle is saved in shared preferences. Passing true as the fallback means a missing
        // key would fail this check.
        assertFalse(activity.getSharedPreferences("com.example.todolistandlinksaver.setting", Context.MODE_PRIVATE)
                .getBoolean("isOpenBrowser", true));

        // Job 9: the links of a category, reached from the categories tab, open in the web view.
        ((TabLayout) activity.findViewById(R.id.tabLayout)).selectTab(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1));
        idle();
        RecyclerView categories = find(((MainFragment) mainFragmentOrCurrent()).getChildFragmentManager().findFragmentByTag("f1").requireView(), RecyclerView.class);
        // Only one link was inserted, so there is one category.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 1);
        idle();
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(R.id.urlListFragment, nav().getCurrentDestination().getId());
        RecyclerView links = find(mainFragmentOrCurrent().requireView(), RecyclerView.class);
        waitFor(() -> links.getAdapter() != null && links.getAdapter().getItemCount() == 1);
        idle();
        links.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // With the setting off, a link opens in the in-app web view destination.
        assertEquals(R.id.webViewFragment, nav().getCurrentDestination().getId());

        // Switched back on, the same tap opens the browser.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        clickDrawerItem(R.id.isOpenBrowser);
        assertTrue(drawer.getMenu().findItem(R.id.isOpenBrowser).isChecked());
        // The link list is looked up again after coming back, rather than reusing links.
        RecyclerView again = find(mainFragmentOrCurrent().requireView(), RecyclerView.class);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        idle();
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With the setting on, the same tap starts a VIEW intent instead.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
