/*
 * Nests a source-retention annotation whose string constants are push_-prefixed statistic keys.
 * Annotation fields are implicitly static and final, so these constants stay usable in code.
 */
package push2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushStatistics {
	@Retention(RetentionPolicy.SOURCE)
	public @interface PushStatKeys {
		String SHOW = "push_show"; //收到并弹出消息

		String NO_SHOW = "push_no_show"; // 收到但没有弹出

		String CHANNEL_NONE_IMPORTANCE = "push_channel_none_importance"; // 渠道默认值为none

		String APP_NO_SHOW = "push_app_no_show";

		String READ_MESSAGE = "push_read_message";

		String CLICK = "push_click"; // 点击消息

		String DELETE = "push_delete"; // 删除消息
	}
}
