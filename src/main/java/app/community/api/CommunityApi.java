package app.community.api;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.AddFeedBackReq;
import com.jalsania.community.entity.requestbody.AttentionReq;
import com.jalsania.community.entity.requestbody.BarCodeReq;
import com.jalsania.community.entity.requestbody.BlackListReq;
import com.jalsania.community.entity.requestbody.CollectReq;
import com.jalsania.community.entity.requestbody.DetailVoteReq;
import com.jalsania.community.entity.requestbody.FavourComment;
import com.jalsania.community.entity.requestbody.FavourProductReq;
import com.jalsania.community.entity.requestbody.FeedbackRes;
import com.jalsania.community.entity.requestbody.LiveAppointReq;
import com.jalsania.community.entity.requestbody.OperationReq;
import com.jalsania.community.entity.requestbody.PicReq;
import com.jalsania.community.entity.requestbody.ProductReq;
import com.jalsania.community.entity.requestbody.ProductTimeReq;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.RecordReq;
import com.jalsania.community.entity.requestbody.ReportReq;
import com.jalsania.community.entity.requestbody.SearchActionReq;
import com.jalsania.community.entity.requestbody.SharePosterReq;
import com.jalsania.community.entity.requestbody.SuggestReq;
import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.requestbody.UpdateVideoReq;
import com.jalsania.community.entity.requestbody.UserAgreementReq;
import com.jalsania.community.entity.requestbody.VideoReq;
import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.AlbumRes;
import com.jalsania.community.entity.responsebody.AttentionRes;
import com.jalsania.community.entity.responsebody.BlackListRes;
import com.jalsania.community.entity.responsebody.CarStateInfoRes;
import com.jalsania.community.entity.responsebody.CircleRes;
import com.jalsania.community.entity.responsebody.CollectionPublishRes;
import com.jalsania.community.entity.responsebody.CommentRes;
import com.jalsania.community.entity.responsebody.CommunityChannelRes;
import com.jalsania.community.entity.responsebody.FeedCommendRes;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.HomePageSearchRes;
import com.jalsania.community.entity.responsebody.IncludeLevelRes;
import com.jalsania.community.entity.responsebody.InviterInfoRes;
import com.jalsania.community.entity.responsebody.MessageBannerRes;
import com.jalsania.community.entity.responsebody.MezzanineinfoRes;
import com.jalsania.community.entity.responsebody.MsgServiceRes;
import com.jalsania.community.entity.responsebody.NewProductionTimeRes;
import com.jalsania.community.entity.responsebody.OperAuthorityRes;
import com.jalsania.community.entity.responsebody.OperationDetailRes;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.ProductionTimeRes;
import com.jalsania.community.entity.responsebody.PublicVehiclePraiseOptionsRes;
import com.jalsania.community.entity.responsebody.QuestionsSerchRes;
import com.jalsania.community.entity.responsebody.RecommendAttentionsRes;
import com.jalsania.community.entity.responsebody.RecordInfoRes;
import com.jalsania.community.entity.responsebody.ReportTypeRes;
import com.jalsania.community.entity.responsebody.ResultsBean;
import com.jalsania.community.entity.responsebody.SearchContentsRes;
import com.jalsania.community.entity.responsebody.SearchHotWordRes;
import com.jalsania.community.entity.responsebody.SearchKeywordRes;
import com.jalsania.community.entity.responsebody.SearchTopicRes;
import com.jalsania.community.entity.responsebody.SharePosterPublishRes;
import com.jalsania.community.entity.responsebody.SubCommentRes;
import com.jalsania.community.entity.responsebody.TopicDetailRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.community.entity.responsebody.UserMsgRes;
import com.jalsania.community.entity.responsebody.VoteMemberListBean;
import com.jalsania.user.entity.responsebody.ChatUserInfoRes;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface, and each method returns a cold RxJava 1
 * Observable, so no request is sent until someone subscribes. Paths that start with "/" replace
 * any path in the base URL and resolve from the host root. The few paths here without a leading
 * "/" resolve relative to the base URL's path instead, so changing the base URL affects the two
 * kinds differently.
 */
public interface CommunityApi {

