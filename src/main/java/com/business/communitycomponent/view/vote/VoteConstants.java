/*
 * Groups the vote mode values and display limits that VoteOptionView compares modeType against and
 * uses to cap the voter avatars.
 */
package com.business.communitycomponent.view.vote;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface VoteConstants {

    @Retention(RetentionPolicy.SOURCE)
    @interface VoteModeType {
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
    }

    class VoteLimits {
        public static final int DEFAULT_MAX_PERCENT = 80;
        static final int MAX_AVATAR_COUNT = 5;
    }
}
