/*
 * Tests the two share sheets that the React pages open. Each test builds a fresh host, fills the
 * sheet's Params, shows the sheet and flushes fragment transactions so that its dialog exists. It
 * then reads or clicks views on that dialog. The article sheet's copy action puts the URL on the
 * clipboard, reports the share through the operation callback and removes the sheet. The post
 * sheet maps collect, attention and showShare onto its labels and onto the visibility of its
 * channel row.
 */
package com.velveria.oc.m01.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The RN pages' share sheets (goShare, shareWithInfo): copy link puts the page on the clipboard,
 * reports the share and closes the sheet; a post's sheet shows its collect and follow state, and
 * hides the channels when the page asks for no share. (The WeChat SDK's classes carry no stack map
 * frames, so the JVM host can't load the WeChat and Weibo channels' SDK setup.)
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class UikitShareSheetTest {

    /**
     * A fresh FragmentActivity for each test, so fragments from one test never reach another.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Flushing after showDialog makes getDialog non-null straight away.
     */
    private static void show(FragmentActivity host, OperationDialogFragment sheet) {
        sheet.showDialog(host.getSupportFragmentManager(), "share");
        host.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void copyLinkPutsThePageOnTheClipboardAndReportsTheShare() {
        FragmentActivity host = host();
        List<Boolean> shared = new ArrayList<>();
        OperationDialogFragment sheet = new OperationDialogFragment();
        OperationDialogFragment.Params params = new OperationDialogFragment.Params();
        params.title = "冬季用车指南";
        params.description = "续航与保养";
        params.url = "https://h5.example/article/7";
        sheet.setParams(params);
        // This mode shows both the share channels and the copy action; the callback receives a
        // Boolean for each share report.
        sheet.setOperation(OperationDialogFragment.Operation.SHAREANDOPERATION, shared::add);
        show(host, sheet);

        // Copy link is the one channel the JVM host can run without a vendor SDK.
        sheet.getDialog().findViewById(R.id.ll_copy).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the URL is copied, not the title or description.
        assertEquals("https://h5.example/article/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of(true), shared);
        // A null lookup under "share" shows the sheet removed itself after copying.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("share"));
    }

    @Test
    public void postSheetShowsCollectAndFollowStateAndCanHideTheChannels() {
        FragmentActivity host = host();
        RNOperationDialogFragment sheet = new RNOperationDialogFragment();
        RNOperationDialogFragment.Params params = new RNOperationDialogFragment.Params();
        params.id = "42";
        params.accountId = "acc-9";
        params.collect = true;
        params.attention = false;
        // showShare false hides the whole channel row while the collect and follow actions stay.
        params.showShare = false;
        sheet.setParams(params);
        show(host, sheet);

        View root = sheet.getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.share_layout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_collect).getVisibility());
        // collect is true, so the button offers un_collect, the action that undoes it.
        assertEquals(host.getString(R.string.un_collect), ((android.widget.TextView) root.findViewById(R.id.tv_collect)).getText().toString());
        // attention is false, so the button offers follow.
        assertEquals(host.getString(R.string.follow), ((android.widget.TextView) root.findViewById(R.id.tv_follow)).getText().toString());
    }
}