    // 举报动态
    @POST("/aisp-community-api/v1-0/report/content")
    Observable<BaseResponse<Object>> reportContent(@Body ReportReq reportReq);

    /**
     * 动态发布
     *
     * @param publishReq
     * @return
     */
    @POST("/aisp-community-api/v3-0/publish")
    Observable<BaseResponse<Object>> publish(@Body PublishReq publishReq);

    // 动态分享接口
    @POST("/aisp-community-api/v1-0/product/share")
    Observable<BaseResponse<Object>> shareProductById(
            @Query("productId") int productId,
            @Query("type") int shareChannel
    );

    // 动态或评测、文章、百科搜索
    @GET("/aisp-poly-api/v4-0/search/content")
    Observable<BaseResponse<HomePageRes>> searchContent(
            @Query("keyword") String keyword,
            @Query("next") String next,
            @Query("entry") String entry,
            @Query("appId") String appId,
            @Query("searchTraceId") String searchTraceId,
            @Query("accountId") String accountId
    );

    // 获取签到信息
    @GET("/aisp-activity-api/v1-0/poi/{mapPoiId}")
    Observable<BaseResponse<ActivityInfoRes>> getPoiInfo(
            @Path("mapPoiId") String mapPoiId,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude
    );

    // 标注或取消标注有用的动态
    @POST("/aisp-community-api/v1-0/product/favourProduct")
    Observable<BaseResponse<Object>> favourProduct(@Body FavourProductReq favourProductReq);

    // 话题发布
    @POST("/aisp-community-api/v3-0/publish-topics")
    Observable<BaseResponse<List<Long>>> createTopics(@Body TopicsReq topicsReq);

    // 活动及排行榜
    @GET("/aisp-community-api/v1-0/activity-record/bind")
    Observable<BaseResponse<IncludeLevelRes>> getBoundActivityRecord();

    // 用户投票功能支持
    @POST("aisp-community-api/v1-0/vote")
    Observable<BaseResponse<List<GraphicDetails>>> createVote(@Body DetailVoteReq voteReq);

    /**
     * 学识
     * @param next
     * @param version
     * @return
     */
    @GET("/aisp-community-api/v1-0/recommended-answers")
            Observable<BaseResponse<HomePageRes>> getRecommendedAnswers(
            @Query("next") String next,
            @Query("version") String version
    );

    /**
     * 搜索总接口
     * @param type
     * @param keyword
     * @param next
     * @param accountId
     * @param entry
     * @param appId
     * @param searchTraceId
     * @return
     */
    @GET("/aisp-poly-api/v3-0/search")
    Observable<BaseResponse<HomePageSearchRes>> searchWithType(
            @Query("type") String type,
            @Query("keyword") String keyword,
            @Query("next") String next,
            @Query("accountId") String accountId,
            @Query("entry") String entry,
            @Query("appId") String appId,
            @Query("searchTraceId") String searchTraceId
    );

    // 搜索联想词
    @GET("/aisp-poly-api/v1-0/search/associate-words")
    Observable<BaseResponse<List<SearchKeywordRes>>> getAssociateWords(@Query("word") String word);

    // 拒绝社区用户协议
    @POST("/aisp-community-api/v1-0/user/agreement/reject")
    Observable<BaseResponse<Object>> rejectUserAgreement(@Body UserAgreementReq userAgreementReq);

    //首页关注列表
    @GET("/aisp-community-api/v2-0/attention/attentionPageList")
    Observable<BaseResponse<AttentionRes>> getAttentionPageList(
            @Query("next") String next,
            @Query("version") String version
    );


    /**
     * 直播预约
     * @param liveAppointReq
     * @return
     */
    @POST("/aisp-comment-api/v1-0/live/appointLive")
    Observable<BaseResponse<Object>> appointLive(@Body LiveAppointReq liveAppointReq);


    @GET("/aisp-community-api/v3-2/product/channal-types/{type}")
    Observable<BaseResponse<HomePageRes>> getChannelTypeFeed(
            @Path("type") int type,
            @Query("next") String next,
            @Query("version") String version
    );

    // 扫码分享内容
    @POST("/aisp-community-api/v1-0/barcodes/content-share")
    Observable<BaseResponse<String>> shareBarcodeContent(@Body SharePosterReq sharePosterReq);

