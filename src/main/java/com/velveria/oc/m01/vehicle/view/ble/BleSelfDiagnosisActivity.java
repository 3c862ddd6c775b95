/*
 * Runs a Bluetooth self-check screen with three panels: a start panel, a checking panel that lists
 * four diagnosis rows, and a result panel for a problem that was found. Tapping start rebuilds the
 * rows, registers a listener with the BleKeyControl singleton and asks it to check for problems.
 * The single BleProblem it reports is then replayed one row per second, and the row whose problem
 * codes include the reported code is marked. When the replay ends, code 0 keeps the checking panel
 * up with its exit button and tip, and any other code switches to the result panel. onDestroy
 * releases the subscription and the listener registered here.
 */
package com.velveria.oc.m01.vehicle.view.ble;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.base.LiSimpleActivity;
import com.jalsania.base.utils.StatusBarUtils;
import com.velveria.oc.m01.ble.entrance.AbstractBleControlListener;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.ble.gui.component.list.VehicleListComponent;
import com.velveria.oc.m01.ble.gui.component.list.VehicleListItem;
import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;
import com.velveria.oc.m01.common.service.IAppModuleService;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.vehicle.helper.BleKeepAliveHelper;
import com.prilania.android.view.AmToolBar;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BleSelfDiagnosisActivity extends LiSimpleActivity {

    @BindView(R.id.tool_bar)
    AmToolBar mToolBar;
    @BindView(R.id.cl_pre_diagnosis)
    ConstraintLayout mClPreDiagnosis;
    @BindView(R.id.vlb_begin_diagnosis)
    VehicleLoadingButton mVlbBeginDiagnosis;
    /**
     * Checking panel, which stays up after a clean run; showDiagnosing then adds its exit button
     * and the non-problem tip list.
     */
    @BindView(R.id.cl_diagnosing)
    ConstraintLayout mClDiagnosing;
    @BindView(R.id.list_diagnosing)
    VehicleListComponent mListDiagnosing;
    @BindView(R.id.vlb_diagnosing)
    VehicleLoadingButton mVlbDiagnosing;
    @BindView(R.id.cl_suf_diagnosis)
    ConstraintLayout mClSufDiagnosis;
    @BindView(R.id.list_diagnosed)
    VehicleListComponent mListDiagnosed;
    @BindView(R.id.vlb_contact_customer)
    VehicleLoadingButton mVlbContactCustomer;
    @BindView(R.id.vlb_finish)
    VehicleLoadingButton mVlbFinish;

    /**
     * Each tip list holds one keep-background tip: the non-problem list appears after a clean
     * check, and the other appears with the result panel.
     */
    @BindView(R.id.list_non_problem_tips)
    VehicleListComponent mListNonProblemTips;
    @BindView(R.id.list_has_problem_tips)
    VehicleListComponent mListHasProblemTips;

    /**
     * Ids for the four diagnosis rows, plus the extra keys under which each row stores its problem
     * codes and its error icon.
     */
    public static final class DiagnosisKeys {
        private DiagnosisKeys() {
        }

        private static final String phoneLocationKey = "phone_location";
        private static final String phoneBluetoothKey = "phone_bluetooth";
        private static final String searchVehicleKey = "search_vehicle";
        private static final String connectVehicleKey = "connect_vehicle";

        /**
         * Extra key for the int[] of problem codes a row stands for; onNext compares each of them
         * with the reported code.
         */
        private static final String problemListKey = "problem_list_key";
        /**
         * Extra key for the drawable id that replaces the row icon when that row matches the
         * problem.
         */
        private static final String problemErrorIconKey = "problem_error_icon";
    }


    /**
     * Interval subscription of the current replay; startDiagnosis overwrites it on each run and
     * onDestroy unsubscribes it.
     */
    private Subscription subscription;

    /**
     * Lazily built rows for the checking list. When this is null, the next buildDiagnosisItems
     * call creates fresh rows in the checking state. resetDiagnosis relies on that because the
     * replay edits rows in place.
     */
    private ArrayList<VehicleListItem> diagnosisItems;


    @Override
    public int getLayout() {
        return R.layout.activity_ble_self_diagnosis;
    }

    /**
     * Sets the title, shows only the start panel and wires the four buttons; the checking-panel
     * button and the finish button both just close the activity.
     */
    @Override
    public void initEventAndData() {
        mToolBar.setTitle(getString(R.string.ble_self_diagnosis_title));
        showPreDiagnosis();
        mVlbBeginDiagnosis.setOnClickListener(v -> startDiagnosis(v));
        mVlbDiagnosing.setOnClickListener(v -> exitDiagnosing(v));
        mVlbContactCustomer.setOnClickListener(v -> contactCustomer(v));
        mVlbFinish.setOnClickListener(v -> exitActivity(v));

    }

    @Override
    public void onDestroy() {
        // Stops a replay that is still ticking, so no further rows are updated once the screen is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Removes the listener under the same class-name key that startDiagnosis registered it
        // with.
        BleKeyControl.getSingleInstance(getApplicationContext()).removeListener(BleSelfDiagnosisActivity.class.getName());
        super.onDestroy();
    }

    /**
     * Shows the checking panel with only its list visible; the exit button and both tip lists stay
     * hidden until the replay completes. Clearing the cached rows before the refresh rebuilds all
     * four rows in the checking state, and the tip lists get new items.
     */
    private void resetDiagnosis() {
        mClPreDiagnosis.setVisibility(View.GONE);
        mClSufDiagnosis.setVisibility(View.GONE);
        mClDiagnosing.setVisibility(View.VISIBLE);
        mListDiagnosing.setVisibility(View.VISIBLE);
        mVlbDiagnosing.setVisibility(View.GONE);

        mListHasProblemTips.setVisibility(View.GONE);
        mListNonProblemTips.setVisibility(View.GONE);

        diagnosisItems = null;

        refreshDiagnosingList();
        refreshTipLists();

    }

    private void showPreDiagnosis() {
        mClPreDiagnosis.setVisibility(View.VISIBLE);
        mClDiagnosing.setVisibility(View.GONE);
        mClSufDiagnosis.setVisibility(View.GONE);
    }

    /**
     * Used for code 0: the checking panel stays and now shows its exit button and the non-problem
     * tip list.
     */
    private void showDiagnosing() {
        mClPreDiagnosis.setVisibility(View.GONE);
        mClSufDiagnosis.setVisibility(View.GONE);
        mClDiagnosing.setVisibility(View.VISIBLE);
        mVlbDiagnosing.setVisibility(View.VISIBLE);
        mListNonProblemTips.setVisibility(View.VISIBLE);
    }

    private void showProblem(BleProblem problem) {
        // A null problem leaves the panels unchanged; startDiagnosis never passes null because it
        // substitutes a code-0 problem.
        if (problem == null) {
            return;
        }
        mClPreDiagnosis.setVisibility(View.GONE);
        mClDiagnosing.setVisibility(View.GONE);
        mClSufDiagnosis.setVisibility(View.VISIBLE);

        mListHasProblemTips.setVisibility(View.VISIBLE);
        // The result list holds just one row, which describes the reported problem.
        ArrayList<VehicleListItem> items = new ArrayList<>();
        items.add(createProblemItem(problem));
        mListDiagnosed.setListModel(items);

    }


    /**
     * The rows map problem codes to checks: the location row covers codes 1 and 2, Bluetooth
     * covers 3, search covers 4, and connect covers 5 and 6. A code outside 1 to 6, including 0,
     * matches no row, so every row ends as passed.
     */
    private ArrayList<VehicleListItem> buildDiagnosisItems() {
        if (diagnosisItems == null) {
            diagnosisItems = new ArrayList<>();
            diagnosisItems.add(createDiagnosisItem(R.drawable.icon_check_location,
                    getString(R.string.ble_self_diagnosis_location_permission),
                    R.drawable.icon_check_location_defeat,
                    DiagnosisKeys.phoneLocationKey,
                    1,
                    2));

            diagnosisItems.add(createDiagnosisItem(R.drawable.icon_check_bt,
                    getString(R.string.ble_self_diagnosis_bt_status),
                    R.drawable.icon_check_bt_defeat, DiagnosisKeys.phoneBluetoothKey,
                    3));
            diagnosisItems.add(createDiagnosisItem(R.drawable.icon_check_search,
                    getString(R.string.ble_self_diagnosis_search_vehicle),
                    R.drawable.icon_check_search_defeat, DiagnosisKeys.searchVehicleKey,
                    4));
            diagnosisItems.add(createDiagnosisItem(R.drawable.icon_check_connect,
                    getString(R.string.ble_self_diagnosis_connect_vehicle),
                    R.drawable.icon_check_connect_defeat, DiagnosisKeys.connectVehicleKey,
                    5,
                    6));

        }

        // Returns the same cached list on every call until resetDiagnosis clears it, so onNext
        // edits the same row objects that were handed to the checking list.
        return diagnosisItems;

    }


    private void refreshDiagnosingList() {

        mListDiagnosing.setListModel(buildDiagnosisItems());

    }

    private void refreshTipLists() {

        // createTipItems is called once per list, so the two lists never share a list or an item
        // object.
        mListNonProblemTips.setListModel(createTipItems());
        mListHasProblemTips.setListModel(createTipItems());
    }

    private ArrayList<VehicleListItem> createTipItems() {
        ArrayList<VehicleListItem> items = new ArrayList<>();

        VehicleListItem tip = new VehicleListItem();
        tip.setTitleStyle(new VehicleListItem.TextStyle(16, R.color.f333));
        tip.setDescStyle(new VehicleListItem.TextStyle(12, R.color.gray_99));
        tip.setTitle(getString(R.string.ble_set_keep_background_diagnosis));
        tip.setDesc(getString(R.string.ble_tip_keep_background_prefix));
        tip.setRightIconResId(R.drawable.vehicle_right_gray);
        // Tapping the tip opens the keep-alive guide through BleKeepAliveHelper.
        tip.setOnClickListener(v -> keepBackgroundClick(v));
        items.add(tip);

        return items;
    }


    /**
     * Builds a row in the checking state with the given icon, title and id, and stores the error
     * icon and the varargs problem codes as extras for onNext. A call with no codes gets an empty
     * array, which is stored and matches nothing.
     */
    private VehicleListItem createDiagnosisItem(@DrawableRes int iconRes,
                                                String title,
                                                int errorIcon,
                                                String id,
                                                int... problemIds) {
        VehicleListItem item = new VehicleListItem();
        item.setIconResId(iconRes);
        item.setTitle(title);
        item.setTitleStyle(new VehicleListItem.TextStyle(16, R.color.f333));
        item.setRightIconResId(R.drawable.icon_check_checking);
        item.setId(id);

        if (problemIds != null) {
            item.putExtra(DiagnosisKeys.problemListKey, problemIds);
        }
        // errorIcon is boxed to Integer here; onNext casts it back when the row matches.
        item.putExtra(DiagnosisKeys.problemErrorIconKey, errorIcon);

        return item;
    }

    private void startDiagnosis(View view) {
        // Resetting first gives a repeated run fresh rows and hides the start panel before any
        // result arrives.
        resetDiagnosis();

        // The listener is added before checkProblem is called, so it is in place when the result
        // is reported. It is keyed by the class name, the same key onDestroy removes.
        BleKeyControl.getSingleInstance(this).addListener(BleSelfDiagnosisActivity.class.getName(), new AbstractBleControlListener() {
            @Override
            public void onBleProblemResult(BleProblem bleProblem) {
                BleProblem problem = bleProblem;
                // A null result is treated as code 0, meaning no problem was found; the replay
                // still runs and ends on the clean path.
                if (problem == null) {
                    problem = new BleProblem();
                    problem.setCode(0);
                }

                // Captured by the Observer below. The interval emits 0 at once and then 1, 2 and 3
                // a second apart, and take stops it after one tick per row. Each tick is therefore
                // a valid row index, and the whole replay takes about three seconds.
                BleProblem finalBleProblem = problem;
                // Reveal one diagnosis item per second, marking the one matching the found problem
                subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .take(buildDiagnosisItems().size())
                        .subscribe(new Observer<Long>() {
                            // Runs on the main thread after the last row is revealed: code 0 keeps
                            // the checking panel, and any other code shows the result panel.
                            @Override
                            public void onCompleted() {
                                if (finalBleProblem.getCode() == 0) {
                                    showDiagnosing();
                                } else {
                                    showProblem(finalBleProblem);
                                }
                            }

                            // An error ends the replay without switching panels.
                            @Override
                            public void onError(Throwable e) {

                            }

                            // Example for code 3: tick 0 marks the location row (codes 1 and 2) as
                            // passed. Tick 1 finds 3 in the Bluetooth row and gives it its error
                            // icon, the warning icon and a red title. Ticks 2 and 3 mark the
                            // search and connect rows as passed.
                            @Override
                            public void onNext(Long aLong) {
                                // Math.toIntExact turns the tick into an index; take keeps that
                                // index between 0 and 3.
                                VehicleListItem item = buildDiagnosisItems().get(Math.toIntExact(aLong));
                                if (item != null) {
                                    Object problemList = item.getExtra(DiagnosisKeys.problemListKey);
                                    if (problemList instanceof int[]) {
                                        int[] problemIds = (int[]) problemList;
                                        for (int problemId : problemIds) {
                                            if (problemId == finalBleProblem.getCode()) {
                                                item.setIconResId((Integer) item.getExtra(DiagnosisKeys.problemErrorIconKey));
                                                item.setRightIconResId(R.drawable.icon_check_warning);
                                                item.setTitleStyle(new VehicleListItem.TextStyle(16, R.color.ff_5b_4d));
                                                mListDiagnosing.updateItem(item);

                                                // Returning after the first match skips the passed
                                                // marking below for this row.
                                                return;
                                            }
                                        }
                                    }

                                    // Reached when none of this row's codes equals the reported
                                    // one.
                                    item.setRightIconResId(R.drawable.icon_check_passed);
                                    mListDiagnosing.updateItem(item);
                                }

                            }
                        });
            }
        });
        // Starts the check; the result comes back through onBleProblemResult above.
        BleKeyControl.getSingleInstance(this).checkProblem();
    }


    /**
     * Builds the single result row: a generic error icon, plus a title and description chosen by
     * code. Code 3 also gets a right-side action that tries to switch Bluetooth on. Codes outside
     * 1 to 6 fall to the default case and leave the row without a title or description.
     */
    private VehicleListItem createProblemItem(BleProblem problem) {
        VehicleListItem item = new VehicleListItem();
        item.setIconResId(R.drawable.icon_ble_error);
        item.setTitleStyle(new VehicleListItem.TextStyle(16, R.color.f333));
        item.setDescStyle(new VehicleListItem.TextStyle(12, R.color.gray_99));
        switch (problem.getCode()) {
            case 1:
                item.setTitle(getString(R.string.ble_self_diagnosis_result_gps_title));
                item.setDesc(getString(R.string.ble_self_diagnosis_result_gps_desc));
                break;
            case 2:
                item.setTitle(getString(R.string.ble_self_diagnosis_result_location_permission_title));
                item.setDesc(getString(R.string.ble_self_diagnosis_result_location_permission_desc));
                break;
            case 3:
                item.setRightText(getString(R.string.ble_guide_button_text));
                item.setRightTextStyle(new VehicleListItem.TextStyle(14, R.color.ff_5b_4d));
                item.setRightOnClickListener(v -> enableBluetooth(v));

                item.setTitle(getString(R.string.ble_self_diagnosis_result_bt_title));
                item.setDesc(getString(R.string.ble_self_diagnosis_result_bt_desc));

                break;
            case 4:
                item.setTitle(getString(R.string.ble_self_diagnosis_result_scan_title));
                item.setDesc(getString(R.string.ble_self_diagnosis_result_scan_desc));
                break;
            case 5:
                item.setTitle(getString(R.string.ble_self_diagnosis_result_connect_title));
                item.setDesc(getString(R.string.ble_self_diagnosis_result_connect_desc));
                break;
            case 6:
                item.setTitle(getString(R.string.ble_self_diagnosis_result_verify_title));
                item.setDesc(getString(R.string.ble_self_diagnosis_result_verify_desc));
                break;
            default:
                break;
        }
        return item;
    }

    /**
     * Makes the status bar transparent and light-styled over this screen.
     */
    @Override
    public void setStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this);
    }

    private void exitActivity(View v) {
        finish();
    }

    /**
     * Looks up the app module service by its ARouter route and opens a mini program through it;
     * the route must resolve to an IAppModuleService for the cast and the call to succeed.
     */
    private void contactCustomer(View v) {
        IAppModuleService moduleService = (IAppModuleService) ARouter.getInstance().build("/moduleApp/feature/serviceEntrance").navigation();
        moduleService.startMiniProgram(this, "10", null, null, true);
    }

    private void exitDiagnosing(View v) {
        finish();
    }


    /**
     * 开启蓝牙
     */
    private static void enableBluetooth(View view) {
        // Asks the default adapter to switch Bluetooth on; the call returns without waiting for
        // the state to change.
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /**
     * 跳转到保持后台运行
     */
    private static void keepBackgroundClick(View v) {
        BleKeepAliveHelper.openBleManualPage();
    }
}
