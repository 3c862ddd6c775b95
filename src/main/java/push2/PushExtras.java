/*
 * Holds constants on a nested interface: string keys, each named with an EXTRA_ prefix, and
 * integer importance levels. Unknown importance is -1, and the known levels rise 0, 1, 3, 5, 7.
 */
package push2;

/**
 * 推送信息
 */
public class PushExtras {
	public interface PushExtraKeys {
		String NOTIFY_ID = "EXTRA_NOTIFY_ID";
		String AUTO_DELETE = "EXTRA_AUTO_DELETE";
		String IS_MCS = "EXTRA_IS_MCS";
		String MESSAGE_ID = "EXTRA_MESSAGE_ID";
		String POST_TIME = "EXTRA_POST_TIME";
		String IMPORTANT_LEVEL = "EXTRA_IMPORTANT_LEVEL";
		String STATISTIC_DATA = "EXTRA_STATISTIC_DATA";
		
		int IMPORTANCE_DEFAULT = 0;
		int IMPORTANCE_UNKNOWN = -1;
		int IMPORTANCE_LOW = 1;
		int IMPORTANCE_MEDIUM = 3;
		int IMPORTANCE_HIGH = 5;
		int IMPORTANCE_MAX = 7;
	}
}