    // 关注或取关用户
    @POST("/aisp-community-api/v1-0/attention/follower")
    Observable<BaseResponse<Object>> followUser(@Body AttentionReq attentionReq);

    // 分享接口
    @POST("/aisp-community-api/v1-0/product/share")
    Observable<BaseResponse<Object>> shareProductInfo(@Body ProductReq productReq);

    // 视频发布
    @POST("/aisp-community-api/v1-0/video/release")
    Observable<BaseResponse<Object>> releaseVideo(@Body VideoReq videoReq);

    /**
     * operationIds is one query string, so a caller asking for several ids must join them before
     * the call. Only the service decides how that string is split.
     */
    @GET("/aisp-community-api/v1-0/operation/details")
    Observable<BaseResponse<List<OperationDetailRes>>> getOperationDetails(@Query("operationIds") String operationIds);

    /**
     * This is paged by next and version like the other feed routes here. accountId selects whose
     * products are returned.
     */
    @GET("/aisp-community-api/v2-0/product/others")
    Observable<BaseResponse<HomePageRes>> getOtherProducts(
            @Query("accountId") String accountId,
            @Query("next") String next,
            @Query("version") String version
    );

    /**
     * The route takes no parameters, so every subscription fetches the same list from the service.
     */
    @GET("/aisp-poly-api/v1-0/search/hot-words")
    Observable<BaseResponse<List<SearchHotWordRes>>> getHotSearchWords();

    /**
     * 根据门店获取生产批次
     * @param orderType
     * @param abType
     * @param shopId
     * @param lng
     * @param lat
     * @return
     */
    @GET("/aisp-aggregation-api/v3-0/production-time")
    Observable<BaseResponse<List<ProductionTimeRes>>> getProductionTime(
            @Query("orderType") int orderType,
            @Query("abType") int abType,
            @Query("shopId") String shopId,
            @Query("lng") String lng,
            @Query("lat") String lat
    );

    /**
     * Whether the product is collected or uncollected is decided by the CollectReq body, not by
     * the path. The response data is untyped.
     */
    @POST("/aisp-community-api/v1-0/product/collectProduct")
    Observable<BaseResponse<Object>> collectProduct(@Body CollectReq collectReq);

    /**
     * All five parameters are optional query values. Any that are null are omitted, so the service
     * applies its own defaults for them.
     */
    @GET("/aisp-community-api/v1-0/product/feature-contents")
    Observable<BaseResponse<HomePageRes>> getFeatureContents(
            @Query("next") String next,
            @Query("version") String version,
            @Query("featureId") String featureId,
            @Query("source") String source,
            @Query("contentId") String contentId
    );

    /**
     * Each element of filter becomes its own repeated "filter=" parameter, and an empty list adds
     * none. The int type is written into the path as its decimal text.
     */
    @GET("/aisp-community-api/v3-2/product/channal-types/{type}")
    Observable<BaseResponse<HomePageRes>> getChannelTypeFeedWithKey(
            @Path("type") int type,
            @Query("next") String next,
            @Query("version") String version,
            @Query("channelId") String channelId,
            @Query("filter") List<String> filter,
            @Query("channelKey") String channelKey
    );

    // 获取某用户等级
    @GET("/aisp-community-api/v2-0/user/includeLevel")
    Observable<BaseResponse<IncludeLevelRes>> getIncludeLevel(@Query("accountId") String accountId);

    /**
     * This is the caller's own album. getOtherAlbum is the same shape with an extra accountId.
     */
    @GET("/aisp-community-api/v2-0/album/myself")
    Observable<BaseResponse<AlbumRes>> getMyAlbum(
            @Query("next") String next,
            @Query("version") String version
    );

    // 获取可编辑投稿权限/投稿权限
    @POST("/aisp-account-api/v1-0/user/oper-authority")
    Observable<BaseResponse<OperAuthorityRes>> getOperAuthority();

    /**
     * productId is in the path and must be non-null, while groupId, next and version are query
     * values that are dropped when null.
     */
    @GET("/aisp-community-api/v1-0/topics/{productId}/recommends")
    Observable<BaseResponse<HomePageRes>> getTopicRecommends(
            @Path("productId") String productId,
            @Query("groupId") String groupId,
            @Query("next") String next,
            @Query("version") String version
    );

