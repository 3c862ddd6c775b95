/*
 * Loads the car's in-progress services once on open and shows them in a list, moving the loading
 * view between loading, empty, error and hidden. initEventAndData reads the intent extras, builds
 * the binding and the adapter, then calls loadServices. The retry button calls loadServices again.
 * The subscription is kept so that onDestroy can stop a pending request. The adapter reads
 * straight from the services list, and only the success callback replaces that list.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.net.HttpResponseSubscriber;
import com.jalsania.base.utils.CollectionUtils;
import com.velveria.car.entity.responsebody.InProgressServiceRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.databinding.ActivityInProgressServiceBinding;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.base.BaseActivity;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.car.maintenance.widget.InProgressServiceWidget;
import com.velveria.oc.m01.view.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The car's services in progress (route /car/in_progress_service; parameter1 the vin, parameter2 the plate
 * number): one InProgressServiceWidget per service of VehicleService2 listInProgressServices, the loading
 * view while they load, its empty state when the car has none and its error state when the load fails.
 */
@Route(path = "/car/in_progress_service")
public class InProgressServiceActivity extends BaseActivity<Presenter> {

    ActivityInProgressServiceBinding binding;
    String vin;
    String carNo;
    final List<InProgressServiceRes> services = new ArrayList<>();
    private Subscription subscription;

    @Override
    public int getLayout() {
        // Returns 0 because the content view comes from the view binding set in initEventAndData,
        // not from a layout id.
        return 0;
    }

    @Override
    public Presenter createPresenter() {
        // There is no presenter; the request goes straight through UserManager.
        return null;
    }

    @Override
    public void initEventAndData() {
        vin = getIntent().getStringExtra("parameter1");
        carNo = getIntent().getStringExtra("parameter2");
        binding = ActivityInProgressServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A null plate becomes "" so that the formatted title doesn't show "null".
        binding.titleBar.setTitle(getString(R.string.in_progress_service_title, carNo == null ? "" : carNo));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The whole list comes from one request, so neither pull-to-refresh nor paging is offered.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(false);
        binding.recyclerView.setAdapter(new ServiceAdapter());
        binding.loadingView.setOnRetryClickListener(this::loadServices);
        loadServices();
    }

    private void loadServices() {
        binding.loadingView.showLoading();
        // The request runs on the io scheduler and its callbacks on the main thread, where views
        // may be touched.
        subscription = UserManager.getInstance().getVehicleManager().listInProgressServices(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseSubscriber<List<InProgressServiceRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<InProgressServiceRes>> response) {
                        // A response with a non-zero code counts as a failure even though it
                        // reached the success callback.
                        if (response.getCode() != 0) {
                            binding.loadingView.showError();
                            return;
                        }
                        // Clearing before adding makes a retry replace the list instead of
                        // appending to it; null data leaves the list empty, which shows the empty
                        // state.
                        services.clear();
                        if (response.getData() != null) {
                            services.addAll(response.getData());
                        }
                        binding.recyclerView.getAdapter().notifyDataSetChanged();
                        if (CollectionUtils.isListEmpty(services)) {
                            binding.loadingView.showEmptyWithImage(LoadingView.NO_RESOURCE, getString(R.string.in_progress_service_empty));
                        } else {
                            binding.loadingView.hide();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<InProgressServiceRes>> response) {
                        binding.loadingView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unsubscribing keeps a late response from touching the binding after the screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            InProgressServiceWidget widget = new InProgressServiceWidget(parent.getContext());
            // The widget is built in code, not inflated into the parent, so it needs explicit
            // params to fill the list's width.
            widget.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(widget) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((InProgressServiceWidget) holder.itemView).setData(services.get(position));
        }

        @Override
        public int getItemCount() {
            return services.size();
        }
    }
}
