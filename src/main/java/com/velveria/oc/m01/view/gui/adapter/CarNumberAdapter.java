/*
 * Shows number strings as tappable rows and highlights the one equal to the selected number with a
 * blue background and white text. The selection lives in two fields. selectedNumber decides
 * styling during bind, and selectedView holds the last TextView styled as selected so a tap can
 * restore its normal look before highlighting the tapped row. The context used for colours comes
 * from the parent in onCreateViewHolder, so it is null until the first holder is created.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CarNumberAdapter extends RecyclerView.Adapter<CarNumberAdapter.NumberViewHolder> {
    private Context context;
    private List<String> numbers;
    private OnNumberSelectListener listener;
    private TextView selectedView;
    private String selectedNumber;
    private int maxItemWidth;

    /**
     * A null list is stored as an empty one through setNumbers. If mNumber matches none of the
     * strings, no row is highlighted.
     */
    public CarNumberAdapter(List<String> mDatas, String mNumber, int maxItemWidth) {
        setNumbers(mDatas);
        this.maxItemWidth = maxItemWidth;
        this.selectedNumber = mNumber;
    }

    public interface OnNumberSelectListener {

        void onSelect(String number);
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;

        public NumberViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.tv_car_numbr);
        }
    }

    @Override
    public int getItemCount() {
        return numbers != null ? numbers.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull NumberViewHolder holder, int position) {
        String number = numbers.get(position);
        holder.numberText.setText(number);
        // Both branches set colour and background because holders are recycled. For example, a
        // holder that showed the selected number and is reused for another number must drop the
        // blue background.
        if (number.equals(selectedNumber)) {
            holder.numberText.setBackgroundResource(R.drawable.shape_number_blue);
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.white));
            selectedView = holder.numberText;
        } else {
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.f2));
            holder.numberText.setBackgroundResource(R.drawable.shape_number);
        }
        holder.numberText.setOnClickListener(view -> onNumberClick(holder, number, view));
    }

    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_number, parent, false);
        return new NumberViewHolder(itemView);
    }

    /**
     * Keeps the caller's list by reference and makes no notify call, so rows show old data until
     * the adapter is refreshed.
     */
    public void setNumbers(List<String> mDatas) {
        this.numbers = mDatas == null ? new ArrayList<>() : mDatas;
    }

    public void setOnNumberSelectListener(OnNumberSelectListener mItemSelectListener) {
        this.listener = mItemSelectListener;
    }

    private void onNumberClick(NumberViewHolder holder, String number, View view) {
        // While no listener is set, taps neither restyle rows nor change the selection.
        if (listener != null) {
            if (selectedView != null) {
                selectedView.setTextColor(ContextCompat.getColor(context, R.color.f2));
                selectedView.setBackgroundResource(R.drawable.shape_number);
            }
            holder.numberText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.numberText.setBackgroundResource(R.drawable.shape_number_blue);
            selectedView = holder.numberText;
            selectedNumber = number;
            listener.onSelect(number);
        }
    }


}
