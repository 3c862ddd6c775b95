/*
 * Shows the user's pending posts as RecyclerView rows, each with a cover image, a status line, a
 * progress bar and close and retry buttons, reading the task list from the shared
 * UploadViewHelper. Binding a row picks its look from network state, restore mode and the task's
 * status code: 1 shows the upload_now text, 2 the wait_uploading text and 3 the failure look. A
 * status-1 row also registers a progress and result callback on the helper. Tapping a row not in
 * status 1 or 2 reopens the matching editor and drops the task. Close asks for confirmation, then
 * removes the task and its draft, and retry posts a main-thread task that restarts or queues the
 * upload. Outcomes reach the host through UploadCallback.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.data.bean.UpLoadBean;
import com.jalsania.data.bean.UploadImageBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.util.CommunityRouter;
import com.velveria.oc.sharing.helper.DialogHelper;
import com.velveria.oc.sharing.helper.DraftManager;
import com.velveria.oc.sharing.helper.UploadViewHelper;
import com.velveria.oc.m01.helper.uplode.UploadManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.rn.UploadTaskCache;
import com.velveria.oc.m01.rn.view.rnex.RNUGCEditEx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import image.ImageOptions;
import logging3.AppLogger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no task list of its own until notifyNewUpload or reloadUploads copies the helper's list
 * reference into uploadList, so row positions here are positions in the helper's list.
 */
public class UploadListAdapter extends RecyclerView.Adapter<UploadListAdapter.UploadViewHolder> {
    /**
     * Static redirect read by every PatchProxy guard in this class; when a guard reports the call
     * as supported, the method returns at once, handing back the guard's result where it has a
     * return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These constants are also compared against upload types and list sizes: VIEW_TYPE_ONE stands
     * for 1 and VIEW_TYPE_TWO for 2 in onBindViewHolder and persistFailure.
     */
    private static final int VIEW_TYPE_ONE = 0x01;
    private static final int VIEW_TYPE_TWO = 0x02;
    private static final int VIEW_TYPE_THREE = 0x03;
    private Context context;
    private UploadCallback callback;
    /**
     * Built with VIEW_TYPE_ONE as its argument, and given a default drawable in the constructor;
     * its local path is reset to "" on each retry click.
     */
    private ImageOptions imageOptions = new ImageOptions(VIEW_TYPE_ONE);
    /** 当前正在上传的任务 **/
    private List<UpLoadBean> uploadList;

    /**
     * Main-thread handler on which RedoClickListener posts RetryUploadTask, so the row update and
     * the retry start run after the current click handling finishes.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by setRestoreMode and cleared by any retry click; while true, onBindViewHolder ignores
     * status 1 and shows every row except waiting ones (status 2 past position 0) as failed.
     */
    private boolean restoring;

    /**
     * The context is used for strings, colours, dialogs and image loading. The callback may be
     * null, and each use of it is guarded.
     */
    public UploadListAdapter(Context context, UploadCallback uploadCallBack) {
        this.context = context;
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        this.callback = uploadCallBack;
    }

