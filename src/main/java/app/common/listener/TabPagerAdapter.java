package app.common.listener;

import androidx.fragment.app.z_2;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.d_2 {

    public TabPagerAdapter(z_2 fragmentManager) {
        super(fragmentManager);
    }

    /**
     * The page count is fixed at two.
     */
    @Override
    public final int a() {
        return 2;
    }
}
