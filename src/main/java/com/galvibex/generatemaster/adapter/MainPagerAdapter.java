/*
 * Feeds ViewPager2 from a fixed list of fragment instances built in the constructor: five main
 * tabs when built for an activity, or a single MyWorksFragment page when built for MeFragment.
 * createFragment returns the stored instance at that position rather than creating a new one, and
 * the page count is the list size.
 */
package com.galvibex.generatemaster.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvibex.generatemaster.fragment.AIDrawingFragment;
import com.galvibex.generatemaster.fragment.AiDialogueFragment;
import com.galvibex.generatemaster.fragment.MeFragment;
import com.galvibex.generatemaster.fragment.MyWorksFragment;
import com.galvibex.generatemaster.fragment.SoulCompanionFragment;
import com.galvibex.generatemaster.fragment.TucsonVideoFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 0 for the activity pager and 1 for the MeFragment pager; each constructor sets it once.
     */
    public final int type;

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
        type = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (fragments.size() == 0) {
            // The order of these calls fixes the tab positions, from AiDialogueFragment at 0
            // through MeFragment at 4.
            fragments.add(new AiDialogueFragment());
            fragments.add(new AIDrawingFragment());
            fragments.add(new TucsonVideoFragment());
            fragments.add(new SoulCompanionFragment());
            fragments.add(new MeFragment());
        }
    }

    /**
     * A one-page pager holding only MyWorksFragment, built from the fragment's child fragment
     * manager and lifecycle.
     */
    public MainPagerAdapter(MeFragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        type = 1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragments.add(new MyWorksFragment());
    }

    @Override
    public final Fragment createFragment(int position) {
        // The position must be below the list size; an index outside it throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
