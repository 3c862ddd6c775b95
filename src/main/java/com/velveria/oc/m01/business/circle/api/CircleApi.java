/*
 * Declares the circle feature's HTTP endpoints as a Retrofit interface: Retrofit builds the
 * implementation, and each method returns an RxJava 1 Observable that emits the decoded
 * BaseResponse wrapper. With Retrofit's RxJava adapter, nothing is sent until the Observable is
 * subscribed. The paged endpoints take a next cursor, and some also take a version. These mirror
 * the next and version fields carried by the paged response types. Each path starts with a slash,
 * so it replaces any path part of the configured base URL.
 */
package com.velveria.oc.m01.business.circle.api;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.JoinCircleRes;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.velveria.oc.m01.business.circle.api.responsebody.DetailCircleRes;
import com.velveria.oc.m01.business.circle.api.responsebody.FeedbackListInfoRes;
import com.velveria.oc.m01.business.circle.api.responsebody.InternalRes;
import com.velveria.oc.m01.business.circle.api.responsebody.ProposalDetailHeadInfoRes;
import com.velveria.oc.m01.business.circle.api.responsebody.ProposalListInfoRes;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CircleApi {


    @GET("/aisp-community-api/v1-0/group/join")
    Observable<BaseResponse<JoinCircleRes>> getJoinCircle(@Query("next") String next,
                                                          @Query("version") String version, @Query("accountId") String accountId);

    /**
     * Goes to the aisp-internal-test-api root rather than aisp-community-api, but on the same base
     * host.
     */
    @GET("/aisp-internal-test-api/v1-0/items")
    Observable<BaseResponse<List<InternalRes>>> getInternalInfo(@Query("groupId") String groupId);

    /**
     * A POST with groupId in the query string and no request body; the payload is typed Object
     * because nothing here reads it into a specific class.
     */
    @POST("/aisp-community-api/v1-0/group/quit")
    Observable<BaseResponse<Object>> quitCircle(@Query("groupId") String groupId);

    /**
     * Retrofit URL-encodes groupId into this path segment.
     */
    @GET("/aisp-community-api/v2-0/group/info/{groupId}")
    Observable<BaseResponse<CircleInfoRes>> getDetailCircleInfo(@Path("groupId") String groupId);

    /**
     * pageSize is a primitive int, so it is always sent, even when it is 0, while null String
     * arguments are dropped.
     */
    @GET("/aisp-community-api/v2-0/group/channel")
    Observable<BaseResponse<HomePageRes>> getCircleRecommends(@Query("groupId") String groupId, @Query("channelId") String channelId, @Query("next") String next,
                                                              @Query("version") String version, @Query("pageSize") int pageSize);


    @GET("/aisp-community-api/v1-0/group/channel/proposal")
    Observable<BaseResponse<ProposalListInfoRes>> getProposalList(@Query("groupId") String groupId, @Query("next") String next);

    @GET("/aisp-community-api/v1-0/group/channel/feedback")
    Observable<BaseResponse<FeedbackListInfoRes>> getFeedbackList(@Query("groupId") String groupId, @Query("next") String next);

    /**
     * proposalId goes in the path and groupId in the query; ProposalDetailHeadInfoRes holds
     * proposalId as an int, so it must be converted to a String before this call.
     */
    @GET("/aisp-community-api/v1-0/proposal/info/{proposalId}")
    Observable<BaseResponse<ProposalDetailHeadInfoRes>> getProposalDetailHeadInfo(@Path("proposalId") String proposalId, @Query("groupId") String groupId);



    @GET("/aisp-internal-test-api/v1-0/groups/{groupId}/questionnaire-url")
    Observable<BaseResponse<DetailCircleRes>> getQuestionnaireUrl(@Path("groupId") String groupId);

    /**
     * Decodes into the same HomePageRes shape as getCircleRecommends.
     */
    @GET("/aisp-community-api/v1-0/proposal/content-list")
    Observable<BaseResponse<HomePageRes>> getProposalDetailFeedList(@Query("proposalId") String proposalId,
                                                                    @Query("groupId") String groupId, @Query("next") String next,
                                                                    @Query("version") String version);

}
