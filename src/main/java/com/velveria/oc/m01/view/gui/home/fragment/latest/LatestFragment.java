/*
 * Hosts a follow page and a video page in an UnScrollViewPager, builds them lazily in
 * initLazyView, and picks which one shows from text. At start that text is the home recommend tab
 * name; later it comes from strings posted on the event bus under the LATEST_GRAY_DIALOG tag. Most
 * methods first call PatchProxy.proxy with their own numeric key and return early when its result
 * isSupported, so a registered ChangeQuickRedirect can take over the body.
 */
package com.velveria.oc.m01.view.gui.home.fragment.latest;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jalsania.base.utils.StringUtils2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.base.BaseMvpFragment2;
import com.velveria.oc.m01.view.gui.home.fragment.attention.AttentionFragment;
import com.velveria.oc.m01.view.gui.home.fragment.video.VideoFragment;
import com.velveria.oc.m01.view.gui.home.helper.RecommendTabs;
import com.velveria.oc.m01.view.widget.UnScrollViewPager;
import com.velveria.oc.m01.view.widget.TitledFragmentPagerAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class LatestFragment extends BaseMvpFragment2 {
    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_pager)
    UnScrollViewPager mViewPager;
    /**
     * The order here fixes the pager indexes that both tab selectors hard-code: 0 is
     * AttentionFragment and 1 is VideoFragment.
     */
    private final List<Fragment> fragments =  new ArrayList<Fragment>();
    /**
     * Titles are matched to fragments by index, so the two collections must keep the same order.
     */
    private final String tabTitles[] = new String[2];

    @Override
    public int getLayoutId2() {
        return R.layout.activity_latest_list;
    }

    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008746, new Class[0], void.class).isSupported) {
            return;
        }
        fragments.add(
                new AttentionFragment()
        );
        fragments.add(
                new VideoFragment()
        );

        tabTitles[0] = getString(R.string.follow);
        tabTitles[1] = getString(R.string.video);
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, 2, so both child pages are kept alive.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setScrollable(false);
        // Runs after setAdapter so the chosen index points at the pages just added.
        selectInitialTab();
    }

    /**
     * 根据首页推荐当前选中的选项卡，选中最新页对应的选项卡
     */
    private void selectInitialTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008747, new Class[0], void.class).isSupported) {
            return;
        }
        String recommendTabName = RecommendTabs.getCurrentTabName();
        // A blank name keeps the pager's current page. The video resource string selects index 1,
        // and any other name selects index 0.
        if(StringUtils2.isBlank(recommendTabName)){
            return;
        } else if(getResources().getString(R.string.recommend_tab_video).equals(recommendTabName)){
            mViewPager.setCurrentItem(1,false); //视频
        } else {
            mViewPager.setCurrentItem(0,false); //关注
        }
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Subscriber(tag = "LATEST_GRAY_DIALOG")
    public void closeLatestDialog(String tabName){
        if (PatchProxy.proxy(new Object[]{tabName}, this, changeQuickRedirect, false, 5008748,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Unlike selectInitialTab, this compares against a literal rather than the resource
        // string. Blank input changes nothing, and any other text selects index 0.
        if(StringUtils2.isBlank(tabName)){
            return;
        } else if("视频".equals(tabName)){
            mViewPager.setCurrentItem(1,false); //视频
        } else {
            mViewPager.setCurrentItem(0,false); //关注
        }
    }
}
