package app.common.listener;

import androidx.fragment.app.Fragment;

import app.melnevik.click.CategoryListFragment;
import app.todolist.click.ToDoListFragment;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public TabPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * The page count is fixed at two.
     */
    @Override
    public final int getItemCount() {
        return 2;
    }

    // Page 0 is the to-do lists, page 1 the link categories, in the order of MainFragment's tabs.
    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new ToDoListFragment() : new CategoryListFragment();
    }
}
