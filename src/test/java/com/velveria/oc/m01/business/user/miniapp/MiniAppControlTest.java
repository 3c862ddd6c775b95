/*
 * Saves two mini programs through MiniProgramUtils, opens MiniAppControlActivity and checks that
 * its list shows one row per saved program, each with its package line and full-package flag. The
 * helper gives each entry the same value as app name and entry name, so the package text matches
 * whichever of the two fields the row uses.
 */
package com.velveria.oc.m01.business.user.miniapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.android.reactnative.bean.MiniProgramsData;
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Mini-app manager: the page lists the mini programs the app keeps (as the mini-program service
 * saved them), each with its name, package and whether it is a full package.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class MiniAppControlTest {

    @Test
    public void listsTheKeptMiniPrograms() {
        List<MiniProgramsData> kept = new ArrayList<>();
        kept.add(program("evvarex", "Charging map 全量"));
        kept.add(program("mall", "Mall"));
        // The page is built after this save, so it reads both entries; the save receives a fresh
        // copy of the list.
        MiniProgramUtils.INSTANCE.saveList(new ArrayList<>(kept));

        MiniAppControlActivity page = Robolectric.buildActivity(MiniAppControlActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.funListView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Without an exact measure and a layout, the RecyclerView creates no child views and
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("包名：evvarex", ((TextView) first.findViewById(R.id.textViewA1)).getText().toString());
        // Only the first entry's content holds the 全量 text, and only the first row is expected to
        // read YES.
        assertEquals("是否是全量包: YES", ((TextView) first.findViewById(R.id.textViewD)).getText().toString());
        assertEquals("是否是全量包: NO", ((TextView) list.getChildAt(1).findViewById(R.id.textViewD)).getText().toString());
    }

    private static MiniProgramsData program(String appName, String content) {
        MiniProgramsData data = new MiniProgramsData();
        data.setAppName(appName);
        data.setContent(content);
        data.setEntryName(appName);
        return data;
    }
}
