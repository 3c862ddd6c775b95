package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The preview's pages: one fragment per picture or video, from the list the screen holds. Removing a page
 * takes it out of that list and redraws every page, so the pages stay aligned with the screen's models.
 */
public class PreviewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public PreviewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    public void removeItem(int position) {
        fragments.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int at = fragments.indexOf(object);
        return at < 0 ? POSITION_NONE : at;
    }
}
