/*
 * Flattens one HomePageSearchRes, set beforehand through setSearchRes, into the list shapes the
 * recommend feed uses: content cards from toHomePageList, topic cards from toTopicsBeans, or user
 * cards from toUserResults. Each public converter walks getData() in order, skips entries whose
 * inner data is null, and builds a fresh list, so several converters can run on the same response
 * without affecting each other. toHomePageList fills each card by running the private copy helpers
 * in a fixed sequence, and later helpers can overwrite fields that earlier ones set. Every method
 * first offers the call to PatchProxy and returns the proxy's result instead when it reports the
 * call as supported.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.HomePageSearchRes;
import com.jalsania.community.entity.responsebody.SearchContentsRes;
import com.jalsania.community.entity.responsebody.TopicBean;
import com.jalsania.user.entity.responsebody.UserRes;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RecommendDataConverter {

    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The response all three converters read; while it is null, each public converter returns an
     * empty list, so it must be set before converting.
     */
    private HomePageSearchRes searchRes;

    /**
     * Carried for callers through the getter and setter only; none of the conversions in this
     * class read it.
     */
    private int channelId;

    public int getChannelId() {
        return channelId;
    }

    public HomePageSearchRes getSearchRes() {
        return searchRes;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setSearchRes(HomePageSearchRes searchRes) {
        this.searchRes = searchRes;
    }


    /**
     * 转换下数据源
     */
    public List<HomePageRes.ResultsBean> toHomePageList(){
        // When the proxy reports the call as supported, its result is returned in place of the
        // conversion below; the same guard opens every method in this class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008998, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<HomePageRes.ResultsBean> resultsBeans = new ArrayList<>();
        // A missing response, or a data list that isListEmpty reports as empty, gives a new empty
        // list rather than null.
        if (getSearchRes() == null) {
            return new ArrayList<>();
        }
        List<HomePageSearchRes.DataBeanX> dataBeanXES = getSearchRes().getData();
        if (CollectionUtils.isListEmpty(dataBeanXES))
            return new ArrayList<>();
        // Output keeps input order but can be shorter: with three entries where the middle one has
        // null data, two cards come back. Each entry must itself be non-null, because getData() is
        // called on it directly.
        for (int i = 0; i < dataBeanXES.size(); i++) {
            HomePageSearchRes.DataBeanX dataBeanX = dataBeanXES.get(i);
            HomePageRes.ResultsBean homePagesBean = new HomePageRes.ResultsBean();
            dataBeanX.getTemplateId();
            HomePageSearchRes.DataBeanX.DataBean smallData = dataBeanX.getData();
            if (smallData == null) {
                continue;
            }
            // The order matters: copyCover sets surfacePlot from the item cover, then copyVideo
            // replaces it with the first video's cover when there is one. copyAuthorInfo is also
            // the only step here that sets releaseTime.
            copyContent(homePagesBean, smallData);
            copyTopics(smallData, homePagesBean);
            copyCover(smallData, homePagesBean);
            copyAuthorInfo(smallData, homePagesBean);
            copyVideo(smallData, homePagesBean);
            copyLocation(smallData, homePagesBean);
            copyCounts(smallData, homePagesBean);
            copyAtMeFlags(smallData, homePagesBean);
            copyRouter(smallData, homePagesBean);
            // stid is copied after all the helpers and without any check, so a null stid reaches
            // the card unchanged.
            String stid = smallData.getStid();
            homePagesBean.setStid(stid);
            resultsBeans.add(homePagesBean);
        }

        return resultsBeans;
    }

    /**
     * topics
     */
    public List<SearchContentsRes.TopicsBean> toTopicsBeans(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008996, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<SearchContentsRes.TopicsBean> topicsBeans = new ArrayList<>();
        if (getSearchRes() == null) {
            return topicsBeans;
        }
        List<HomePageSearchRes.DataBeanX> dataBeanXES = getSearchRes().getData();
        if (CollectionUtils.isListEmpty(dataBeanXES))
            return topicsBeans;
        // Each entry with data becomes one topic card, and the cards keep the response order.
        for (int i = 0; i < dataBeanXES.size(); i++) {
            HomePageSearchRes.DataBeanX dataBeanX = dataBeanXES.get(i);
            HomePageSearchRes.DataBeanX.DataBean smallData = dataBeanX.getData();
            if (smallData == null) {
                continue;
            }
            SearchContentsRes.TopicsBean topicsBean = new SearchContentsRes.TopicsBean();
            // Browse, content and participant counts are set only when sum is present; otherwise
            // they keep the bean's defaults.
            HomePageSearchRes.DataBeanX.DataBean.SumBeanX sum = smallData.getSum();
            if (sum != null) {
                topicsBean.setBrowseNum(sum.getBrowsedSum());
                topicsBean.setContentNum(sum.getContentNum());
                topicsBean.setParticipantsNum(sum.getParticipantNum());
            }
            // Only the first cover is used, and it supplies both the image URL and imageRes.
            if (!CollectionUtils.isListEmpty(smallData.getCover())) {
                topicsBean.setImage(smallData.getCover().get(0).getImageUrl());
                topicsBean.setImageRes(smallData.getCover().get(0).getImageRes());
            }
            topicsBean.setName(smallData.getName());
            // The entry's id becomes the topic's productId; stid is passed through as given.
            topicsBean.setProductId(smallData.getId());
            topicsBean.setStid(smallData.getStid());
            topicsBeans.add(topicsBean);
        }
        return topicsBeans;
    }

    /**
     * 转换下用户数据源
     */
    public List<HomePageRes.ResultsBean> toUserResults(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008997, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<HomePageRes.ResultsBean> resultsBeans = new ArrayList<>();
        if (getSearchRes() == null) {
            return new ArrayList<>();
        }
        List<HomePageSearchRes.DataBeanX> dataBeanXES = getSearchRes().getData();
        if (CollectionUtils.isListEmpty(dataBeanXES))
            return new ArrayList<>();
        // Account fields are read straight from the entry rather than from a nested author, which
        // is where copyAuthorInfo looks. No content, media, count or location fields are filled
        // for user cards.
        for (int i = 0; i < dataBeanXES.size(); i++) {
            HomePageSearchRes.DataBeanX dataBeanX = dataBeanXES.get(i);
            HomePageRes.ResultsBean homePagesBean = new HomePageRes.ResultsBean();
            HomePageSearchRes.DataBeanX.DataBean smallData = dataBeanX.getData();
            if (smallData == null) {
                continue;
            }
            homePagesBean.setAccountId(smallData.getAccountId());
            homePagesBean.setNickname(smallData.getNickname());
            homePagesBean.setAvatar(smallData.getAvatar());
            homePagesBean.setUserRouter(smallData.getRouter());
            // Label ids become userIdentities in label order, so labels with ids 3 and 7 give [3,
            // 7]; with no labels the setter is not called.
            List<HomePageSearchRes.DataBeanX.DataBean.AuthorBean.LabelsBean> labelsBeans = smallData.getLabels();
            if (!CollectionUtils.isListEmpty(labelsBeans)) {
                List<Integer> userIdentities = new ArrayList<>();
                for (HomePageSearchRes.DataBeanX.DataBean.AuthorBean.LabelsBean labelsBean : labelsBeans) {
                    userIdentities.add(labelsBean.getId());
                }
                homePagesBean.setUserIdentities(userIdentities);
            }
            homePagesBean.setLevel(smallData.getLevel());
            homePagesBean.setReleaseTime(smallData.getReleasedAt());
            // Follow flags are set only when atMe is present: followed goes to attention and
            // followedMe goes to attentioned.
            if (smallData.getAtMe() != null) {
                homePagesBean.setAttention(smallData.getAtMe().isFollowed());
                homePagesBean.setAttentioned(smallData.getAtMe().isFollowedMe());
            }

            // A new UserRes is attached to every user card, but this code sets only its avatar
            // badge and vehicle labels.
            UserRes userRes = new UserRes();
            userRes.setAvatarBadge(smallData.getAvatarBadge());
            userRes.setVehicleLabels(smallData.getVehicleLabels());
            homePagesBean.setUserInfoVo(userRes);
            String stid = smallData.getStid();
            homePagesBean.setStid(stid);

            resultsBeans.add(homePagesBean);
        }

        return resultsBeans;
    }


    private void copyRouter(HomePageSearchRes.DataBeanX.DataBean smallData, HomePageRes.ResultsBean resultsBean) {
        if (PatchProxy.proxy(new Object[]{smallData, resultsBean}, this, changeQuickRedirect, false, 5008999, new Class[]{HomePageSearchRes.DataBeanX.DataBean.class, HomePageRes.ResultsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The entry router becomes the card router here, whereas toUserResults puts the same
        // getRouter() value into userRouter.
        resultsBean.setRouter(smallData.getRouter());
    }
    /**
     * content
     */
    private void copyContent(HomePageRes.ResultsBean homePagesBean, HomePageSearchRes.DataBeanX.DataBean smallData) {
        if (PatchProxy.proxy(new Object[]{homePagesBean, smallData}, this, changeQuickRedirect, false, 5009000, new Class[]{HomePageRes.ResultsBean.class, HomePageSearchRes.DataBeanX.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same raw content string is written to content, description and descriptionHandled;
        // nothing in this method changes it.
        homePagesBean.setType(smallData.getType());
        homePagesBean.setId(smallData.getId());
        String content = smallData.getContent();
        homePagesBean.setContent(content);
        homePagesBean.setDescription(content);
        homePagesBean.setDescriptionHandled(content);
        // urlRules is set only when refUrls is non-empty, so otherwise the card keeps its current
        // value. Title and images are copied as given, even when null.
        if (!CollectionUtils.isListEmpty(smallData.getRefUrls()))
            homePagesBean.setUrlRules(smallData.getRefUrls());
        homePagesBean.setTitle(smallData.getTitle());
        homePagesBean.setImages(smallData.getImages());
    }

    /**
     * cover
     */
    private void copyCover(HomePageSearchRes.DataBeanX.DataBean smallData, HomePageRes.ResultsBean homePagesBean) {
        if (PatchProxy.proxy(new Object[]{smallData, homePagesBean}, this, changeQuickRedirect, false, 5009001, new Class[]{HomePageSearchRes.DataBeanX.DataBean.class, HomePageRes.ResultsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first cover's URL is used, as surfacePlot. With no covers the field is left for
        // copyVideo to fill or stays unset.
        List<HomePageSearchRes.DataBeanX.DataBean.CoverBean> coverBeans = smallData.getCover();
        if (CollectionUtils.isListEmpty(coverBeans))
            return;
        homePagesBean.setSurfacePlot(coverBeans.get(0).getImageUrl());
    }

    /**
     * topics
     */
    private void copyTopics(HomePageSearchRes.DataBeanX.DataBean smallData, HomePageRes.ResultsBean homePagesBean) {
        if (PatchProxy.proxy(new Object[]{smallData, homePagesBean}, this, changeQuickRedirect, false, 5009002, new Class[]{HomePageSearchRes.DataBeanX.DataBean.class, HomePageRes.ResultsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        List<HomePageSearchRes.DataBeanX.DataBean.TopicBean> topicBeans = smallData.getTopics();
        // With no topics the method returns before setTopics, so the card's topics stay unset.
        if (CollectionUtils.isListEmpty(topicBeans))
            return;
        // Each source topic becomes a TopicBean whose productId is the id as text, so id 42 gives
        // "42". Both name and realName take the source name.
        List<TopicBean> topics = new ArrayList<>();
        for (HomePageSearchRes.DataBeanX.DataBean.TopicBean topicBean : topicBeans) {
            TopicBean bean = new TopicBean();
            bean.setProductId(String.valueOf(topicBean.getId()));
            bean.setName(topicBean.getName());
            bean.setRealName(topicBean.getName());
            topics.add(bean);
        }
        homePagesBean.setTopics(topics);
    }

    /**
     * video
     */
    private void copyVideo(HomePageSearchRes.DataBeanX.DataBean smallData, HomePageRes.ResultsBean homePagesBean) {
        if (PatchProxy.proxy(new Object[]{smallData, homePagesBean}, this, changeQuickRedirect, false, 5009006, new Class[]{HomePageSearchRes.DataBeanX.DataBean.class, HomePageRes.ResultsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        List<HomePageSearchRes.DataBeanX.DataBean.VideosBean> videosBeans = smallData.getVideos();
        if (CollectionUtils.isListEmpty(videosBeans))
            return;
        // Only the first video is used. Its id, its standard, high, super and source URLs, its
        // resolution value and its play time go to the matching card fields.
        HomePageSearchRes.DataBeanX.DataBean.VideosBean videosBean = videosBeans.get(0);
        homePagesBean.setVideoId(videosBean.getVideoId());
        homePagesBean.setVideoUrlStandard(videosBean.getVideoStandardUrl());
        homePagesBean.setVideoUrlHigh(videosBean.getVideoHighUrl());
        homePagesBean.setVideoUrlSuper(videosBean.getVideoSuperUrl());
        homePagesBean.setVideoUrlSource(videosBean.getVideoSourceUrl());
        homePagesBean.setVideoPixel(videosBean.getVideoRes());
        homePagesBean.setPlayTime(videosBean.getPlayTime());
        List<HomePageSearchRes.DataBeanX.DataBean.VideosBean.CoverBeanX> coverBeanXES = videosBean.getCover();
        // If the video has no cover, surfacePlot keeps the item cover set earlier by copyCover;
        // otherwise the first video cover replaces it.
        if (CollectionUtils.isListEmpty(coverBeanXES))
            return;
        HomePageSearchRes.DataBeanX.DataBean.VideosBean.CoverBeanX coverBean = coverBeanXES.get(0);
        homePagesBean.setSurfacePlot(coverBean.getImageUrl());
        coverBean.getImageRes();
    }


    /**
     * 复制作者信息
     */
    private void copyAuthorInfo(HomePageSearchRes.DataBeanX.DataBean smallData, HomePageRes.ResultsBean homePagesBean) {
        if (PatchProxy.proxy(new Object[]{smallData, homePagesBean}, this, changeQuickRedirect, false, 5009007, new Class[]{HomePageSearchRes.DataBeanX.DataBean.class, HomePageRes.ResultsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        HomePageSearchRes.DataBeanX.DataBean.AuthorBean author = smallData.getAuthor();
        // A missing author returns early. This also leaves releaseTime unset, even though that
        // value comes from the entry and not from the author.
        if (author == null) {
            return;
        }
        homePagesBean.setAccountId(author.getAccountId());
        homePagesBean.setNickname(author.getNickname());
        homePagesBean.setAvatar(author.getAvatar());
        homePagesBean.setUserRouter(author.getRouter());
        // Label ids are collected in order into userIdentities, the same way toUserResults does;
        // an empty label list leaves the field unset.
        List<HomePageSearchRes.DataBeanX.DataBean.AuthorBean.LabelsBean> labelsBeans = author.getLabels();
        if (!CollectionUtils.isListEmpty(labelsBeans)) {
            List<Integer> userIdentities = new ArrayList<>();
            for (int i = 0; i < labelsBeans.size(); i++) {
                userIdentities.add(labelsBeans.get(i).getId());
            }
            homePagesBean.setUserIdentities(userIdentities);
        }
        homePagesBean.setLevel(author.getLevel());
        homePagesBean.setReleaseTime(smallData.getReleasedAt());
    }

    /**
     * 复制几个 sumBeans
     */
    private void copyCounts(HomePageSearchRes.DataBeanX.DataBean smallData, HomePageRes.ResultsBean homePagesBean) {
        if (PatchProxy.proxy(new Object[]{smallData, homePagesBean}, this, changeQuickRedirect, false, 5009004, new Class[]{HomePageSearchRes.DataBeanX.DataBean.class, HomePageRes.ResultsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        HomePageSearchRes.DataBeanX.DataBean.SumBeanX sumBean = smallData.getSum();
        // Without a sum object, all five counts keep the bean's defaults.
        if (sumBean == null) {
            return;
        }
        homePagesBean.setBrowseSum(sumBean.getBrowsedSum());
        homePagesBean.setCommentSum(sumBean.getCommentedSum());
        homePagesBean.setFavourSum(sumBean.getFavouredSum());
        homePagesBean.setAnswerSum(sumBean.getAnsweredSum());
        homePagesBean.setCollectSum(sumBean.getCollectedSum());
    }

    /**
     * 复制位置
     */
    private void copyLocation(HomePageSearchRes.DataBeanX.DataBean smallData, HomePageRes.ResultsBean homePagesBean) {
        if (PatchProxy.proxy(new Object[]{smallData, homePagesBean}, this, changeQuickRedirect, false, 5009005, new Class[]{HomePageSearchRes.DataBeanX.DataBean.class, HomePageRes.ResultsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        HomePageSearchRes.DataBeanX.DataBean.PositionBean position = smallData.getPosition();
        // With no position, location, coordinates, address and locationRouter are all left unset.
        if (position == null) {
            return;
        }
        homePagesBean.setLocation(position.getLocation());
        // Longitude and latitude are stored in the wgs84 fields exactly as received, with no
        // conversion.
        homePagesBean.setWgs84Longitude(position.getLongitude());
        homePagesBean.setWgs84Latitude(position.getLatitude());
        homePagesBean.setAddress(position.getAddress());
        homePagesBean.setLocationRouter(position.getRouter());

    }

    /**
     * 复制当前用户的收藏、点赞及可编辑状态
     */
    private void copyAtMeFlags(HomePageSearchRes.DataBeanX.DataBean smallData, HomePageRes.ResultsBean homePagesBean) {
        if (PatchProxy.proxy(new Object[]{smallData, homePagesBean}, this, changeQuickRedirect, false, 5009003, new Class[]{HomePageSearchRes.DataBeanX.DataBean.class, HomePageRes.ResultsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        HomePageSearchRes.DataBeanX.DataBean.AtMeBean atMe = smallData.getAtMe();
        // With no atMe, the collect, favour and editorial flags keep their defaults.
        if (atMe == null) {
            return;
        }
        // collected maps to collect, isFavoured to favour, and isEditable to editorial.
        homePagesBean.setCollect(atMe.isCollected());
        homePagesBean.setFavour(atMe.isIsFavoured());
        homePagesBean.setEditorial(atMe.isIsEditable());
    }


}
