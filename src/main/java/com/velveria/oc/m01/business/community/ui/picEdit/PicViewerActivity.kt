/*
 * Shows a list of image paths, passed as a JSON string extra, in a ViewPager2 preview with a
 * horizontal indicator strip below it, and lets the user crop, delete, reorder, add or replace
 * images before returning the final paths. Two lists are kept index-aligned:
 * pictureAdapter.imageInfos holds only images, and indicatorAdapter.imageInfos holds the same
 * entries plus, when adding is allowed and below the limit, one trailing add tile. Every edit path
 * (delete popup, drag, picker results, crop event) changes both lists at the same index. The next
 * button returns each image's crop path or original path, through AlbumManager when a requestId
 * was supplied or through setResult otherwise.
 */
package com.velveria.oc.m01.business.community.ui.picEdit

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jalsania.base.base.LiSimpleActivity
import com.jalsania.base.utils.DensityUtils3 as DisplayUtils
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.widget.CommonDialog
import com.velveria.oc.m01.R
import com.velveria.oc.m01.business.community.R as CommunityR
import com.velveria.oc.m01.business.community.databinding.ActivityPicViewerBinding
import com.velveria.oc.m01.business.community.ui.picEdit.view.PicEditBottomLayout
import com.velveria.oc.m01.business.community.util.CommunityRouter
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.rn.helper.AlbumManager
import com.google.gson.reflect.TypeToken
import com.prilania.android.tracker.TrackerManager
import com.prilania.android.util.android.ClickUtils
import com.prilania.android.util.java.JsonUtils2
import com.prilania.android.view.pop.CustomPopup
import com.zhihu.matisse.FileSizeFilter
import com.zhihu.matisse.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.listener.OnSelectedListener
import community.ImagePreviewAdapter
import community.IndicatorImageAdapter
import app.crop.ImageInfo
import app.drag.DragTouchHelper
import app.drag.SwipeDragCallback
import app.drag.TouchHelperDelegate
import logging3.AppLogger
import org.simple.eventbus.Subscriber
import java.util.Collections

/**
 * Setup runs once from initEventAndData, and later state changes come from click listeners, drag
 * callbacks, onActivityResult and the crop event subscriber.
 */
class PicViewerActivity : LiSimpleActivity() {

    private lateinit var binding: ActivityPicViewerBinding
    private lateinit var pictureAdapter: ImagePreviewAdapter
    private lateinit var indicatorAdapter: IndicatorImageAdapter
    private var itemTouchHelper: DragTouchHelper? = null
    /**
     * Index of the selected page; used as an index into both adapter lists by the crop button, the
     * crop event and the drag-end resync.
     */
    private var currentIndex = 0
    private lateinit var title: String
    /**
     * True only when the "enableAdd" extra is exactly "1"; it decides whether the indicator strip
     * ends with an add tile.
     */
    private var enableAdd = true
    /**
     * The starting paths; hasUnsavedChanges compares the current list against them position by
     * position.
     */
    private var urls: List<String>? = null
    /**
     * Set while an indicator tile is being dragged so onPageSelected stops moving the strip under
     * the finger.
     */
    private var dragging = false
    /**
     * Page shown first, taken from the "index" extra.
     */
    private var startIndex = 0
    private var maxCount = DEFAULT_MAX_COUNT
    /**
     * The change-cover button is shown only when this is "1".
     */
    private var enableChangeCover: String? = "0"
    /**
     * When "1", the next button suppresses the transition animation after finishing.
     */
    private var cancelFinishAnimation: String? = "0"
    /**
     * Empty means no AlbumManager session: results go back through setResult, and no file size
     * filter or selection listener is set on the picker.
     */
    private var requestId: String = ""
    /**
     * When true, the next button stays disabled while there are no images.
     */
    private var isRequired: Boolean = true

    /**
     * No layout resource id is given here; the content view is the binding root returned by
     * getRootView.
     */
    override fun getLayout(): Int {
        return 0
    }