    /**
     * name is a query value; a null name drops the parameter entirely instead of sending an empty
     * search.
     */
    @GET("/aisp-community-api/v1-0/group/search-join")
    Observable<BaseResponse<List<CircleRes>>> searchGroupToJoin(@Query("name") String name);

    // 获取活动规则
    @GET("/aisp-community-api/v1-0/activity/rule")
    Observable<BaseResponse<InviterInfoRes>> getActivityRule(@Query("mobile") String mobile);

    // 删除动态
    @DELETE("/aisp-community-api/v1-0/product/del/{productId}")
    Observable<BaseResponse<Object>> deleteProduct(@Path("productId") String productId);

    /**
     * This call has no parameters and is routed to the chitchat service rather than the community
     * service. It depends only on the session state sent with the request.
     */
    @GET("/aisp-chitchat-service/v1-0/chitchat/get-latest-msg-timestamps")
    Observable<BaseResponse<UserMsgRes>> getLatestMsgTimestamps();

    /**
     * webEditorial and cms are plain strings passed through unchanged. Either one is left out of
     * the URL when null, so the service sees its own default for it.
     */
    @GET("/aisp-community-api/v2-0/product/edit/{productId}")
    Observable<BaseResponse<ProductDetailRes>> getProductEditDetail(
            @Path("productId") String productId,
            @Query("webEditorial") String webEditorial,
            @Query("cms") String cms
    );

    /**
     * 加入黑名单
     * @param blackListReq
     * @return
     */
    @POST("/aisp-community-api/v1-0/black-list")
    Observable<BaseResponse<Object>> addBlackList(@Body BlackListReq blackListReq);

    // 标注某运营内容已浏览
    @GET("/aisp-community-api/v1-0/operation/browse/{operationContentId}")
    Observable<BaseResponse<Object>> browseOperation(@Path("operationContentId") String operationContentId);

    /**
     * 车型帖发布
     * @param publishReq
     * @return
     */
    // 编辑后重新提交已发布的动态（请求体带 productId）
    @POST("/aisp-community-api/v3-0/publish/edit")
    Observable<BaseResponse<Object>> submitEdit(@Body PublishReq publishReq);

    @POST("/aisp-community-api/v3-0/eidtorial")
    Observable<BaseResponse<Object>> publishNow(@Body PublishReq publishReq);


    /**
     * This is v3 of the cohorts route; getCohortsByLocation uses v2 with location instead of
     * poiId. isCheckIn is a primitive, so it is always sent as "true" or "false" and cannot be
     * left out.
     */
    @GET("/aisp-community-api/v3-0/product/cohorts")
    Observable<BaseResponse<HomePageRes>> getCohortsByPoi(
            @Query("poiId") String poiId,
            @Query("isCheckIn") boolean isCheckIn,
            @Query("next") String next,
            @Query("version") String version
    );

    /**
     * 别人的关注列表
     * @param accountId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/aisp-community-api/v1-0/attention/otherAttentions")
    Observable<BaseResponse<AttentionRes>> getOtherAttentions(
            @Query("accountId") String accountId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 提交动态不好的反馈
     * @param addFeedBackReq
     * @return
     */
    @POST("/aisp-community-api/v1-0/bad-feedback")
    Observable<BaseResponse<Object>> submitBadFeedback(@Body AddFeedBackReq addFeedBackReq);

    // 获取社区车辆控车状态
    @GET("/saos-agg-api/car-state/v3-0/car-state")
    Observable<BaseResponse<CarStateInfoRes>> getCarState(
            @Query("vin") String vin,
            @Query("pageSize") int limit,
            @Query("pageNo") int page
    );

    /**
     * 社区话题最新列表页
     * @param productId
     * @param groupId
     * @param next
     * @param version
     * @return
     */
    @GET("/aisp-community-api/v1-0/topics/{productId}/latests")
    Observable<BaseResponse<HomePageRes>> getTopicLatests(
            @Path("productId") String productId,
            @Query("groupId") String groupId,
            @Query("next") String next,
            @Query("version") String version
    );

