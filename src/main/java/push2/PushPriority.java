/*
 * Nests a source-retention annotation that holds three int priority constants, from 0 for low to 2
 * for high.
 */
package push2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 推送优先级
 */
public class PushPriority {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityLevel{
        int PRIORITY_LOW = 0;
        int PRIORITY_MID = 1;
        int PRIORITY_HIGH = 2;
    }
}
