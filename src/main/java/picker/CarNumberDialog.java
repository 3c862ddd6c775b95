/*
 * Shows the prefixes from R.array.car_number in an eight-column grid and passes the stored number
 * to the adapter as the current one. A tap goes through the adapter's listener, which records the
 * pick, posts it and closes the dialog, while the close icon only closes. setNumber has to run
 * before the view is created, because onCreateView reads the field at that point.
 */
package picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.databinding.LayoutCarNumberDialogBinding;
import com.velveria.oc.m01.view.gui.adapter.CarNumberAdapter;

import org.simple.eventbus.EventBus;

import java.util.Arrays;

/**
 * Picker of a licence plate's prefix (R.array.car_number), the current one highlighted. A pick is
 * posted under the "select_number" tag, where the plate screens take it, and closes the picker.
 */
public class CarNumberDialog extends DialogFragment {

    /**
     * Used as both the grid's span count and the divisor of the screen width, so eight cells fill
     * one row: a 1080 px screen gives 135 px cells, with any remainder dropped.
     */
    private static final int COLUMNS = 8;

    private String number;

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutCarNumberDialogBinding binding = LayoutCarNumberDialogBinding.inflate(inflater, container, false);
        String[] prefixes = getResources().getStringArray(R.array.car_number);
        int itemWidth = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        CarNumberAdapter adapter = new CarNumberAdapter(Arrays.asList(prefixes), number, itemWidth);
        adapter.setOnNumberSelectListener(selected -> {
            // Stored before posting, so getNumber answers the new prefix once a pick has been
            // made.
            number = selected;
            EventBus.getDefault().post(selected, "select_number");
            // Allowing state loss keeps the dismiss from throwing when the activity has already
            // saved its state.
            dismissAllowingStateLoss();
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        binding.recyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