    /**
     * 统计选项
     * @return
     */
    @GET("/aisp-community-api/v3-2/product/iwom/statistics-info")
    Observable<BaseResponse<List<PublicVehiclePraiseOptionsRes>>> getIwomStatistics();

    // 社区问题答案页面 -滑动刷新
    @GET("/aisp-community-api/v1-0/questions/{productId}/answers")
    Observable<BaseResponse<HomePageRes>> getQuestionAnswers(
            @Path("productId") String productId,
            @Query("next") String next,
            @Query("version") String version
    );

    // 根据IDs查询用户信息
    @GET("/aisp-community-api/v1-0/user/batch")
    Observable<BaseResponse<List<ChatUserInfoRes>>> getUsersBatch(
            @Query("params_type") String paramsType,
            @Query("ids") List<String> ids
    );

    /**
     * 社区频道feed
     *
     * @param key
     * @param version
     * @return
     */
    @GET("/aisp-community-api/v1-0/product/channel/{key}")
    Observable<BaseResponse<CommunityChannelRes>> getProductChannel(
            @Path("key") String key,
            @Query("version") String version
    );

    //上传录音
    @POST("/velveria-service-ois-app/ois/file/service/record")
    Observable<BaseResponse<Object>> saveRecord(@Body RecordReq recordReq);

    /**
     * 添加反馈和建议
     * @param suggestReq
     * @return
     */
    @POST("/aisp-community-api/v1-0/suggestion/content")
    Observable<BaseResponse<Object>> submitSuggestion(@Body SuggestReq suggestReq);

    @GET("/aisp-community-api/v1-0/check-in/{poiId}/record")
    Observable<BaseResponse<RecordInfoRes>> getCheckInRecord(
            @Path("poiId") String poiId,
            @Query("next") String next
    );

    // 签署用户协议
    @POST("/aisp-community-api/v1-0/user/agreement/sign")
    Observable<BaseResponse<Object>> signUserAgreement(@Body UserAgreementReq req);

    // 评论二级评论页（又叫：评论子列表）
    @GET("/aisp-community-api/v2-0/comment/subView")
    Observable<BaseResponse<SubCommentRes>> fetchSubComments(
            @Query("productId") String productId,
            @Query("next") String next,
            @Query("rootId") String rootId
    );

    /**
     * This is the cursor-paged form. getOtherAttentions reaches a different route and pages with
     * pageNo and pageSize instead.
     */
    @GET("/aisp-community-api/v2-0/attention/otherAttentionPageList")
    Observable<BaseResponse<AttentionRes>> getOtherAttentionPageList(
            @Query("accountId") String accountId,
            @Query("next") String next,
            @Query("version") String version
    );

    /**
     * This matches getMyAlbum with an added accountId. A null accountId is omitted, which leaves
     * the service to choose whose album it returns.
     */
    @GET("/aisp-community-api/v2-0/album/others")
    Observable<BaseResponse<AlbumRes>> getOtherAlbum(
            @Query("accountId") String accountId,
            @Query("next") String next,
            @Query("version") String version
    );

    /**
    * 添加反馈和建议--搜索相关反馈
    * @param searchActionReq
    * @return
    */
    @POST("/aisp-backpropagation-api/v1-0/search-feedback")
    Observable<BaseResponse> submitSearchFeedback(@Body SearchActionReq searchActionReq);