    /**
     * Removes the task at the holder's current adapter position from the helper, then clears
     * UploadManager's current upload, refreshes every row and reports through the callback. With
     * deleFile false it calls removeUploadSilently, which is used when the task is reopened for
     * editing. With deleFile true it calls removeUpload, which is used when the user cancels.
     */
    private void removeUpload(@NonNull UploadViewHolder holder,boolean deleFile) {
        if (PatchProxy.proxy(new Object[]{holder, new Byte(deleFile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008741, new Class[]{UploadViewHolder.class,boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder's binding position is read at click time rather than captured at bind time,
        // so earlier removals that shifted rows are taken into account.
        int position = holder.getBindingAdapterPosition();
        if(deleFile){
            UploadViewHelper.getInstance().removeUpload(position);
        }else {
            UploadViewHelper.getInstance().removeUploadSilently(position);
        }
        // Clears the manager's current task so nothing still points at the bean that was just
        // removed.
        UploadManager.getInstance().setCurrentUploadBean(null);
        notifyUploadStateChanged(position);
        if (callback != null) {
            callback.onClose();
        }
    }


    /**
     * Treats a group id as present only when it is non-empty and not "0": "15" gives true, while
     * "" and "0" give false. The result picks the circle variant of a route or a draft key.
     */
    private boolean hasGroupId(UpLoadBean upLoadBean) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{upLoadBean}, this, changeQuickRedirect, false, 5008740, new Class[]{UpLoadBean.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        return !TextUtils.isEmpty(upLoadBean.getGroupId()) && !"0".equals(upLoadBean.getGroupId());
    }

    /**
     * Rewrites the saved task list so that every task is in status 3, and stores failMsg on the
     * task at position. It then hands the rebuilt list to UploadViewHelper.setUploadList. Nothing
     * changes when there is no saved JSON or it parses to an empty or null list.
     */
    private void persistFailure(int position, String failMsg) {
        if (PatchProxy.proxy(new Object[]{position, failMsg}, this, changeQuickRedirect, false, 5008743, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The saved tasks come back as a JSON array string, which Gson turns into a List of
        // UpLoadBean through the TypeToken below.
        final String upLoadBeans = UploadManager.getInstance().loadSavedTasks();
        if (TextUtils.isEmpty(upLoadBeans)) {
            return;
        }
        Type goodsType = new TypeToken<List<UpLoadBean>>() {
        }.getType();
        List<UpLoadBean> upLoadBean = new Gson().fromJson(upLoadBeans, goodsType);
        // Comparing size with VIEW_TYPE_ONE amounts to size < 1, so an empty list returns here.
        if (upLoadBean == null || upLoadBean.size() < VIEW_TYPE_ONE) {
            return;
        }
        // Example with three saved tasks and position 1: all three end in status 3, and only index
        // 1 receives failMsg. A position past the end marks all of them but sets no message.
        for (int i = 0; i < upLoadBean.size(); i++) {
            UpLoadBean bean= upLoadBean.get(i);
            if (bean.getUploadTaskStatus() != 3) {
                bean.setUploadTaskStatus(3);
                upLoadBean.set(i,bean);
            }
            if (i == position) {
                upLoadBean.get(i).setFailMsg(failMsg);
            }
        }
        // Replacing the helper's list with these freshly parsed beans means later calls to
        // getUploadList return new objects, not the ones uploadList holds now.
        UploadViewHelper.getInstance().setUploadList(upLoadBean);
    }

    /**
     * Registers a callback with UploadViewHelper that redraws the given holder on progress,
     * failure and success. position is captured here, and the success branch uses it to report a
     * state change.
     */
    private void uploadItem(@NonNull UploadViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5008742, new Class[]{UploadViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        UploadViewHelper.getInstance().setCallback(new UploadViewHelper.UploadViewCallback() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgress(int progress) {
                if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 5008731, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each progress event makes sure the bar is showing, because bind and retry leave
                // it hidden until the first event arrives.
                if (holder.progressBar.getVisibility() != View.VISIBLE) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                }
                // A visible close button means the row still has the failed look. That look is
                // cleared first, which also hides the bar again, before the progress value below
                // is applied.
                if (holder.closeButton.getVisibility() == ImageView.VISIBLE) {
                    holder.closeButton.setVisibility(View.GONE);
                    holder.redoButton.setVisibility(View.GONE);
                    holder.progressBar.setProgress(0);
                    holder.progressBar.setVisibility(ImageView.GONE);
                    if (context != null) {
                        holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.f6f6));
                    }
                }
                holder.progressBar.setProgress(progress);
                if (context != null) {
                    // The percent value is formatted into the uploading string and a "%" is added;
                    // for example, progress 42 gives that string with 42 followed by "%".
                    holder.statusText.setText(context.getString(R.string.uploading, progress) + "%");
                }
            }

            @Override
            public void onNetworkUnavailable() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008734, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                // With no network the whole list is redrawn, and onBindViewHolder then shows every
                // row as failed because its network check runs first.
                notifyDataSetChanged();
            }

            @Override
            public void onUploadFail(BaseResponse<Object> response, String errMsg, boolean continued, int continuedPosition) {
                if (PatchProxy.proxy(new Object[]{response, errMsg, new Byte(continued ? (byte) 1 : (byte) 0), continuedPosition}, this, changeQuickRedirect, false, 5008732, new Class[]{BaseResponse.class, String.class, boolean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.debugToFile(UploadListAdapter.class.getSimpleName(), "error msg"+errMsg);
                String errMsgText="";
                // The in-memory bean is marked failed only when continuedPosition is a valid
                // index. Its failMsg becomes the response message, or "" when there is no response
                // or message.
                if(uploadList!=null && uploadList.size()> continuedPosition){
                    uploadList.get(continuedPosition).setUploadTaskStatus(3);
                    if(response!=null && response.getMsg()!=null){
                        errMsgText = response.getMsg();
                        uploadList.get(continuedPosition).setFailMsg(errMsgText);
                        AppLogger.debugToFile(UploadListAdapter.class.getSimpleName(), "response error code:"+response.getCode());
                        AppLogger.debugToFile(UploadListAdapter.class.getSimpleName(), "response error msg"+response.getMsg());
                    }else {
                        uploadList.get(continuedPosition).setFailMsg("");
                    }
                }
                // The failure is also written to the saved task list, so that it holds after the
                // list is reloaded. errMsgText stays "" unless the response had a message.
                persistFailure(continuedPosition,errMsgText);
                holder.redoButton.setVisibility(View.VISIBLE);
                holder.closeButton.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                if (context != null) {
                    holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.upload_fail));
                }

                // Status text precedence: a response with a message shows that message plus the
                // upload_fail text, and a response without one shows network_upload_fail. With no
                // response, errMsg is shown, and if errMsg is also empty, network_upload_fail is
                // used.
                if (response != null) {
                    if (TextUtils.isEmpty(response.getMsg())) {
                        holder.statusText.setText(context.getResources().getString(R.string.network_upload_fail));
                    } else {
                        holder.statusText.setText(response.getMsg() + " " + context.getResources().getString(R.string.upload_fail));
                    }
                } else if (!TextUtils.isEmpty(errMsg)) {
                    // A hash failure on the local file is replaced with a fixed message telling
                    // the user the cached file is gone and the post must be published again.
                    if(errMsg.contains("Unable to calculate SHA-256 hash")){
                        holder.statusText.setText("缓存文件已经丢失,请重新发布");
                    }else{
                        holder.statusText.setText(errMsg);
                    }
                } else {
                    holder.statusText.setText(R.string.network_upload_fail);
                }
                // When the helper goes on with another task, that row is redrawn too, so its
                // waiting state turns into the uploading state.
                if (continued) {
                    notifyItemChanged(continuedPosition);
                }
            }

            @Override
            public void onUploadSuccess(BaseResponse<Object> response, boolean continued, int continuedPosition) {
                if (PatchProxy.proxy(new Object[]{response, new Byte(continued ? (byte) 1 : (byte) 0), continuedPosition}, this, changeQuickRedirect, false, 5008733, new Class[]{BaseResponse.class, boolean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                AppLogger.debugFormat("onUpload success postion " + position);
                // Refreshes every row and tells the host whether any tasks remain, before the
                // continued row is redrawn and success is reported.
                notifyUploadStateChanged(position);
                if (continued) {
                    notifyItemChanged(continuedPosition);
                }
                if (callback != null) {
                    callback.onUploadSucceeded();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008744, new Class[]{}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // Stays 0 until uploadList has been filled from the helper.
        return uploadList != null ? uploadList.size() : 0;
    }

    /**
     * Called after a task has been added to the helper, this re-reads the helper's list into
     * uploadList.
     */
    public void notifyNewUpload() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008736, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        uploadList = UploadViewHelper.getInstance().getUploadList();
        // A list of one row or fewer gets a full refresh; otherwise only the last index is
        // reported as inserted, so a list of three calls notifyItemInserted(2).
        if (uploadList.size() <= 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(uploadList.size() - 1);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull UploadViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 5008739, new Class[]{UploadViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The position argument is replaced by the holder's binding position, and the bean read
        // here is the one every listener below captures.
        position = holder.getBindingAdapterPosition();
        UpLoadBean upLoadBean = uploadList.get(position);
        // Tapping a row is the way to reopen a finished or failed post in its editor.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008726, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A logged-out user is sent to registration, and the task stays in the list.
                if (!UserManager.getInstance().getUserPreferences().isLoggedIn()) {
                    LoginNavigator.openRegister();
                    return;
                }
                // Rows in status 1 or 2 ignore taps. Any other status opens the route for its
                // upload type and then removes the task silently, even when the type matches no
                // route.
                if (upLoadBean.getUploadTaskStatus() != 1 && upLoadBean.getUploadTaskStatus() != 2) {
                    // Type 0 and type 6 both open sendContentActivity, and type 6 adds fromVideo.
                    // When hasGroupId is true, both pass the circle name, the circle id and
                    // isCircle. Without a group id they go through greenChannel instead.
                    if (upLoadBean.getUploadType() == 0) {
                        if (hasGroupId(upLoadBean)) {
                            ARouter.getInstance()
                                    .build("/send/sendContentActivity")
                                    .withString("circle_name", upLoadBean.getGroupName())
                                    .withString("circle_id", upLoadBean.getGroupId())
                                    .withBoolean("isCircle", true)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/send/sendContentActivity").greenChannel().navigation();
                        }
                    } else if (upLoadBean.getUploadType() == 6) {
                        if (hasGroupId(upLoadBean)) {
                            ARouter.getInstance()
                                    .build("/send/sendContentActivity")
                                    .withBoolean("fromVideo", true)
                                    .withString("circle_name", upLoadBean.getGroupName())
                                    .withString("circle_id", upLoadBean.getGroupId())
                                    .withBoolean("isCircle", true)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/send/sendContentActivity").withBoolean("fromVideo", true).greenChannel().navigation();
                        }
                    } else if (upLoadBean.getUploadType() == 3) {
                        if (hasGroupId(upLoadBean)) {
                            ARouter.getInstance()
                                    .build("/community/graphical_editing")
                                    .withString("circle_name", upLoadBean.getGroupName())
                                    .withString("circle_id", upLoadBean.getGroupId())
                                    .withString("_React_Component_", "ContentReleaseViewForAndroid")
                                    .withString("_React_ToolBar_", Boolean.TRUE.toString())
                                    .withString("_React_StatusBar_", Boolean.FALSE.toString())
                                    .withString("_React_Extension_", RNUGCEditEx.class.getName())
                                    .withString("bundle", "community")
                                    .withBoolean("isCircle", true)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/community/graphical_editing")
                                    .withString("_React_Component_", "ContentReleaseViewForAndroid")
                                    .withString("_React_ToolBar_", Boolean.TRUE.toString())
                                    .withString("_React_StatusBar_", Boolean.FALSE.toString())
                                    .withString("bundle", "community")
                                    .withString("_React_Extension_", RNUGCEditEx.class.getName()).navigation();
                        }
                    } else if (upLoadBean.getUploadType() == VIEW_TYPE_TWO) {
                        ARouter.getInstance().build("/send/send_QuestionsActivity")
                                .withString("send_questions_title", upLoadBean.getTitle())
                                .withString("send_questions", upLoadBean.getQuestionId())
                                .withBoolean("send_tupe_questions", true)
                                .greenChannel().navigation();
                    }else if (upLoadBean.getUploadType() == VIEW_TYPE_ONE) {
                        ARouter.getInstance().build("/send/send_QuestionsActivity")
                                .withString("send_questions_title", upLoadBean.getTitle())
                                .withString("send_questions", upLoadBean.getQuestionId())
                                .withBoolean("send_tupe_questions", false)
                                .greenChannel().navigation();
                    } else if (upLoadBean.getUploadType() == 7) {
                        // Type 7 passes the bean's IwomBean fields, its edit-mode flag, the whole
                        // IwomBean as JSON and the product id to the editor opened by
                        // CommunityRouter.
                        String iwomJson = new Gson().toJson(upLoadBean.getIwomBean());

                        Map<String, Object> iwomMap = new HashMap<>();
                        iwomMap.put("parameter1", upLoadBean.getIwomBean().getVehicleName());
                        iwomMap.put("parameter2", upLoadBean.getIwomBean().getVehicleType());
                        iwomMap.put("parameter3", upLoadBean.getIwomBean().getVin());
                        iwomMap.put("parameter4", upLoadBean.isEditMode());
                        iwomMap.put("parameter5", iwomJson);
                        iwomMap.put("product_id", upLoadBean.getProductId());
                        CommunityRouter.openKouBeiEditor(context, iwomMap);
                    }
                    // deleFile false keeps the task's files, since the editor that was just opened
                    // works from the same post.
                    removeUpload(holder,false);
                }
            }
        });
        // Close first asks for confirmation. The first dialog listener only records the click, and
        // the second one cancels the upload.
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008727, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                DialogHelper.createConfirmDialog(context,
                        context.getString(R.string.cancel_upload_tips),
                        (dialog, which) -> {
                            FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
                        },
                        (dialog, which) -> {
                            FedDataAutoTrackHelper.fedTrackViewOnClick(dialog, which);
                            if (PatchProxy.proxy(new Object[]{holder, upLoadBean, dialog, which}, this, changeQuickRedirect, false, 5008728, new Class[]{UploadViewHolder.class, UpLoadBean.class, DialogInterface.class, int.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The row is removed before the draft is cleared, and removal reads
                            // the holder's position while the row is still bound.
                            removeUpload(holder,true);
                            /**取消上传时删除草稿**/
                            if(upLoadBean.getUploadType() == 3){
                                UploadTaskCache.getInstance().clearTask(!TextUtils.isEmpty(upLoadBean.getGroupId()));
                            }else  if (upLoadBean.getUploadType() == VIEW_TYPE_ONE) {//question草稿
                                UserManager.getInstance().getUserPreferences().setQuestionDraft("");
                            }else{
                                if(hasGroupId(upLoadBean)){
                                    DraftManager.getInstance().deleteDraft("DRAFT_CIRCLE_KEY","");
                                }else{
                                    DraftManager.getInstance().deleteDraft("DRAFT_NORMAL_KEY","");
                                }

                            }
                        }).show();
            }
        });
        // A new listener is attached on each bind, so a retry always acts on the bean bound most
        // recently to this holder.
        holder.redoButton.setOnClickListener(new RedoClickListener(this,upLoadBean,holder));

        // With no network the bean is set to status 3 during the bind itself, so a later bind or a
        // row tap treats it as failed even after the network returns.
        if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
            upLoadBean.setUploadTaskStatus(3);
            holder.statusText.setText(R.string.network_upload_fail);
            holder.redoButton.setVisibility(View.VISIBLE);
            holder.closeButton.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(0);
            holder.progressBar.setVisibility(ImageView.GONE);
            if(context!=null){
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.upload_fail));
            }
            return;
        }
        // In restore mode, rows past position 0 that are in status 2 are shown waiting, with a
        // callback registered for them. Every other row, including position 0, gets the failed
        // look whatever its status.
        if (this.restoring) {
            if (position != 0 && upLoadBean.getUploadTaskStatus() == 2) {
                holder.statusText.setText(R.string.wait_uploading);
                holder.redoButton.setVisibility(View.GONE);
                holder.closeButton.setVisibility(View.GONE);
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(ImageView.GONE);
                if(context!=null){
                    holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.f6f6));
                }
                uploadItem(holder, position);
            } else {
                if (TextUtils.isEmpty(upLoadBean.getFailMsg())) {
                    holder.statusText.setText(R.string.network_upload_fail);
                } else {
                    holder.statusText.setText(upLoadBean.getFailMsg() + " " + context.getResources().getString(R.string.upload_fail));
                }
                holder.redoButton.setVisibility(View.VISIBLE);
                holder.closeButton.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(ImageView.GONE);
                if(context!=null){
                    holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.upload_fail));
                }
            }
        } else {
            if (upLoadBean.getUploadTaskStatus() == 2) {
                holder.statusText.setText(R.string.wait_uploading);
                holder.redoButton.setVisibility(View.GONE);
                holder.closeButton.setVisibility(View.GONE);
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(ImageView.GONE);
                if(context!=null){
                    holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.f6f6));
                }
            } else if (upLoadBean.getUploadTaskStatus() == 1) {
                holder.statusText.setText(R.string.upload_now);
                holder.closeButton.setVisibility(View.GONE);
                holder.redoButton.setVisibility(View.GONE);
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(ImageView.GONE);
                if(context!=null){
                    holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.f6f6));
                }
            } else if (upLoadBean.getUploadTaskStatus() == 3) {
                if (TextUtils.isEmpty(upLoadBean.getFailMsg())) {
                    holder.statusText.setText(R.string.network_upload_fail);
                } else {
                    holder.statusText.setText(upLoadBean.getFailMsg() + " " + context.getResources().getString(R.string.upload_fail));
                }
                holder.redoButton.setVisibility(View.VISIBLE);
                holder.closeButton.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(0);
                holder.progressBar.setVisibility(ImageView.GONE);
                if(context!=null){
                    holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.upload_fail));
                }
            }
        }

        // A non-empty video URL means a video post: its thumbnail is used as the cover and the
        // video tag is shown. Otherwise the first image is used, if there is one.
        if (!TextUtils.isEmpty(upLoadBean.getVideoUrl())) {
            GlideImageLoader.getInstance().loadSignedDefault(context, upLoadBean.getVideoImgUrl(), holder.coverImage);
            holder.videoTag.setVisibility(View.VISIBLE);
        } else {
            if (!CollectionUtils.isListEmpty(upLoadBean.getImagesBeans())) {
                UploadImageBean uploadImageBean = upLoadBean.getImagesBeans().get(0);
                String url;
                // A local image path is preferred over the remote URL, so the cover shows without
                // a download while the local file exists.
                if (TextUtils.isEmpty(uploadImageBean.getLocalurl())) {
                    url = uploadImageBean.getUrl();
                } else {
                    url = uploadImageBean.getLocalurl();
                }
                GlideImageLoader.getInstance().loadSignedDefault(context, url, holder.coverImage);
            }
            holder.videoTag.setVisibility(View.GONE);
        }

        // Only status 1 starts watching here; outside restore mode, a status-2 row only gets a
        // callback once a retry or helper event brings it to this point.
        if (upLoadBean.getUploadTaskStatus() == 1) {
            uploadItem(holder, position);
        }
    }

    @NonNull
    @Override
    public UploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 5008738, new Class[]{ViewGroup.class, int.class}, UploadViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (UploadViewHolder) patchProxyResult.result;
        }

        // Every row inflates layout_upload, and viewType is not used to choose a layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_upload, parent, false);
        return new UploadViewHolder(view);
    }

    /**
     * Refreshes every row and reports through the callback whether any tasks remain; a null or
     * empty uploadList counts as none.
     */
    public void notifyUploadStateChanged(int postion) {
        if (PatchProxy.proxy(new Object[]{postion}, this, changeQuickRedirect, false, 5008737, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        notifyDataSetChanged();
        if (callback != null) {
            if (CollectionUtils.isListEmpty(uploadList)) {
                callback.onHasUploadsChanged(false);
            } else {
                callback.onHasUploadsChanged(true);
            }
        }
    }

    /**
     * Sets the restore mode flag read by onBindViewHolder. The host must call notifyDataSetChanged
     * or reloadUploads afterwards for rows already drawn to pick up the change.
     */
    public void setRestoreMode(boolean restoring) {
        this.restoring = restoring;
    }

    /**
     * Re-reads the helper's current list and redraws every row, for example after persistFailure
     * has replaced that list.
     */
    public void reloadUploads() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008735, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        this.uploadList = UploadViewHelper.getInstance().getUploadList();
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views from layout_upload once, so binds and callbacks do not look them up
     * again.
     */
    public static class UploadViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public ImageView redoButton;
        public ImageView closeButton;
        public TextView statusText;
        public ProgressBar progressBar;
        public View container;
        public ImageView videoTag;

        UploadViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_upload);
            redoButton = itemView.findViewById(R.id.iv_upload_redo);
            closeButton = itemView.findViewById(R.id.iv_upload_close);
            statusText = itemView.findViewById(R.id.tv_upload_status);
            progressBar = itemView.findViewById(R.id.pb_upload);
            container = itemView.findViewById(R.id.rl_upload);
            videoTag = itemView.findViewById(R.id.iv_video_tag);
        }
    }

    /**
     * onHasUploadsChanged comes from notifyUploadStateChanged, onUploadSucceeded from a successful
     * upload, and onClose after a task is removed by tap or by cancel.
     */
    public interface UploadCallback {
        void onHasUploadsChanged(boolean hasUploads);

        void onUploadSucceeded();

        void onClose();
    }

    /**
     * Retry handler for one row, keeping the adapter, the bean and the holder from the bind that
     * created it.
     */
    static class RedoClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        final UploadListAdapter adapter;
        final UpLoadBean upLoadBean;
        final UploadViewHolder holder;

        RedoClickListener(final UploadListAdapter adapter,final UpLoadBean upLoadBean,final UploadViewHolder holder){
            this.adapter=adapter;
            this.upLoadBean=upLoadBean;
            this.holder=holder;
        }
        @Override
        public void onClick(View v) {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5008730, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Clearing restore mode here means later binds use the status-based look, in which
            // status 1 starts watching again.
            adapter.restoring = false;
            if (adapter.imageOptions != null) {
                adapter.imageOptions.setLocalPath("");
            }
            // Offline, the retry only shows a toast and marks the bean failed, leaving the row's
            // failed look as it was.
            if (!NetworkUtils2.isNetworkAvailable(M01Application.getInstance3())) {
                ToastUtils.showShortCentered(adapter.context.getResources().getString(R.string.net_error_tip));
                upLoadBean.setUploadTaskStatus(3);
                return;
            }
            // The actual retry runs later on the main looper, inside RetryUploadTask.
            adapter.mainHandler.post(new RetryUploadTask(this));
        }

        /**
         * Runs on the main thread. It either starts the retry at once or queues the row as
         * waiting, depending on whether the helper is already uploading, and then reloads the
         * row's cover.
         */
        static class RetryUploadTask implements Runnable{
            public static ChangeQuickRedirect changeQuickRedirect;
            final RedoClickListener redoClickListener;
            RetryUploadTask(final RedoClickListener redoClickListener){
                this.redoClickListener=redoClickListener;
            }
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5008729, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                // When the helper is idle, the row switches to the upload_now look and the bean
                // goes to status 1. The callback is then registered before retryUpload is called,
                // so it is already in place when the retry begins.
                if (!UploadViewHelper.getInstance().isUploading()) {
                    int position = redoClickListener.holder.getBindingAdapterPosition();
                    redoClickListener.holder.statusText.setText(R.string.upload_now);
                    redoClickListener.holder.closeButton.setVisibility(View.GONE);
                    redoClickListener.holder.redoButton.setVisibility(View.GONE);
                    redoClickListener.holder.progressBar.setProgress(0);
                    redoClickListener.holder.progressBar.setVisibility(ImageView.GONE);
                    if(redoClickListener.adapter.context!=null){
                        redoClickListener.holder.container.setBackgroundColor(ContextCompat.getColor(redoClickListener.adapter.context, R.color.f6f6));
                    }
                    redoClickListener.upLoadBean.setUploadTaskStatus(1);
                    redoClickListener.adapter.uploadItem(redoClickListener.holder, position);
                    UploadViewHelper.getInstance().retryUpload(position);
                } else {
                    // When another upload is running, the row only changes to waiting (status 2)
                    // and nothing is started here.
                    redoClickListener.holder.statusText.setText(R.string.wait_uploading);
                    redoClickListener.holder.redoButton.setVisibility(View.GONE);
                    redoClickListener.holder.closeButton.setVisibility(View.GONE);
                    redoClickListener.holder.progressBar.setProgress(0);
                    redoClickListener.holder.progressBar.setVisibility(ImageView.GONE);
                    if(redoClickListener.adapter.context!=null){
                        redoClickListener.holder.container.setBackgroundColor(ContextCompat.getColor(redoClickListener.adapter.context, R.color.f6f6));
                    }
                    redoClickListener.upLoadBean.setUploadTaskStatus(2);
                }
                // The cover is reloaded by the same rule as in onBindViewHolder: the video
                // thumbnail first, otherwise the first image, with its local path preferred.
                if (!TextUtils.isEmpty(redoClickListener.upLoadBean.getVideoUrl())) {
                    GlideImageLoader.getInstance().loadSignedDefault(redoClickListener.adapter.context, redoClickListener.upLoadBean.getVideoImgUrl(), redoClickListener.holder.coverImage);
                    redoClickListener.holder.videoTag.setVisibility(View.VISIBLE);
                } else {
                    if (!CollectionUtils.isListEmpty(redoClickListener.upLoadBean.getImagesBeans())) {
                        UploadImageBean uploadImageBean = redoClickListener.upLoadBean.getImagesBeans().get(0);
                        String url;
                        if (TextUtils.isEmpty(uploadImageBean.getLocalurl())) {
                            url = uploadImageBean.getUrl();
                        } else {
                            url = uploadImageBean.getLocalurl();
                        }
                        GlideImageLoader.getInstance().loadSignedDefault(redoClickListener.adapter.context, url, redoClickListener.holder.coverImage);
                    }
                    redoClickListener.holder.videoTag.setVisibility(View.GONE);
                }
            }
        }
    }
}
