/*
 * Draws a copy of the nearest pinned item over the top of a RecyclerView and records where it was
 * drawn. Each onDrawOver walks back to the closest position the PinnedHeaderAdapter marks as
 * pinned, then builds, binds and measures a holder for it. It shifts that copy upward when the
 * next pinned item scrolls into its space. getPinnedRect and getPinnedPosition return what the
 * last draw pass stored.
 */
package pinned;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration implements PinnedHeaderProvider {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Null until a header is first drawn, and reset to null when no pinned position is found;
   * otherwise the same Rect is reused.
   */
  private Rect pinnedRect = null;
  private int  pinnedPosition = -1;

  @Override
  public Rect getPinnedRect() {
    return pinnedRect;
  }

  @Override
  public int getPinnedPosition() {
    return pinnedPosition;
  }

  /**
   * Adds no spacing around items; outRect is not touched.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                             RecyclerView.State state) {

  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 5011774, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onDrawOver(c, parent, state);

    // Without a PinnedHeaderAdapter or without children, the method returns early and both fields
    // keep what the previous pass stored.
    if (!(parent.getAdapter() instanceof PinnedHeaderAdapter)) {
      return;
    }
    if (parent.getChildCount() <= 0) {
      return;
    }
    PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
    // getChildAdapterPosition can return -1; that value skips the decrement, and
    // findPinnedPosition then returns -1.
    int adapterFirstVisible = parent.getChildAdapterPosition(parent.getChildAt(0));
    // 显示Pin的View要"提前"一位
    if (adapterFirstVisible > 0) {
      adapterFirstVisible--;
    }
    // 在Adapter中找到之前最近的待Pin的View的位置
    final int pinnedPosition = findPinnedPosition(adapterFirstVisible, adapter);
    this.pinnedPosition = pinnedPosition;
    if (pinnedPosition == -1) {
      this.pinnedRect = null;
      return;
    }
    // 创建一个临时的ViewHolder并绘制视图
    final RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(pinnedPosition));
    // A new holder is created and bound on every draw pass; it is not kept between passes.
    adapter.onBindViewHolder(holder, pinnedPosition);
    final View pinView = holder.itemView;
    layoutPinView(pinView, parent);
    //需要将View布局后才计算height
    int pinOffset = 0;
    // Child 0 checks its own position, and every later child checks the child above it. When that
    // position is pinned and the current child's top lies strictly between 0 and the header
    // height, the header shifts up by the overlap. With height 100 and top 40, pinOffset becomes
    // -60; a later match overwrites an earlier one.
    for (int i = 0; i < parent.getChildCount(); i++) {
      // "提前"一位判断是否待Pin的View
      int position = parent.getChildAdapterPosition(parent.getChildAt(i > 0 ? i - 1 : i));
      if (adapter.isPinnedPosition(position)) {
        int top = parent.getChildAt(i).getTop();
        int height = pinView.getHeight();
        if (top < height && top > 0) {
          pinOffset = top - height;
        }
      }
    }
    int save = c.save();
    //绘制需要Pin的View
    ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams)pinView.getLayoutParams();
    if (lp == null) {
      throw  new NullPointerException("PinnedHeaderItemDecoration");
    }
    // The clip is set after the translate, so it applies in shifted coordinates and cuts the
    // header to the parent width and its measured height.
    c.translate(lp.leftMargin, pinOffset);
    c.clipRect(0, 0, parent.getWidth(), pinView.getMeasuredHeight());
    pinView.draw(c);
    c.restoreToCount(save);
    //更新Pin的View矩形
    if (pinnedRect == null) {
      pinnedRect = new Rect();
    }
    // The push-up shrinks the rect: a header measured at 100 with pinOffset -60 gives a rect 40
    // tall.
    pinnedRect.set(0, 0, parent.getWidth(), pinView.getMeasuredHeight() + pinOffset);
  }

  /**
   * 布局PinView
   */
  private void layoutPinView(View pinView, RecyclerView parent) {
    if (PatchProxy.proxy(new Object[]{pinView, parent}, this, changeQuickRedirect, false, 5011776, new Class[]{View.class, RecyclerView.class}, Void.TYPE).isSupported) {
      return;
    }
    // Measures only while a layout is pending. Width is exact: the parent's measured width minus
    // both margins. Height is exact only for a positive lp.height, and otherwise unbounded.
    if (pinView.isLayoutRequested()) {
      ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams)pinView.getLayoutParams();
      if (lp == null) {
        throw  new NullPointerException("PinnedHeaderItemDecoration");
      }
      int widthSpec = View.MeasureSpec.makeMeasureSpec(
              parent.getMeasuredWidth() - lp.leftMargin - lp.rightMargin, View.MeasureSpec.EXACTLY);
      int heightSpec;
      if( lp.height > 0) {
        heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
      } else {
        heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      }
      pinView.measure(widthSpec, heightSpec );
      pinView.layout(0, 0, pinView.getMeasuredWidth(), pinView.getMeasuredHeight());
    }
  }

  /**
   * 往回查找需要Pin的View的位置
   */
  private int findPinnedPosition(int adapterFirstVisible, PinnedHeaderAdapter adapter) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(adapterFirstVisible), adapter}, this, changeQuickRedirect, false, 5011775, new Class[]{int.class, PinnedHeaderAdapter.class}, int.class);if (proxyResult.isSupported) {return (Integer) proxyResult.result;}
    // Scans downward to 0 and returns the first pinned position: a start of 4 with pins at 0 and 3
    // gives 3, and a negative start returns -1 at once.
    for (int position = adapterFirstVisible; position >= 0; position--) {
      if (adapter.isPinnedPosition(position)) {
        return position;
      }
    }
    return -1;
  }
}
