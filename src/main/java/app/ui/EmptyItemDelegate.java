/*
 * Adapter delegate that claims RecommedBean items of type 100 with operation style 10000 and shows
 * an inflated layout for them with no per-item data. The two overridden methods with bodies first
 * pass their arguments, a method id, the parameter types and the return type to PatchProxy.proxy.
 * When the result reports isSupported, they return its value instead of running their own body.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class EmptyItemDelegate extends BaseAdapterDelegate<RecommedBean, EmptyItemDelegate.EmptyViewHolder> {
	/**
	 * Static redirect passed to each PatchProxy.proxy call in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public boolean isForItem(RecommedBean news, int position) {
		// The position is boxed to fit the Object[] of arguments. Integer.TYPE marks the parameter
		// as a primitive int, and Boolean.TYPE marks the primitive return type.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{news, new Integer(position)}, this, changeQuickRedirect, false, 5003569, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
		if (proxy.isSupported) {
			return (Boolean) proxy.result;
		}
		// Both conditions must hold. Example: type 100 with style 10000 matches, but type 100 with
		// style 1 does not. A null item throws here.
		return news.getType() == 100 && news.getOperationStyle() == 10000;
	}

	@Override
	public EmptyViewHolder createViewHolder(ViewGroup parent) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5003568, new Class[]{ViewGroup.class}, EmptyViewHolder.class);
		if (proxy.isSupported) {
			return (EmptyViewHolder) proxy.result;
		}
		// Passing false for attachToRoot uses the parent's layout params but leaves it to the
		// RecyclerView to add the view.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_item_empty_delegate, parent, false);
		return new EmptyViewHolder(view);
	}

	/**
	 * Nothing is bound, so every matching item shows the inflated layout unchanged, whatever its
	 * position.
	 */
	@Override
	public void bindItem(EmptyViewHolder holder, int position, RecommedBean item) {

	}

	/**
	 * Holder that only keeps the inflated item view.
	 */
	public static class EmptyViewHolder extends RecyclerView.ViewHolder {

		public EmptyViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}
}
