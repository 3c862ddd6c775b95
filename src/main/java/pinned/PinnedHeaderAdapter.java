/*
 * Base RecyclerView adapter for lists whose header decoration asks isPinnedPosition which adapter
 * positions start a section. createHolder and bindHolder expose the adapter's own create and bind
 * steps as public calls. Each of them first passes the call to PatchProxy.proxy and returns its
 * result when the call is reported as supported.
 */
package pinned;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  /**
   * Shared by all instances and passed to every PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * @return 是否是Pin的View的位置
   */
  public abstract boolean isPinnedPosition(int position);
  
  public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
    final PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 5011772, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);if (proxyResult.isSupported) {return (RecyclerView.ViewHolder) proxyResult.result;}
    return onCreateViewHolder(parent, viewType);
  }
  
  public void bindHolder(VH holder, int position) {
    if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5011773, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    onBindViewHolder(holder, position);
  }
}