    override fun getRootView(): View {
        binding = ActivityPicViewerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Order matters: the extras must be parsed before the adapters are built from urls, and the
     * adapters must exist before listeners, the touch helper and refreshNextButton use them.
     */
    override fun initEventAndData() {
        initData()
        initViews()
        initListeners()
        initItemTouchHelper()
        binding.viewPager.setCurrentItem(startIndex, true)
        refreshNextButton()
    }

    private fun initData() {
        val urlsStr = intent?.getStringExtra("urls")
        val title = intent?.getStringExtra("title")
        this.title = title ?: ""
        val enableAdd = intent?.getStringExtra("enableAdd")
        this.enableAdd = parseEnableAdd(enableAdd)
        val index = intent?.getStringExtra("index")
        // toInt throws NumberFormatException on a non-numeric extra; a missing extra gives page 0.
        startIndex = if (index != null) index.toInt() else 0
        val maxCount = intent?.getStringExtra("maxCount")
        this.maxCount = if (maxCount != null) maxCount.toInt() else DEFAULT_MAX_COUNT
        val enableChangeCover = intent?.getStringExtra("enableChangeCover")
        this.enableChangeCover = enableChangeCover
        val cancelFinishAnimation = intent?.getStringExtra("cancelFinishAnimation")
        this.cancelFinishAnimation = cancelFinishAnimation
        val stringExtra = intent?.getStringExtra("requestId")
        this.requestId = stringExtra ?: ""
        val required = intent?.getStringExtra("isRequired")
        // String.toBoolean yields true only for "true" in any letter case, so any other present
        // value gives false, while a missing extra keeps the default true.
        this.isRequired = required?.toBoolean() ?: true
        AppLogger.infoFormat("📸[PicViewer] initData requestId: $requestId, isRequired: $isRequired")
        urls = JsonUtils2.fromJsonString<List<String>>(
            urlsStr,
            object : TypeToken<List<String>>() {}.type
        )
    }

    private fun initViews() {
        // 设置标题
        binding.titleView.text = title
        // The change-cover button is hidden unless enableChangeCover is "1".
        binding.changeCoverView.visibility = if ("1" == enableChangeCover) View.VISIBLE else View.GONE
        // 初始化底部指示器列表和预览列表
        val pictureList: MutableList<ImageInfo> = mutableListOf()
        // tempList backs the indicator strip and can hold one add tile more than pictureList. For
        // example, 3 urls with maxCount 20 and adding enabled give 3 previews and 4 tiles; 20 urls
        // give 20 of each and no add tile.
        val tempList: MutableList<ImageInfo> = mutableListOf()
        urls?.forEach {
            pictureList.add(ImageInfo(it))
        }
        tempList.addAll(pictureList)
        // 是否支持添加
        if (enableAdd) {
            if ((urls?.size ?: 0) < maxCount) {
                tempList.add(ImageInfo("", isAddIcon = true))
            }
        }
        // With at most one image and no add tile, the strip would have nothing useful to show, so
        // it is hidden.
        if (pictureList.size <= 1 && !enableAdd) {
            binding.indicatorView.visibility = View.GONE
        }
        pictureAdapter = ImagePreviewAdapter(pictureList)
        binding.viewPager.adapter = pictureAdapter
        indicatorAdapter = IndicatorImageAdapter(tempList)
        binding.indicatorView.adapter = indicatorAdapter
        binding.indicatorView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initListeners() {
        binding.addTextLayout.setOnClickListener {
            // 添加文字
            TrackerManager.getInstance().trackEventKey("click_q8d3LueI8C");
            setBottomBarVisible(true)
        }
        binding.adjustLayout.setOnClickListener {
            // Without this guard, imageInfos[currentIndex] below would fail on an empty list.
            if (pictureAdapter.getItemCount() == 0) {
                ToastUtils.showShort("请添加图片之后再进行裁切")
                AppLogger.infoFormat("📸[PicViewer] 调整按钮点击但没有图片")
                return@setOnClickListener
            }
            TrackerManager.getInstance().trackEventKey("click_l57ub5s35E");
            val item = pictureAdapter.imageInfos[currentIndex]
            val cropPath = item.getCropPathValue()
            var opened = false
            if (cropPath != null) {
                // The stored crop parameters are the map received in onImageCropSuccess. Each cast
                // needs that key to hold a Double, otherwise a ClassCastException or
                // NullPointerException is thrown. When there is no map, opened stays false and the
                // crop page opens with its defaults.
                item.getCropExtValue()?.apply {
                    val transX = this["transX"] as Double
                    val transY = this["transY"] as Double
                    val scale = this["scale"] as Double
                    val rotate = this["rotate"] as Double
                    val ratio = this["ratio"] as Double
                    CommunityRouter.openImageCrop(this@PicViewerActivity, item.getImagePathValue(), transX, transY, scale, rotate, ratio)
                    opened = true
                }
            }
            if (!opened) {
                // 没有裁切参数时按默认参数打开裁切页
                CommunityRouter.openImageCrop(this@PicViewerActivity, item.getImagePathValue())
            }
        }
        binding.backView.setOnClickListener {
            onBackPressed()
        }
        binding.nextView.setOnClickListener {
            // Debounce so a double tap cannot deliver the result twice.
            if (!ClickUtils.isNotFastClick()) {
                AppLogger.warnFormat("⚠️[PicViewer] 防抖拦截重复点击")
                return@setOnClickListener
            }
            TrackerManager.getInstance().trackEventKey("click_0m6M26Ce91");
            val result = Intent()
            // Each image is returned as its crop path if it has one, else its original path, in
            // the current drag order.
            val list = pictureAdapter.imageInfos.map {
                val cropPathValue = it.getCropPathValue();
                cropPathValue ?: it.getImagePathValue()
            }
            result.putStringArrayListExtra("pic_viewer_urls", ArrayList(list))
            val autoDismiss = if (requestId.isNotEmpty()) {
                // AlbumManager params can keep the screen open after completion; a missing or
                // non-Boolean value counts as true.
                AlbumManager.getParams(requestId)["autoDismiss"] as? Boolean ?: true
            } else {
                true
            }
            AppLogger.infoFormat("📸[PicViewer] 下一步 requestId: $requestId, autoDismiss: $autoDismiss, urls: ${list.size}")
            // Exactly one channel receives the list: AlbumManager for a request session, the
            // activity result otherwise.
            if (requestId.isNotEmpty()) {
                AlbumManager.onComplete(requestId, list)
            } else {
                setResult(RESULT_OK, result)
            }
            if (autoDismiss) {
                finish()
            }
            // overridePendingTransition is called after finish so it replaces the exit animation.
            if ("1" == cancelFinishAnimation) {
                overridePendingTransition(0, 0)
            }
        }
        // Replacing the cover is a single pick, so the picker is limited to one item. Its result
        // arrives under REQUEST_REPLACE_CODE with start index 0.
        binding.changeCoverView.setOnClickListener { view ->
            val size = 1
            val maxMsg = "最多选择${size}张图片哦~"
            val permissionHelper = M01PermissionHelper(this)
            permissionHelper.checkPhoto(PermissionCallback(this, size, maxMsg))
        }
        binding.editModeBottomLayout.setBottomLayoutCallback(object : PicEditBottomLayout.BottomLayoutCallback {
            override fun onConfirm() {
                setBottomBarVisible(false)
            }
        })
        // 添加ViewPager的页面改变监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                AppLogger.errorFormat("onPageSelected position:$position")
                // Page callbacks can fire while the list is empty or shrinking, so out-of-range
                // positions are ignored before currentIndex is updated.
                if (pictureAdapter.itemCount == 0 || position < 0 || position >= pictureAdapter.itemCount) {
                    return // 如果没有图片或索引越界，忽略
                }
                // currentIndex still follows the pager during a drag; uiOnClearView reapplies the
                // indicator selection once the drag ends.
                currentIndex = position
                // 如果正在拖动图片，不要同步更新指示器位置
                if (dragging) {
                    return
                }
                // 在非拖动状态下同步ViewPager和指示器
                binding.indicatorView.smoothScrollToPosition(position)
                indicatorAdapter.setSelectedPosition(currentIndex)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                AppLogger.errorFormat("onPageScrolled position:$position")
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                AppLogger.errorFormat("onPageScrollStateChanged state:$state")
            }
        })
        // 设置指示器的点击监听
        indicatorAdapter.setOnItemClickListener(object : IndicatorImageAdapter.ItemClickListener<ImageInfo> {
            // Tapping the add tile opens the picker. Tapping the already-selected image opens the
            // delete popup, and tapping any other tile moves the pager to that index.
            override fun onItemClick(view: View, data: ImageInfo?, position: Int) {
                if (data == null) {
                    return
                }
                if (data.isAddIconValue()) {
                    // 点击的是添加按钮，打开添加图片页面
                    openAddPicker()
                } else {
                    if (currentIndex == position) {
                        // Indicator positions can run one past the preview list because of the add
                        // tile, so positions without a matching picture are rejected.
                        if (position >= pictureAdapter.getItemCount()) {
                            return
                        }
                        // 如果点击的是当前选中的项，弹出删除选项
                        showDeletePopup(view, position)
                    } else {
                        // 如果点击的不是当前项，则切换到该项
                        binding.viewPager.setCurrentItem(position, true)
                    }
                }
            }
        })
    }

    /**
     * Used by the change-cover button: on grant it opens the picker for the replace request, and a
     * denial does nothing.
     */
    private class PermissionCallback(val activity: PicViewerActivity, val count: Int, val message: String) : M01PermissionHelper.PermissionCallbacks {
        override fun onPermissionsGranted() {
            activity.openMatisse(count, message, 0, REQUEST_REPLACE_CODE)
        }
        override fun onPermissionDenied() {
            // Permission denied
        }
    }

    /**
     * The picker may return as many images as the remaining room allows. For example, maxCount 20
     * with 18 images gives count 2 and the message shows 2.
     */
    fun openAddPicker() {
        val count = maxCount - pictureAdapter.getItemCount()
        var maxMsg = "最多选择${count}张图片哦~"
        val permissionHelper = M01PermissionHelper(this)
        permissionHelper.checkPhoto(object : M01PermissionHelper.PermissionCallbacks {
            override fun onPermissionsGranted() {
                // The current image count is passed as the picker's start index.
                openMatisse(count, maxMsg, pictureAdapter.getItemCount(), REQUEST_PICK_CODE)
            }
            override fun onPermissionDenied() {
                // 权限被拒绝
            }
        })
    }

    /**
     * Builds one image picker request; the result comes back to onActivityResult under the given
     * request code.
     */
    private fun openMatisse(count: Int, maxMsg: String, startIndex: Int, code: Int) {
        var count = count
        // Matisse needs maxSelectable of at least 1, so a count of 0 or less is raised to 1.
        if (count < 1) {
            count = 1
        }
        var finish = false
        val matisseInstance = Matisse
            .from(this)
            .choose(MimeType.ofImageGif(false))
            .showSingleMediaType(true)
            .countable(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.velveria.oc.m01.fileprovider", "test"))
            .maxSelectable(count)
            .addFilter(GifSizeFilter(100, 100, 1778384896))

        // 配置文件大小限制
        val fileSizeLimit = if (requestId.isNotEmpty()) {
            // Only a Long stored under "fileSizeLimit" in the session params is used. Any other
            // type or a missing key gives -1, so no size filter is added.
            AlbumManager.getParams(requestId)["fileSizeLimit"] as? Long ?: -1L
        } else {
            -1L
        }
        if (fileSizeLimit > 0) {
            matisseInstance.addFilter(FileSizeFilter(fileSizeLimit))
            // Integer division truncates for the log. For example, 5242880 bytes prints 5MB and
            // 1500000 prints 1MB.
            AppLogger.info("PicViewerActivity", "📸[PicViewer] 添加 FileSizeFilter fileSizeLimit: ${fileSizeLimit / 1024 / 1024}MB")
        }

        // Selection changes and filtered items are passed to AlbumManager only inside a request
        // session.
        if (requestId.isNotEmpty()) {
            matisseInstance.setRequestId(requestId)
            // 设置选择监听器
            matisseInstance.setOnSelectedListener(object : OnSelectedListener {
                override fun onSelected(uriList: List<Uri>, pathList: List<String>) {
                    AppLogger.info("PicViewerActivity", "📸[PicViewer] 用户选择变化 requestId: $requestId, count: ${pathList.size}")
                    AlbumManager.onSelect(requestId, uriList, pathList)
                }

                override fun onFiltered(item: Item, message: String) {
                    AppLogger.warn(
                        "PicViewerActivity",
                        "📸[PicViewer] 文件被过滤 requestId: $requestId, path: ${item.contentUri}, message: $message"
                    )
                    AlbumManager.onFiltered(requestId, item, message)
                }
            })
        }
        // finish is always false here, so editing inside the picker is turned off.
        matisseInstance.gridExpectedSize(resources.getDimensionPixelSize(R.dimen.dp_120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .originalEnable(true)
            .maxOriginalSize(10)
            .setTag("PicViewer")
            .autoHideToolbarOnSingleTap(true)
            .setMaxMsg(maxMsg)
            .setStartIndex(startIndex)
            .setIsRequired(true)
            .setEnableEdit(finish)
            .forResult(code)
    }

    private fun parseEnableAdd(enableAdd: String?): Boolean {
        return "1" == enableAdd
    }

    /**
     * With isRequired, next is enabled only when at least one image remains. Without it, next is
     * always enabled.
     */
    private fun refreshNextButton() {
        if (isRequired) {
            binding.nextView?.isEnabled = (pictureAdapter.getItemCount() > 0)
        } else {
            binding.nextView?.isEnabled = true
        }
        AppLogger.infoFormat("📸[PicViewer] refreshNextButtonStatus isRequired: ${isRequired}, itemCount: ${pictureAdapter.getItemCount()}, enabled: ${binding.nextView?.isEnabled}")
    }

    /**
     * 显示删除弹窗
     */
    private fun showDeletePopup(anchorView: View, position: Int) {
        // The popup is a 48dp square shown 104dp above the anchor's bottom edge, so it sits over
        // the tapped tile rather than below it.
        val contentView = LayoutInflater.from(this).inflate(CommunityR.layout.community_layout_pop_delete, null, false)
        val containerLayout = contentView.findViewById<LinearLayout>(CommunityR.id.containerLayout)
        val popup: CustomPopup = CustomPopup.Builder(this)
            .setContentView(contentView)
            .setFocusable(true)
            .setSize(DisplayUtils.dp2px(48f), DisplayUtils.dp2px(48f))
            .setAnimationStyle(CommunityR.style.AnimFade2)
            .build()
        popup.showAsDropDown(anchorView, 0, -DisplayUtils.dp2px(104f))
        containerLayout.setOnClickListener {
            // 删除当前选中的项
            pictureAdapter.removeAt(position)
            pictureAdapter.notifyDataSetChanged()
            indicatorAdapter.removeAt(position)
            // When adding is enabled, the add tile goes back at the end when the indicator list is
            // empty or its last item is not an add tile.
            if (enableAdd && (indicatorAdapter.getItemCount() == 0 || !indicatorAdapter.imageInfos[indicatorAdapter.getItemCount() - 1].isAddIconValue())) {
                indicatorAdapter.imageInfos.add(ImageInfo("", isAddIcon = true))
            }
            // Selection follows whatever page the pager settles on after the removal.
            indicatorAdapter.setSelectedPosition(binding.viewPager.currentItem)
            refreshNextButton()
            popup.dismiss() // 关闭弹窗
        }
    }

    /**
     * 控制底部按钮区域的显示和隐藏
     */
    private fun setBottomBarVisible(visible: Boolean) {
        if (visible) {
            binding.editModeBottomLayout.visibility = View.VISIBLE
            binding.previewModeBottomLayout.visibility = View.GONE
            binding.toolbarLayout.visibility = View.GONE
        } else {
            binding.editModeBottomLayout.visibility = View.GONE
            binding.previewModeBottomLayout.visibility = View.VISIBLE
            binding.toolbarLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Receives the crop page's result through the event bus. It writes into both lists at
     * currentIndex, so it assumes the selection has not changed since the crop page was opened.
     * The whole map is stored as cropExt and read back as the start parameters the next time crop
     * is opened.
     */
    @Subscriber(tag = "event_image_crop")
    fun onImageCropSuccess(data: HashMap<String, Any>) {
        // A missing or non-String "cropPath" throws here.
        val cropPath = data["cropPath"] as String
        AppLogger.errorFormat("onImageCropSuccess cropImage cropPath:" + cropPath)
        // 更新缩略图
        pictureAdapter.imageInfos[currentIndex].cropPath = cropPath
        pictureAdapter.imageInfos[currentIndex].cropExt = data
        pictureAdapter.refreshAt(currentIndex)
        indicatorAdapter.imageInfos[currentIndex].cropPath = cropPath
        indicatorAdapter.imageInfos[currentIndex].cropExt = data
        indicatorAdapter.refreshAt(currentIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // New images are appended to the previews. When adding is enabled they go into the
        // indicator list just before its last entry, the add tile, which keeps the tile at the
        // end.
        if (requestCode == REQUEST_PICK_CODE && data != null && resultCode == RESULT_OK) {
            val images: List<String?> = Matisse.obtainPathResult(data)
            // Count taken before appending, so the pager later jumps to the first newly added
            // image.
            val startIndex = pictureAdapter.getItemCount()
            for (path in images) {
                AppLogger.infoFormat("onActivityResult 图片路径 $path")
                if (path != null) {
                    val imageInfo = ImageInfo(path)
                    pictureAdapter.imageInfos.add(imageInfo)
                    if (enableAdd) {
                        indicatorAdapter.imageInfos.add(indicatorAdapter.imageInfos.size - 1, imageInfo)
                    } else {
                        indicatorAdapter.imageInfos.add(imageInfo)
                    }
                }
            }
            // Once the limit is reached the last indicator entry is dropped; when adding is
            // enabled, that entry is the add tile kept last by the insertions above.
            if (pictureAdapter.getItemCount() >= maxCount) {
                indicatorAdapter.imageInfos.removeAt(indicatorAdapter.getItemCount() - 1)
            }
            pictureAdapter.notifyDataSetChanged()
            indicatorAdapter.notifyDataSetChanged()
            refreshNextButton()
            binding.viewPager.setCurrentItem(startIndex, true)
        } else if (requestCode == REQUEST_REPLACE_CODE && data != null && resultCode == RESULT_OK) {
            // 重新选择图片
            val images: List<String?> = Matisse.obtainPathResult(data)
            for (path in images) {
                AppLogger.infoFormat("onActivityResult 图片路径 $path")
                if (path != null) {
                    val imageInfo = ImageInfo(path)
                    pictureAdapter.imageInfos.clear()
                    pictureAdapter.imageInfos.add(imageInfo)
                    indicatorAdapter.imageInfos.clear()
                    indicatorAdapter.imageInfos.add(imageInfo)
                }
            }
            pictureAdapter.notifyDataSetChanged()
            indicatorAdapter.notifyDataSetChanged()
            refreshNextButton()
        }
    }

    /**
     * Leaving with unsaved changes asks for confirmation first. Only the confirm button calls
     * through to the default back handling.
     */
    override fun onBackPressed() {
        if (hasUnsavedChanges()) {
            CommonDialog(this)
                .setContent(getString(CommunityR.string.community_quit_without_save))
                .setCancelButton(getString(CommunityR.string.cancel), null)
                .setConfirmButton(getString(CommunityR.string.confirm)) {
                    super.onBackPressed()
                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * The translucent status bar is set before light mode, so the status bar text is drawn dark
     * over the content.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtils.setTranslucent(this)
        // 设置状态栏文字颜色为黑色
        StatusBarUtils.setLightMode(this)
    }

    /**
     * Reports a change when the image count differs from the starting urls, when any image has a
     * crop path, or when any path is a different String object from the starting one (!== compares
     * references, not content). For example, deleting one of 3 starting images gives 2 against 3,
     * which is true.
     */
    private fun hasUnsavedChanges(): Boolean {
        // 检查是否有新增图片
        if (pictureAdapter.getItemCount() != (urls?.size ?: 0)) {
            return true
        }
        // 检查是否有图片被裁剪或修改
        for (i in 0 until pictureAdapter.getItemCount()) {
            if (!TextUtils.isEmpty(pictureAdapter.imageInfos[i].getCropPathValue())) {
                return true
            }
            if (pictureAdapter.imageInfos[i].getImagePathValue() !== urls?.get(i)) {
                return true
            }
        }
        // 可以在这里继续添加其他可能修改的检查，比如文字输入等
        return false
    }

    /**
     * Lets indicator tiles be reordered by dragging, with the previews kept in the same order.
     */
    private fun initItemTouchHelper() {
        val callback = SwipeDragCallback(object : TouchHelperDelegate {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Array<Int?>? {
                return super.getMovementFlags(recyclerView, viewHolder)
            }

            override fun isItemDraggable(viewHolder: RecyclerView.ViewHolder): Boolean {
                // -1 is RecyclerView.NO_POSITION, a holder not bound to an adapter position. The
                // add tile is also never draggable.
                if (viewHolder.getBindingAdapterPosition() == -1) {
                    return false
                }
                return !indicatorAdapter.imageInfos[viewHolder.getBindingAdapterPosition()].isAddIconValue()
            }

            override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
                // Both positions must fall inside the preview list, so nothing can be swapped with
                // the add tile. For example, with 3 images and a tile, a move to position 3 is
                // refused.
                if (pictureAdapter.getItemCount() > 1 && fromPosition < pictureAdapter.getItemCount() && toPosition < pictureAdapter.getItemCount()) {
                    // Both lists are swapped and both adapters notified, so a preview page keeps
                    // matching its tile after the move.
                    Collections.swap(pictureAdapter.imageInfos, fromPosition, toPosition)
                    Collections.swap(indicatorAdapter.imageInfos, fromPosition, toPosition)
                    indicatorAdapter.notifyItemMoved(fromPosition, toPosition)
                    pictureAdapter.notifyItemMoved(fromPosition, toPosition)
                    return true
                }
                return false
            }

            override fun onSwiped(position: Int, direction: Int) {
                super.onSwiped(position, direction)
            }

            override fun uiOnSwiping(viewHolder: RecyclerView.ViewHolder?) {
                super.uiOnSwiping(viewHolder)
            }

            override fun uiOnDragging(viewHolder: RecyclerView.ViewHolder?) {
                dragging = true
            }

            override fun uiOnClearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // The drag has ended, so the strip's selection is put back on the pager's current
                // page, which may have moved during the drag.
                dragging = false
                indicatorAdapter.setSelectedPosition(currentIndex)
            }
        })
        itemTouchHelper = DragTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(binding.indicatorView)
        callback.setSwipeEnabled(true) // 默认开启侧滑
        callback.setLongPressDragEnabled(false)  // 关闭默认的长按拖动
    }

    companion object {

        /**
         * Separate request codes let onActivityResult tell an add result, which appends, from a
         * change-cover result, which replaces everything.
         */
        const val REQUEST_PICK_CODE = 8080
        const val REQUEST_REPLACE_CODE = 8081
        /**
         * Used when the "maxCount" extra is absent.
         */
        const val DEFAULT_MAX_COUNT = 20
    }
}
