/*
 * Declares the job manager's operations as Kotlin suspend functions. Each takes a trailing
 * Continuation and returns Object, which is either the result or the coroutine-suspended marker.
 * Jobs are grouped in named joblists, and every method except getAllJoblists and loadDbJobs takes
 * a joblist name. Both subscribe calls resolve to a String, and unsubscribeJoblist accepts that
 * String as subscriptionId, while unsubscribeJoblistGroup takes only the joblist.
 */
package com.prilania.livenet.mobile.ffi;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JobManagerInterface {
   @NotNull
   static final Companion companion = Companion.$$INSTANCE;

   @Nullable
   Object subscribeJoblistTyped(@NotNull String joblist, @NotNull JobTypedSubscriptionCallback callback, @NotNull Continuation<? super String> continuation);

   @Nullable
   Object subscribeJoblist(@NotNull String joblist, @NotNull JobSubscriptionCallback callback, @NotNull Continuation<? super String> continuation);

   @Nullable
   Object unsubscribeJoblist(@NotNull String joblist, @NotNull String subscriptionId, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object unsubscribeJoblistGroup(@NotNull String joblist, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object isJobFinished(@NotNull String joblist, @NotNull String jobId, @NotNull Continuation<? super Boolean> continuation);

   @Nullable
   Object getActiveJobs(@NotNull String joblist, @NotNull Continuation<? super List<String>> continuation);

   @Nullable
   Object getAllJoblists(@NotNull Continuation<? super List<String>> continuation);

   @Nullable
   Object loadDbJobs(@NotNull Continuation<? super Unit> continuation);

   /**
    * sourceId may be null, but metadata must be a non-null map. The job id comes back as the
    * String result, and progressJob, doneJob and isJobFinished take it as jobId.
    */
   @Nullable
   Object createJob(@NotNull String joblist, @Nullable String sourceId, long timeoutMillis, @NotNull Map<String, String> metadata, @NotNull Continuation<? super String> continuation);

   @Nullable
   Object progressJob(@NotNull String joblist, @NotNull String jobId, @Nullable String sourceId, @NotNull Map<String, String> metadata, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object doneJob(@NotNull String joblist, @NotNull String jobId, @Nullable String sourceId, @NotNull Map<String, String> metadata, @NotNull Continuation<? super Unit> continuation);

   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
