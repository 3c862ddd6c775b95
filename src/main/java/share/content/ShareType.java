/*
 * Source-retained int constants from 1 to 4 that name the share kinds getType returns.
 */
package share.content;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareType {
  int TYPE_IMAGE = 1;
  int TYPE_TEXT = 2;
  int TYPE_LINK = 3;
  int TYPE_MINI_PROGRAM = 4;
}
