/*
 * Builds the table that maps each server response class to the handler object that processes it.
 * Holder keeps one lazily created factory, and registerHandlers fills the table by posting a
 * single task to the request center's executor, which calls the inherited register method once per
 * pair in the order written. Several response classes share one handler object, some are bound to
 * null, and handlers supplied by the plugin registry are added partway through the list. The task
 * ends with a log line, which is written only if every registration before it returned normally.
 */
package com.qiyukf.nimlib.response;

import com.qiyukf.nimlib.biz.RequestCenter;
import com.qiyukf.nimlib.biz.handler.session.OnlineMessageHandler;
import com.qiyukf.nimlib.biz.handler.team.DismissTeamHandler;
import com.qiyukf.nimlib.biz.handler.team.LeaveTeamHandler;
import com.qiyukf.nimlib.biz.handler.team.RecallNotifyHandler;
import com.qiyukf.nimlib.biz.handler.team.TeamSyncHandler;
import com.qiyukf.nimlib.biz.handler.team.UpdateTeamHandler;
import com.qiyukf.nimlib.biz.response.general.SyncDoneResponse;
import com.qiyukf.nimlib.biz.response.session.OnlineMessageResponse;
import com.qiyukf.nimlib.biz.response.session.RecallResponse;
import com.qiyukf.nimlib.biz.response.session.UpdateSessionResponse;
import com.qiyukf.nimlib.biz.response.team.ApplyJoinResponse;
import com.qiyukf.nimlib.biz.response.team.DismissTeamResponse;
import com.qiyukf.nimlib.biz.response.team.LeaveTeamResponse;
import com.qiyukf.nimlib.biz.response.team.RejectApplyResponse;
import com.qiyukf.nimlib.biz.response.team.RemoveManagerResponse;
import com.qiyukf.nimlib.biz.response.team.RemoveMembersResponse;
import com.qiyukf.nimlib.biz.response.team.TeamBatchResponse;
import com.qiyukf.nimlib.biz.response.team.TeamMuteResponse;
import com.qiyukf.nimlib.biz.response.team.TeamSearchResponse;
import com.qiyukf.nimlib.biz.response.team.UpdateTeamResponse;

import java.util.Map;

/**
 * Final, and both the constructor and the Holder field are package-private, so only code in this
 * package can create or reach an instance directly.
 */
public final class ResponseFactory extends BaseResponseFactory {

    /**
     * Lazy-holder idiom: the JVM runs Holder's static initializer, and so builds the factory, the
     * first time INSTANCE is read, and class initialization is thread-safe, so concurrent first
     * readers see the same object.
     */
    public static final class Holder {
        static ResponseFactory INSTANCE = new ResponseFactory();
    }

    /**
     * Does no work of its own; the table is filled only when registerHandlers runs.
     */
    ResponseFactory() {
    }

    /**
     * Registers nothing on the calling thread: it only submits one Runnable, so when this method
     * returns the table may still be empty, and it is filled later on the executor's thread.
     */
    @Override
    protected final void registerHandlers() {
        // Every registration below runs inside this one task, in source order, so entries appear
        // in the table one by one rather than all at once.
        RequestCenter.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                // Connection-level packets come first: the login acknowledgement here and the kick
                // and logout handlers below are the three push-packet handlers, and all three are
                // built with the same false argument.
                ResponseFactory.this.register(com.qiyukf.nimlib.push.packet.response.LoginAckResponse.class, new com.qiyukf.nimlib.push.packet.handler.LoginAckHandler(false));
                // Each of these registrations creates its own handler instance, so none of them
                // shares state with another response class.
                ResponseFactory.this.register(SyncDoneResponse.class, new com.qiyukf.nimlib.biz.handler.general.SyncDoneHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.SyncTimeResponse.class, new com.qiyukf.nimlib.biz.handler.general.SyncTimeHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.robot.RobotListResponse.class, new com.qiyukf.nimlib.biz.handler.robot.RobotHandler());
                // Kick and logout use handlers from the push packet package, like the login
                // acknowledgement above, not the biz handler packages used by most entries.
                ResponseFactory.this.register(com.qiyukf.nimlib.push.packet.response.KickResponse.class, new com.qiyukf.nimlib.push.packet.handler.KickHandler(false));
                ResponseFactory.this.register(com.qiyukf.nimlib.push.packet.response.LogoutResponse.class, new com.qiyukf.nimlib.push.packet.handler.LogoutHandler(false));
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TeamInfoResponse.class, new com.qiyukf.nimlib.biz.handler.team.TeamInfoHandler());
                ResponseFactory.this.register(TeamMuteResponse.class, new com.qiyukf.nimlib.biz.handler.team.TeamMuteHandler());

