/*
 * Compound view for a hot-topic operation card. Each constructor inflates
 * item_recommend_hot_topic_widget into this layout and then binds the child views with
 * ButterKnife, which needs the inflation to have happened first. setData fills the card from one
 * OperationBean: the name shortened to ten characters, a badge chosen by the mark value, and a row
 * of three circular participant avatars shown only when exactly three participants are present.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velveria.oc.m01.R;
import com.jalsania.base.utils.StringUtils;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.util.List;

public class RecommendHotTopicWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;//整个根布局
    @BindView(R.id.rl_hot_person)
    RelativeLayout mRlHotPerson;
    @BindView(R.id.tv_name)
    TextView mTvName;//名称
    @BindView(R.id.btn_hot)
    ImageView mBtnHot;//热门的标签
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    private boolean isBound;

    public RecommendHotTopicWidget(Context context) {
        super(context);
        initView(context);
    }

    public RecommendHotTopicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendHotTopicWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5008902, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // attachToRoot is true, so the layout's views become children of this widget, and
        // ButterKnife.bind(this) has to follow so the @BindView fields can be found.
        LayoutInflater.from(context).inflate(R.layout.item_recommend_hot_topic_widget, this, true);
        ButterKnife.bind(this);

    }

    /**
     * 设置数据
     */
    public void setData(RecommedBean.OperationBean item) {
        // item must not be null, since its name and mark are read right after this check.
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5008903, new Class[]{RecommedBean.OperationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        //名字
        setTitle(item);
        //热门标签
        int mark = item.getMark();
        // The badge is hidden first, so a mark outside 0, 1 and 2 leaves it hidden; 1 shows ic_hot
        // and 2 shows ic_recommend.
        ViewUtils.setVisibilityIfChanged(mBtnHot, View.GONE);
        switch (mark) {
            case 0://无标签
                ViewUtils.setVisibilityIfChanged(mBtnHot, View.GONE);
                break;
            case 1://：热门
                ViewUtils.setVisibilityIfChanged(mBtnHot, View.VISIBLE);
                mBtnHot.setImageResource(R.drawable.ic_hot);
                break;
            case 2://：推荐
                ViewUtils.setVisibilityIfChanged(mBtnHot, View.VISIBLE);
                mBtnHot.setImageResource(R.drawable.ic_recommend);
                break;
        }
        List<RecommedBean.UserInfoSampleVo> participator = item.getParticipator();
        // The row is reset to VISIBLE before the checks so that a second setData call does not
        // keep the hidden state of an earlier one. INVISIBLE rather than GONE keeps the row's
        // space in the layout when avatars are not shown.
        ViewUtils.setVisibilityIfChanged(mRlHotPerson, View.VISIBLE);
        if (CollectionUtils.isListEmpty(participator)) {
            ViewUtils.setVisibilityIfChanged(mRlHotPerson, View.INVISIBLE);
        } else if (participator.size() != 3) {//不是指定的数量
            // Any count other than three, for example two participants, hides the whole row
            // instead of showing partial avatars.
            ViewUtils.setVisibilityIfChanged(mRlHotPerson, View.INVISIBLE);
        } else {
            // Each avatar is loaded with Glide, circle-cropped, and shows hd_default_avatar until
            // its image arrives.
            Glide.with(this).load(participator.get(0).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.hd_default_avatar).into(mIvOne);
            Glide.with(this).load(participator.get(1).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.hd_default_avatar).into(mIvTwo);
            Glide.with(this).load(participator.get(2).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.hd_default_avatar).into(mIvThree);
        }

    }

    /**
     * 设置标题，超过10个字符时截断
     */
    private void setTitle(RecommedBean.OperationBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5008904, new Class[]{RecommedBean.OperationBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: a 12-character name such as "abcdefghijkl" becomes "abcdefghij..."; a name of
        // ten characters or fewer is shown unchanged, and an empty name clears the text.
        String title = item.getName();
        if (StringUtils.isEmpty(title)) {
            mTvName.setText("");
        } else {
            if (title.length() > 10) {
                title = title.substring(0, 10) + "...";
            }
            mTvName.setText(title);
        }
    }


}