    // 黑名单列表
    @GET("/aisp-community-api/v1-0/black-list")
    Observable<BaseResponse<BlackListRes>> getBlackList(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * 保存草稿
     * @param publishReq
     * @return
     */
    @POST("/aisp-community-api/v2-0/draft")
    Observable<BaseResponse<Object>> saveDraft(@Body PublishReq publishReq);

    // 进入预约直播间时的浏览量累加
    @GET("/aisp-comment-api/v1-0/live/browse")
    Observable<BaseResponse<Object>> getLiveBrowse();

    /**
     * This hits the same endpoint as getUsersBatch, but the body is declared as Object. The
     * converter decides what the data field becomes, so callers get no typed user list here. The
     * ids list is sent as repeated "ids=" parameters.
     */
    @GET("/aisp-community-api/v1-0/user/batch")
    Observable<BaseResponse<Object>> fetchUsersBatch(
            @Query("params_type") String type,
            @Query("ids") List<String> ids
    );

    /**
     * This is the same route as getChannelTypeFeedWithKey minus channelKey. A null channelId or
     * filter is omitted rather than sent as an empty value.
     */
    @GET("/aisp-community-api/v3-2/product/channal-types/{type}")
    Observable<BaseResponse<HomePageRes>> getChannelTypeFeedFiltered(
            @Path("type") int type,
            @Query("next") String next,
            @Query("version") String version,
            @Query("channelId") String channelId,
            @Query("filter") List<String> filter
    );

    /**
     * 门店列表
     * @param productionTimeReq
     * @return
     */
    @POST("aisp-aggregation-api/v1-0/can-book-app/list-by-store")
    Observable<BaseResponse<List<NewProductionTimeRes>>> listBookableProductionTime(@Body ProductTimeReq productionTimeReq);

    /**
     * This matches getOtherProducts without accountId, using the v2 "myself" route.
     */
    @GET("/aisp-community-api/v2-0/product/myself")
    Observable<BaseResponse<HomePageRes>> getMyProducts(
            @Query("next") String next,
            @Query("version") String version
    );

    /**
     * This is the comment counterpart to favourProduct, and the action is carried in the
     * FavourComment body.
     */
    @POST("/aisp-community-api/v1-0/comment/favourComment")
    Observable<BaseResponse<Object>> favourComment(@Body FavourComment favourComment);

    // 获取动态详情
    @GET("/aisp-community-api/v1-0/product/{productId}")
    Observable<BaseResponse<ProductDetailRes>> getProductDetail(@Path("productId") String productId);

    // 获取举报类型
    @GET("/aisp-community-api/v1-0/report/reportType")
    Observable<BaseResponse<List<ReportTypeRes>>> getReportTypes();

    /**
     * productIds is a single string, not a List. Several ids have to be joined by the caller and
     * are sent as one value.
     */
    @GET("/aisp-community-api/v2-0/comment/getFeedComments")
    Observable<BaseResponse<List<FeedCommendRes>>> getFeedComments(@Query("productIds") String productIds);

    /**
     * 动态获取各种华仔号信息
     * @param appId
     * @return
     */
    @GET("/aisp-angelia-api/v1-0/message/app/touch")
    Observable<BaseResponse<Object>> touchAppMessage(@Query("appId") String appId);

    /**
     * This is the community-service keyword search. getAssociateWords returns the same
     * SearchKeywordRes list from the poly service with the same "word" parameter, so the two are
     * interchangeable only as far as their payloads agree.
     */
    @GET("/aisp-community-api/v1-0/search")
    Observable<BaseResponse<List<SearchKeywordRes>>> searchKeywords(@Query("word") String word);

    /**
     * This is the only PUT besides updateBlackList. The body is serialized by the converter
     * configured on the Retrofit instance.
     */
    @PUT("/aisp-community-api/v1-0/video/videoBrowseSum")
    Observable<BaseResponse<Object>> updateVideoBrowseSum(@Body UpdateVideoReq updateVideoReq);

    /**
     * 分享网页统计
     * @param appMarketId
     * @return
     */
    @POST("/aisp-app-api/v1-0/app-share-data")
    Observable<BaseResponse<Object>> reportInstall(
            @Query("appMarketId") String appMarketId
    );

    // 删除草稿动态
    @DELETE("/aisp-community-api/v1-0/product/del/draft/{productId}")
    Observable<BaseResponse<Object>> deleteDraft(@Path("productId") String productId);

    /**
     * The check result is returned as untyped Object data. Callers read success or failure from
     * BaseResponse rather than from a typed body.
     */
    @GET("/aisp-community-api/v1-0/answer-check")
    Observable<BaseResponse<Object>> checkAnswer(@Query("questionProductId") String questionProductId);

    /**
     * This is the same endpoint as getOperationDetails plus region. Passing a null region drops
     * the parameter and sends exactly the request that getOperationDetails sends.
     */
    @GET("/aisp-community-api/v1-0/operation/details")
    Observable<BaseResponse<List<OperationDetailRes>>> getOperationDetailsInRegion(
            @Query("operationIds") String operationIds,
            @Query("region") String region
    );

    /**
     * 我的关注列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/aisp-community-api/v1-0/attention/attentions")
    Observable<BaseResponse<AttentionRes>> getAttentions(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    // 发布历史话题
    @GET("/aisp-community-api/v1-0/topics/history-topics")
    Observable<BaseResponse<List<TopicRes>>> getHistoryTopics(@Query("type") int type);

    // 获取主页搜索动态
    @GET("/aisp-community-api/v1-0/search/contents")
    Observable<BaseResponse<SearchContentsRes>> searchContents(
            @Query("type") String type,
            @Query("word") String word,
            @Query("next") String next
    );

    /**
     * 获取评论列表
     * @param productId
     * @param next
     * @param commentId
     * @param subCommentId
     * @return
     */
    @GET("/aisp-community-api/v2-0/comment/getComments")
    Observable<BaseResponse<CommentRes>> fetchComments(
            @Query("productId") String productId,
            @Query("next") String next,
            @Query("commentId") String commentId,
            @Query("subCommentId") String subCommentId
    );

    /**
     * The path variable is named productId even though the route is under topics. The same id
     * naming is used by getTopicRecommends and getTopicLatests.
     */
    @GET("/aisp-community-api/v1-0/topics/{productId}")
    Observable<BaseResponse<TopicDetailRes>> getTopicDetail(@Path("productId") String productId);

    /**
     * The VIN is placed in the path and percent-encoded. A null VIN throws before any request is
     * built.
     */
    @GET("/aisp-community-api/v1-0/iwom/validate/{vin}")
    Observable<BaseResponse<Object>> validateIwom(@Path("vin") String vin);

    /**
     * 修改或者解禁黑名单
     * @param blackListReq
     * @return
     */
    @PUT("/aisp-community-api/v1-0/black-list")
    Observable<BaseResponse<Object>> updateBlackList(@Body BlackListReq blackListReq);

    /**
     * 提交反馈
     * @param feedbackReq
     * @return
     */
    @POST("/aisp-community-api/v2-0/suggestion/content")
    Observable<BaseResponse<Object>> submitFeedback(@Body FeedbackRes feedbackReq);

    /**
     * 推荐关注列表
     * @param pageNo
     * @param pageSize
     * @param type
     * @return
     */
    @GET("/aisp-community-api/v1-0/attention/recommendAttentionS")
    Observable<BaseResponse<RecommendAttentionsRes>> getRecommendAttentions(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("type") String type
    );

    /**
     * 获取点播视频参数
     * @param merchantId
     * @param videoId
     * @return
     */
    @GET("/velveria-service-ois-app/ois/v1/sts/vod/mezzanineInfo")
    Observable<BaseResponse<MezzanineinfoRes>> getMezzanineInfo(
            @Query("identify") String merchantId,
            @Query("videoId")  String videoId
    );

    /**
     * 获取顶部通知轮训
     * @param channelKey
     * @return
     */
    @GET("/aisp-community-api/v1-0/operation/channel")
    Observable<BaseResponse<MessageBannerRes>> getOperationChannel(
            @Query("channelKey") String channelKey
    );

    /**
     * 获取华仔号
     * @param poiId
     * @return
     */
    @GET("/aisp-angelia-api/v1-0/message/app/touch")
    Observable<BaseResponse<List<MsgServiceRes>>> getMessageServices(@Query("appId") String poiId);

    /**
     * The response is a list of GraphicDetails, the same type createVote returns. Both vote calls
     * feed the same model.
     */
    @GET("/aisp-community-api/v1-0/vote/detail/{customGraphicId}")
    Observable<BaseResponse<List<GraphicDetails>>> getVoteDetail(@Path("customGraphicId") String customGraphicId);

    /**
     * This call takes no id, so the service decides which draft to return. Deleting a draft goes
     * through deleteDraft, which takes an explicit productId.
     */
    @GET("/aisp-community-api/v1-0/product/draft/detail")
    Observable<BaseResponse<ProductDetailRes>> getDraftDetail();

    // 图片发布
    @POST("/aisp-community-api/v1-0/pic/release")
    Observable<BaseResponse<Object>> releasePic(@Body PicReq picReq);

    // 参与话题搜索
    @GET("aisp-poly-api/topic/v1-0/search")
    Observable<BaseResponse<SearchTopicRes>> searchTopics(@Query("name") String name,
                                                          @Query("type") int type);


    /**
     * 获取举报类型
     * @param bizType
     * @return
     */
    @GET("/aisp-comment-api/v1-0/report/get-report-types/{bizType}")
    Observable<BaseResponse<List<ReportTypeRes>>> getReportTypesByBizType(@Path("bizType") String bizType);


    /**
     * 添加评论
     * @param addCommentReq
     * @return
     */
    @POST("/aisp-community-api/v1-0/comment/addComment")
    Observable<BaseResponse<ResultsBean>> addComment(@Body AddCommentReq addCommentReq);

    /**
     * 获取动态详情(customer)
     * @param productId
     * @param type
     * @return
     */
    @GET("/aisp-community-api/v2-0/product/{productId}/customer")
    Observable<BaseResponse<ProductDetailRes>> getCustomerProductDetail(
            @Path("productId") String productId,
            @Query("editorial") String type
    );

    /**
     * 获取长链接和短链接
     * @param component
     * @return
     */
    @POST("/aisp-community-api/v1-0/barcodes/base-url")
    Observable<BaseResponse<String>> getBarCodeBaseUrl(@Body BarCodeReq component);

    /**
     * 举报评论
     * @param reportReq
     * @return
     */

    @POST("/aisp-comment-api/v1-0/report")
    Observable<BaseResponse<Object>> reportComment(@Body ReportReq reportReq);

    /**
     * 删除评论
     * @param operationReq
     * @return
     */
    @POST("/aisp-community-api/v1-0/comment/delComment")
    Observable<BaseResponse<Object>> deleteComment(@Body OperationReq operationReq);

    /**
     * 提问发布-关于标题搜索
     * @param name
     * @return
     */
    @GET("/aisp-community-api/v2-0/questions")
    Observable<BaseResponse<QuestionsSerchRes>> searchQuestions(@Query("name") String name);

    /**
     * Favourites are paged by next and version and come back as CollectionPublishRes, not as the
     * HomePageRes used by the other feeds.
     */
    @GET("/aisp-community-api/v2-0/product/favorites")
    Observable<BaseResponse<CollectionPublishRes>> getFavoriteProducts(@Query("next") String next, @Query("version")String version);

    /**
     * 社区问题校验title
     *
     * @param name
     * @param productId
     * @return
     */
    @GET("/aisp-community-api/v1-0/question-name-check")
    Observable<BaseResponse<Object>> checkQuestionName(
            @Query("name") String name,
            @Query("productId") String productId
    );

    /**
     * Voters for one option are paged with next. optionId is a query value, so a null id is
     * silently omitted rather than rejected.
     */
    @GET("/aisp-community-api/v1-0/vote/option/user")
    Observable<BaseResponse<VoteMemberListBean>> getVoteOptionUsers(
            @Query("optionId") String optionId,
            @Query("next") String next
    );

    /**
     * 获取动态详情
     * @param productId
     * @param editorial
     * @return
     */
    @GET("/aisp-community-api/v2-0/product/{productId}")
    Observable<BaseResponse<ProductDetailRes>> getProductDetailEditorial(
            @Path("productId") String productId,
            @Query("editorial") String editorial
    );

    /**
     * 社区热门话题页
     * @param type
     * @return
     */
    @GET("/aisp-community-api/v1-0/topics/hot-topics")
    Observable<BaseResponse<List<TopicRes>>> getHotTopics(@Query("type") int type);

    /**
     * 根据位置获取动态
     * @param location
     * @return
     */
    @GET("/aisp-community-api/v2-0/product/cohorts")
    Observable<BaseResponse<HomePageRes>> getCohortsByLocation(
            @Query("location") String location,
            @Query("next") String next,
            @Query("version") String version
    );

    @GET("/aisp-community-api/v1-0/oneClickPosting/identify/{idenfity}")
    Observable<BaseResponse<SharePosterPublishRes>> getOneClickPosting(@Path("idenfity") String identity);
}