                // One AuthHandler instance serves all six auth response classes below, so any
                // state it keeps is shared by login, logout ack, kick-other, online state, device
                // list and token responses.
                com.qiyukf.nimlib.biz.handler.auth.AuthHandler authHandler = new com.qiyukf.nimlib.biz.handler.auth.AuthHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.auth.LoginResponse.class, authHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.auth.LogoutAckResponse.class, authHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.auth.KickOtherResponse.class, authHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.auth.OnlineStateResponse.class, authHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.auth.DeviceListResponse.class, authHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.auth.TokenResponse.class, authHandler);

                // A single TeamSyncHandler is bound to four classes: the general team sync plus
                // create, add-members and remove-members, so a change to this handler affects all
                // four paths.
                TeamSyncHandler teamSyncHandler = new TeamSyncHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.TeamSyncResponse.class, teamSyncHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.CreateTeamResponse.class, teamSyncHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.AddMembersResponse.class, teamSyncHandler);
                ResponseFactory.this.register(RemoveMembersResponse.class, teamSyncHandler);

                // The update-team handler is also bound to UpdateSessionResponse, a class from the
                // session package, so changing UpdateTeamHandler also changes how that session
                // response is processed.
                UpdateTeamHandler updateTeamHandler = new UpdateTeamHandler();
                ResponseFactory.this.register(UpdateTeamResponse.class, updateTeamHandler);
                ResponseFactory.this.register(UpdateSessionResponse.class, updateTeamHandler);

                ResponseFactory.this.register(DismissTeamResponse.class, new DismissTeamHandler());

                // Leaving a team and the general leave-sync response share one handler instance.
                LeaveTeamHandler leaveTeamHandler = new LeaveTeamHandler();
                ResponseFactory.this.register(LeaveTeamResponse.class, leaveTeamHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.TeamLeaveSyncResponse.class, leaveTeamHandler);

                // Recall responses from the session package are routed to RecallNotifyHandler from
                // the team handler package.
                ResponseFactory.this.register(RecallResponse.class, new RecallNotifyHandler());
                // These three acknowledgement classes are passed to register with null instead of
                // being skipped, so each class is still handed to the table while no handler
                // object is attached to it here.
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.AckResponse.class, null);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.ReadReceiptAckResponse.class, null);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.DeliveryAckResponse.class, null);

                // Team member queries and the general member sync response share one
                // TeamMembersHandler.
                com.qiyukf.nimlib.biz.handler.team.TeamMembersHandler teamMembersHandler = new com.qiyukf.nimlib.biz.handler.team.TeamMembersHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TeamMembersResponse.class, teamMembersHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.TeamMembersSyncResponse.class, teamMembersHandler);

                // Owner transfer and adding or removing managers all go to one
                // TransferOwnerHandler, so its state is shared by these three role-change
                // responses.
                com.qiyukf.nimlib.biz.handler.team.TransferOwnerHandler transferOwnerHandler = new com.qiyukf.nimlib.biz.handler.team.TransferOwnerHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TransferOwnerResponse.class, transferOwnerHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.AddManagerResponse.class, transferOwnerHandler);
                ResponseFactory.this.register(RemoveManagerResponse.class, transferOwnerHandler);

                // Applying to join, passing an application and rejecting one share a single
                // ApplyJoinHandler.
                com.qiyukf.nimlib.biz.handler.team.ApplyJoinHandler applyJoinHandler = new com.qiyukf.nimlib.biz.handler.team.ApplyJoinHandler();
                ResponseFactory.this.register(ApplyJoinResponse.class, applyJoinHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.PassApplyResponse.class, applyJoinHandler);
                ResponseFactory.this.register(RejectApplyResponse.class, applyJoinHandler);

                // Sending, online, offline and roaming messages each get a separate handler
                // instance, so these message paths share no handler object.
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.SendMessageResponse.class, new com.qiyukf.nimlib.biz.handler.session.SendMessageHandler());
                ResponseFactory.this.register(OnlineMessageResponse.class, new OnlineMessageHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.OfflineMessageResponse.class, new com.qiyukf.nimlib.biz.handler.session.OfflineMessageHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.RoamMessageResponse.class, new com.qiyukf.nimlib.biz.handler.session.RoamMessageHandler());

                // History queries and history searches are bound to the same HistoryHandler
                // instance.
                com.qiyukf.nimlib.biz.handler.session.HistoryHandler historyHandler = new com.qiyukf.nimlib.biz.handler.session.HistoryHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.HistoryResponse.class, historyHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.HistorySearchResponse.class, historyHandler);

                // Clearing history and marking as read are registered with null, while deleting a
                // message and message receipts each get their own handler.
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.ClearHistoryResponse.class, null);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.DeleteMessageResponse.class, new com.qiyukf.nimlib.biz.handler.session.DeleteMessageHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.MarkReadResponse.class, null);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.MessageReceiptResponse.class, new com.qiyukf.nimlib.biz.handler.session.MessageReceiptHandler());

                // Recent-session queries and session deletion share one RecentSessionHandler.
                com.qiyukf.nimlib.biz.handler.session.RecentSessionHandler recentSessionHandler = new com.qiyukf.nimlib.biz.handler.session.RecentSessionHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.RecentSessionResponse.class, recentSessionHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.DeleteSessionResponse.class, recentSessionHandler);

                // Each notification kind here (system, custom, team receipt, broadcast, revoke)
                // gets its own handler instance.
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.SystemNotifyResponse.class, new com.qiyukf.nimlib.biz.handler.session.SystemNotifyHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.CustomNotifyResponse.class, new com.qiyukf.nimlib.biz.handler.session.CustomNotifyHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.TeamReceiptResponse.class, new com.qiyukf.nimlib.biz.handler.session.TeamReceiptHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.BroadcastResponse.class, new com.qiyukf.nimlib.biz.handler.session.BroadcastHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.RevokeResponse.class, new com.qiyukf.nimlib.biz.handler.session.RevokeHandler());

                // Team messages and their acknowledgements share one handler, although the ack
                // class lives in the session package.
                com.qiyukf.nimlib.biz.handler.team.TeamMessageHandler teamMessageHandler = new com.qiyukf.nimlib.biz.handler.team.TeamMessageHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TeamMessageResponse.class, teamMessageHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.session.TeamMessageAckResponse.class, teamMessageHandler);

                // File transfer responses: upload token, download URL, file info, transcode and
                // sticker each get a handler, while upload acknowledgement and upload cancellation
                // are registered with null.
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.UploadTokenResponse.class, new com.qiyukf.nimlib.biz.handler.msg.UploadTokenHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.UploadAckResponse.class, null);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.DownloadUrlResponse.class, new com.qiyukf.nimlib.biz.handler.msg.DownloadUrlHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.FileInfoResponse.class, new com.qiyukf.nimlib.biz.handler.msg.FileInfoHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.TranscodeResponse.class, new com.qiyukf.nimlib.biz.handler.msg.TranscodeHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.CancelUploadResponse.class, null);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.StickerResponse.class, new com.qiyukf.nimlib.biz.handler.msg.StickerHandler());

                // One FriendHandler covers adding, deleting and updating friends and the blacklist
                // response; the full friend list goes to a separate FriendListHandler.
                com.qiyukf.nimlib.biz.handler.friend.FriendHandler friendHandler = new com.qiyukf.nimlib.biz.handler.friend.FriendHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.friend.AddFriendResponse.class, friendHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.friend.DeleteFriendResponse.class, friendHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.friend.UpdateFriendResponse.class, friendHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.friend.BlacklistResponse.class, friendHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.friend.FriendListResponse.class, new com.qiyukf.nimlib.biz.handler.friend.FriendListHandler());

                // User info, user update, user list and user sync responses all share one
                // UserInfoHandler instance.
                com.qiyukf.nimlib.biz.handler.user.UserInfoHandler userInfoHandler = new com.qiyukf.nimlib.biz.handler.user.UserInfoHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.UserInfoResponse.class, userInfoHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.UpdateUserResponse.class, userInfoHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.UserListResponse.class, userInfoHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.UserSyncResponse.class, userInfoHandler);

                // RelationHandler takes eight classes: mute and block lists, mute, unmute, block,
                // unblock, and the two general sync responses for mutes and blocks.
                com.qiyukf.nimlib.biz.handler.user.RelationHandler relationHandler = new com.qiyukf.nimlib.biz.handler.user.RelationHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.MuteListResponse.class, relationHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.MuteResponse.class, relationHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.UnmuteResponse.class, relationHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.BlockResponse.class, relationHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.UnblockResponse.class, relationHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.BlockListResponse.class, relationHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.MuteSyncResponse.class, relationHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.BlockSyncResponse.class, relationHandler);

                // Heartbeat and ping responses are registered with null, so no handler object from
                // this list is attached to them.
                ResponseFactory.this.register(com.qiyukf.nimlib.push.packet.response.HeartbeatResponse.class, null);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.misc.PingResponse.class, null);
                // Settings sync, media, push config, thumbnail and storage config each get their
                // own handler instance.
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.SettingsSyncResponse.class, new com.qiyukf.nimlib.biz.handler.notice.SettingsSyncHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.MediaResponse.class, new com.qiyukf.nimlib.biz.handler.msg.MediaHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.PushConfigResponse.class, new com.qiyukf.nimlib.biz.handler.user.PushConfigHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.ThumbnailResponse.class, new com.qiyukf.nimlib.biz.handler.msg.ThumbnailHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.StorageConfigResponse.class, new com.qiyukf.nimlib.biz.handler.msg.StorageConfigHandler());

                // 加载插件的功能
                for (Map.Entry entry : com.qiyukf.nimlib.plugin.PluginRegistry.getInstance().getResponseHandlers().entrySet()) {
                    // The plugin map is used raw, so each key is cast to Class and each value to
                    // BaseHandler here; an entry of another type throws ClassCastException, which
                    // ends run() and skips every registration below, including the final log line.
                    // Plugin entries are registered after the core mappings above and before those
                    // below.
                    ResponseFactory.this.register((Class) entry.getKey(), (BaseHandler) entry.getValue());
                }

                // The extension acknowledgement is registered with null, after the plugin
                // handlers; signature and audio-to-text responses each get their own handler.
                ResponseFactory.this.register(com.qiyukf.nimlib.extension.response.ExtensionAckResponse.class, null);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.user.SignatureResponse.class, new com.qiyukf.nimlib.biz.handler.user.SignatureHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.msg.AudioToTextResponse.class, new com.qiyukf.nimlib.biz.handler.msg.AudioToTextHandler());

                // TeamListHandler is shared by five classes: team list, list sync, batch, query
                // and search.
                com.qiyukf.nimlib.biz.handler.team.TeamListHandler teamListHandler = new com.qiyukf.nimlib.biz.handler.team.TeamListHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TeamListResponse.class, teamListHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TeamListSyncResponse.class, teamListHandler);
                ResponseFactory.this.register(TeamBatchResponse.class, teamListHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TeamQueryResponse.class, teamListHandler);
                ResponseFactory.this.register(TeamSearchResponse.class, teamListHandler);

                // Publishing and subscribing to events share one EventHandler instance.
                com.qiyukf.nimlib.biz.handler.event.EventHandler eventHandler = new com.qiyukf.nimlib.biz.handler.event.EventHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.event.PublishEventResponse.class, eventHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.event.SubscribeEventResponse.class, eventHandler);

                // MemberInfoHandler takes five classes: member info, member update, general member
                // sync, nickname and member mute.
                com.qiyukf.nimlib.biz.handler.team.MemberInfoHandler memberInfoHandler = new com.qiyukf.nimlib.biz.handler.team.MemberInfoHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.MemberInfoResponse.class, memberInfoHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.MemberUpdateResponse.class, memberInfoHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.MemberSyncResponse.class, memberInfoHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.MemberNickResponse.class, memberInfoHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.MemberMuteResponse.class, memberInfoHandler);

                // Team invitations and accepting an invitation share one InviteHandler.
                com.qiyukf.nimlib.biz.handler.team.InviteHandler inviteHandler = new com.qiyukf.nimlib.biz.handler.team.InviteHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.InviteResponse.class, inviteHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.AcceptInviteResponse.class, inviteHandler);

                // Super team info and super team sync share one handler instance.
                com.qiyukf.nimlib.biz.handler.superteam.SuperTeamInfoHandler superTeamInfoHandler = new com.qiyukf.nimlib.biz.handler.superteam.SuperTeamInfoHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamInfoResponse.class, superTeamInfoHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamSyncResponse.class, superTeamInfoHandler);

                // SuperTeamMembersHandler covers listing, adding, removing, leaving and kicking
                // super team members, five classes in all.
                com.qiyukf.nimlib.biz.handler.superteam.SuperTeamMembersHandler superTeamMembersHandler = new com.qiyukf.nimlib.biz.handler.superteam.SuperTeamMembersHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamMembersResponse.class, superTeamMembersHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamAddMembersResponse.class, superTeamMembersHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamRemoveMembersResponse.class, superTeamMembersHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamLeaveResponse.class, superTeamMembersHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamKickResponse.class, superTeamMembersHandler);

                // Creating, updating, transferring and dismissing a super team all go to one
                // SuperTeamManageHandler.
                com.qiyukf.nimlib.biz.handler.superteam.SuperTeamManageHandler superTeamManageHandler = new com.qiyukf.nimlib.biz.handler.superteam.SuperTeamManageHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamCreateResponse.class, superTeamManageHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamUpdateResponse.class, superTeamManageHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamTransferResponse.class, superTeamManageHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamDismissResponse.class, superTeamManageHandler);

                // SuperTeamMemberHandler takes seven classes: member info, member update, manager,
                // member mute, team mute, member query and member sync.
                com.qiyukf.nimlib.biz.handler.superteam.SuperTeamMemberHandler superTeamMemberHandler = new com.qiyukf.nimlib.biz.handler.superteam.SuperTeamMemberHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamMemberInfoResponse.class, superTeamMemberHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamMemberUpdateResponse.class, superTeamMemberHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamManagerResponse.class, superTeamMemberHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamMuteMemberResponse.class, superTeamMemberHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamMuteResponse.class, superTeamMemberHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamMemberQueryResponse.class, superTeamMemberHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamMemberSyncResponse.class, superTeamMemberHandler);

                // Applying to a super team and passing or rejecting that application share one
                // SuperTeamApplyHandler.
                com.qiyukf.nimlib.biz.handler.superteam.SuperTeamApplyHandler superTeamApplyHandler = new com.qiyukf.nimlib.biz.handler.superteam.SuperTeamApplyHandler();
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamApplyResponse.class, superTeamApplyHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamPassApplyResponse.class, superTeamApplyHandler);
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.superteam.SuperTeamRejectApplyResponse.class, superTeamApplyHandler);

                // Login sync, team acknowledgement and team notification are registered last, each
                // with its own handler instance.
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.general.LoginSyncResponse.class, new com.qiyukf.nimlib.biz.handler.general.LoginSyncHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TeamAckResponse.class, new com.qiyukf.nimlib.biz.handler.team.TeamAckHandler());
                ResponseFactory.this.register(com.qiyukf.nimlib.biz.response.team.TeamNotifyResponse.class, new com.qiyukf.nimlib.biz.handler.team.TeamNotifyHandler());

                // Reached only if every register call and the plugin loop above returned normally,
                // so this line marks the end of a complete registration pass.
                com.qiyukf.nimlib.log.core.base.LogUtil.write("ResponseFactoryUI register handlers done");
            }
        });
    }
}
