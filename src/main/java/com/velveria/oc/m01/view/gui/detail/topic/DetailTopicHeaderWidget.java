/*
 * Compound header view for the topic detail screen. It inflates its own layout into itself and
 * binds five child views through ButterKnife. Each setData call then fills those views from a
 * TopicDetailRes. A blank image falls back to a default drawable, and a blank description hides
 * its row. The three counters each turn a number into display text, with a fixed fallback string.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.TopicDetailRes;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.android.util.android.FormatUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import image.ImageOptions;

public class DetailTopicHeaderWidget extends RelativeLayout{
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(8834)
    UniversalView mTopicHeaderImg;
    @BindView(9489)
    TextView mTvTopicDes;
    @BindView(9307)
    TextView mTvPartake;
    @BindView(9523)
    TextView mTvWatch;
    @BindView(9021)
    TextView mTvContent;
    /**
     * Shared by all setData calls; a call with a non-blank image overwrites its request code and
     * local path before preloading.
     */
    ImageOptions imageOptions = new ImageOptions(1);

    public DetailTopicHeaderWidget(Context context) {
        super(context);
        initView(context);
    }

    public DetailTopicHeaderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailTopicHeaderWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5008362,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Inflating with attachToRoot true makes this RelativeLayout the parent of the layout's
        // views. ButterKnife.bind has to come after this, because the bound fields are looked up
        // among those children.
        LayoutInflater.from(context).inflate(R.layout.activity_detail_topic_header, this, true);
        ButterKnife.bind(this);
    }

    public void setData(TopicDetailRes detailRes){
        if (PatchProxy.proxy(new Object[]{detailRes}, this, changeQuickRedirect, false, 5008363,
                new Class[]{TopicDetailRes.class}, void.class).isSupported) {
            return;
        }
        // A blank path shows the default drawable directly. Otherwise the same drawable is set as
        // the request code on the shared options, and the path is passed to preloadImage.
        String image = detailRes.getImage();
        if (StringUtils2.isBlank(image)){
            mTopicHeaderImg.setImageResource(R.drawable.ic_default_pic_text);
        }else {
            imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
            imageOptions.setLocalPath(image);
            mTopicHeaderImg.preloadImage(imageOptions);
        }
        String description = detailRes.getDescription();
        // Visibility is set on both branches, so a header filled a second time shows or hides the
        // description according to the latest data.
        if (StringUtils2.isBlank(description)){
            ViewUtils.setViewVisibility(mTvTopicDes, GONE);
        }else {
            ViewUtils.setViewVisibility(mTvTopicDes, VISIBLE);
            mTvTopicDes.setText(description);
        }
        // Each counter picks its text the same way: a negative number shows a fixed string
        // resource, and any other value is shortened by FormatUtils.formatCount and put into a
        // format string. For example, a count of -1 gives the zero_person_join text, while 1200
        // goes through formatCount.
        long mParticipantsNum = detailRes.getParticipantsNum();
        String mTxtPartake = (mParticipantsNum < 0)?getResources().getString(R.string.zero_person_join):
                String.format(getContext().getString(R.string.search_result_topic_participants_num),FormatUtils.formatCount(mParticipantsNum));
        mTvPartake.setText(mTxtPartake);
        long mBrowseNum = detailRes.getBrowseNum();
        String mTxtWatch = (mBrowseNum < 0)?getResources().getString(R.string.zero_person_see):
                String.format(getContext().getString(R.string.search_result_topic_watch_num),FormatUtils.formatCount(mBrowseNum));
        mTvWatch.setText(mTxtWatch);
        long mContentNum = detailRes.getContentNum();
        String mTxtContent = (mContentNum < 0)?getResources().getString(R.string.zero_content):
                String.format(getContext().getString(R.string.search_result_topic_content_num),FormatUtils.formatCount(mContentNum));
        mTvContent.setText(mTxtContent);

    }
}
