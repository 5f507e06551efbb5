package com.wellerex.todolistandlinksaver;

import com.wellerex.todolistandlinksaver.data.LinkUrlAndToDoListRoomDatabase;
import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshDatabase() {
        // Each test has its own files: drop the database singleton of an earlier test.
        LinkUrlAndToDoListRoomDatabase.instance = null;
    }

    @Test
    public void startShowsTheTwoTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(" To Do List ", tabs.getTabAt(0).getText().toString());
        assertEquals(" Link URL Saver", tabs.getTabAt(1).getText().toString());
    }
}
