/*
 * Supplies per-share text resources, light and dark drawable resources, and a custom title and
 * image link. dispatchEvent then performs the share using the activity, the rendered bitmap, the
 * share bean and the dialog.
 */
package share.dispatch;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.velveria.oc.m01.share.ShareDialog;
import com.velveria.oc.m01.share.bean.ShareBean;

public interface ShareHandler {

  String getCustomerTitle();

  /**
   * 这是text分享的文案
   *
   * @param shareBean 分享对象
   * @return 字符串资源 id
   */
  @StringRes
  int getText(ShareBean shareBean);

  /**
   * 浅色图片资源
   */
  @DrawableRes
  int getLightImg(ShareBean shareBean);

  /**
   * 深色图片资源
   */
  @DrawableRes
  int getDarkImg(ShareBean shareBean);

  /**
   * 自定义分享的图片链接
   */
  String getCustomerImg();

  void dispatchEvent(FragmentActivity activity, Bitmap bitmap, ShareBean bean,
      ShareDialog dialog);
}
