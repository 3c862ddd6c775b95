/*
 * Shows a chat message that invites the user to fill in a work sheet, with a button that opens the
 * work sheet dialog. bindContentView loads the attachment and its template into fields, then
 * initHolderUi sets the title and the button state. If the attachment is already submitted, the
 * button is disabled and says the info was entered. Otherwise it is enabled only when the message
 * belongs to the live current session. A successful dialog marks the attachment submitted and
 * passes the message to updateMessage, so later binds show the submitted state.
 */
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornManager;
import com.qiyukf.unicorn.protocol.attach.bot.notification.InviteInputWrokSheetAttachment;
import com.qiyukf.unicorn.protocol.attach.bot.notification.WorkSheetTemplate;

public class MsgInviteInputWorkSheet extends MsgViewHolderEventBase {

    /**
     * Reassigned on every bind from the bound message; read by initHolderUi, the session check and
     * the dialog callback.
     */
    private InviteInputWrokSheetAttachment attachment;
    private WorkSheetTemplate workSheetTemplate;


    private void initHolderUi() {
        ysfTvMsgEventBaseTitle.setText(workSheetTemplate.getAutoGuide());
        if (attachment.isSubmit()) {
            ysfBtnMsgEventBase.setEnabled(false);
            ysfBtnMsgEventBase.setText(R.string.ysf_already_input_info);
            setBtnDisabledColor();
        } else {
            // An unsubmitted invite from another or ended session keeps the "input info" label but
            // cannot be pressed.
            if (!isInSessionAndSameSessionId()) {
                ysfBtnMsgEventBase.setEnabled(false);
                setBtnDisabledColor();
            } else {
                ysfBtnMsgEventBase.setEnabled(true);
                setBtnPrimaryColor();
            }
            ysfBtnMsgEventBase.setText(R.string.ysf_input_info_str);
        }
    }

    /**
     * True only when a current session exists for the message's session and its numeric id, as a
     * string, equals the template's session id. For example, current id 1024 matches "1024", and a
     * null template id never matches.
     */
    private boolean isInSessionAndSameSessionId() {
        if (UnicornManager.getSessionManager().getCurrentSession(message.getSessionId()) != null) {
            long sessionId = UnicornManager.getSessionManager().getCurrentSessionId(message.getSessionId());
            if ((String.valueOf(sessionId).equals(attachment.getTemplate().getSessionId()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();
        // The cast assumes this holder is bound only to this attachment type. Both fields must be
        // set before initHolderUi reads them.
        attachment = (InviteInputWrokSheetAttachment) message.getAttachment();
        workSheetTemplate = attachment.getTemplate();
        initHolderUi();
    }

    @Override
    protected void onEventClick(View view) {
        // The session is checked again at click time because it can differ from the one seen at
        // bind.
        if (!isInSessionAndSameSessionId()) {
            return;
        }
        openWorkSheetDialog();
    }

    public void openWorkSheetDialog() {
        getAdapter().getEventListener()
                .shouldCollapseInputPanel();
        workSheetTemplate.setHumanInviteWorkSheet(true);
        final IMMessage inviteMessage = message;
        final InviteInputWrokSheetAttachment inviteAttachment = attachment;
        getAdapter().getEventListener()
            .showWorkSheetDialog(workSheetTemplate, message.getSessionId(),
                new RequestCallback<String>() {

                    @Override
                    public void onSuccess(String param) {
                        // The callback may run after the holder is rebound, so it marks the message
                        // captured when the dialog opened, and missing state ends it.
                        if (inviteAttachment == null || inviteMessage == null) {
                            return;
                        }
                        inviteAttachment.setSubmit(true);
                        YsfService service =
                            NIMClient.getService(YsfService.class);
                        service.updateMessage(inviteMessage, true);
                    }

                    // Failure and exception leave the attachment unsubmitted, so the button keeps
                    // its input state.
                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }
}
