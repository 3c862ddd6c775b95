/*
 * Shows a list of operation entries as RecyclerView rows, each with a circular image, a name, a
 * subtitle and two buttons. setItems fills the backing list and refreshes the whole adapter.
 * onCreateViewHolder inflates one row layout, and the holder looks up its child views once.
 * onBindViewHolder copies one bean's fields into those views, records a show event and wires both
 * buttons. A button tap records a click event with that button's title and link, then opens the
 * link through MiniAppRouter using the activity held at that moment, which setActivity can swap
 * later.
 */
package com.velveria.oc.m01.view.widget.commuity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalsania.base.utils.CollectionUtils
import com.jalsania.community.entity.responsebody.RecommedBean
import com.jalsania.load.widget.UniversalView
import com.velveria.oc.m01.R
import com.velveria.oc.m01.view.MiniAppRouter
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2
import image.ImageOptions

class OperationAdapter(mActivity: Activity) : RecyclerView.Adapter<OperationAdapter.OperationViewHolder>() {

    private var activity: Activity = mActivity
    /**
     * One options object is shared by every row; loadImage overwrites its circle flag and path
     * just before each preload, so the preload reads the values of the row being bound.
     */
    private val loadState = ImageOptions(1)
    /**
     * The adapter owns this list; setItems copies the caller's entries into it rather than keeping
     * the caller's list.
     */
    private val items = mutableListOf<RecommedBean.OperationBean>()

    /**
     * Finds the five child views once, when the row is created, so binding does no repeated
     * lookups; the setters can replace them, and later binds use whatever is stored.
     */
    class OperationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var carView: UniversalView = itemView.findViewById(R.id.uv_car)
        private var carNameView: TextView  = itemView.findViewById(R.id.tv_car_name)
        private var carDesView: TextView = itemView.findViewById(R.id.tv_car_des)
        private var subButtonView: TextView = itemView.findViewById(R.id.tv_sub_button)
        private var mainButtonView: TextView = itemView.findViewById(R.id.tv_main_button)

        fun getCarView(): UniversalView {
            return carView
        }

        fun getCarNameView(): TextView {
            return carNameView
        }

        fun getCarDesView(): TextView {
            return carDesView
        }

        fun getMainButtonView(): TextView {
            return mainButtonView
        }

        fun getSubButtonView(): TextView {
            return subButtonView
        }

        fun setCarView(mCarView: UniversalView) {
            carView = mCarView
        }

        fun setCarNameView(mCarNameView: TextView) {
            carNameView = mCarNameView
        }

        fun setCarDesView(mCarDesView: TextView) {
            carDesView = mCarDesView
        }

        fun setMainButtonView(mMainButtonView: TextView) {
            mainButtonView = mMainButtonView
        }

        fun setSubButtonView(mSubButtonView: TextView) {
            subButtonView = mSubButtonView
        }

    }

    /**
     * Marks the image as circular and passes the URL through the localPath field before asking the
     * view to preload it.
     */
    private fun loadImage(view: UniversalView, imgUrl: String) {
        loadState.isCircle = true
        loadState.localPath = imgUrl
        view.preloadImage(loadState)
    }



    override fun getItemCount(): Int {
        return items.size
    }

    fun getActivity(): Activity {
        return activity
    }



    override fun onBindViewHolder(holder: OperationViewHolder, position: Int) {
        val bean = items[position]
        val carView = holder.getCarView()
        val imageUrl = bean.image
        loadImage(carView, imageUrl)

        val carNameView = holder.getCarNameView()
        carNameView.text = bean.name

        val carDesView = holder.getCarDesView()
        val subTitle = bean.subTitle
        carDesView.text = subTitle

        val subButtonView = holder.getSubButtonView()
        val secondButtonTitle = bean.secondButtonTitle
        subButtonView.text = secondButtonTitle

        val mainButtonView = holder.getMainButtonView()
        mainButtonView.text = bean.mainButtonTitle

        // Runs on every bind, so a row scrolled back into view records its show event again.
        RecommendTracker2.trackOperationButtonShow(bean, bean.productId)

        // The lambda captures this row's bean, and a recycled holder gets a new listener on its
        // next bind, so a tap uses the bean last bound to that holder.
        mainButtonView.setOnClickListener {
            var secondItem = bean
            RecommendTracker2.trackOperationButtonClick(
                bean,
                bean.productId,
                bean.mainButtonTitle,
                secondItem.mainButtonWebsite
            )
            // A new router is built on each tap from the activity held at tap time.
            MiniAppRouter(activity).openRoute(secondItem.mainButtonWebsite)


        }

        subButtonView.setOnClickListener {
            var secondItem = bean
            RecommendTracker2.trackOperationButtonClick(
                bean,
                bean.productId,
                bean.secondButtonTitle,
                secondItem.secondButtonWebsite
            )
            MiniAppRouter(activity).openRoute(secondItem.secondButtonWebsite)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_community_order_widget, parent,false)
        return OperationViewHolder(view)
    }



    public fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setItems(mList: List<RecommedBean.OperationBean>) {
        // An empty list leaves the current items in place, yet the adapter is still told to
        // redraw; for example, setItems(emptyList()) after three items still shows those three.
        if (!CollectionUtils.isListEmpty(mList)) {
            items.clear()
            items.addAll(mList)
        }
        this.notifyDataSetChanged()
    }
}
