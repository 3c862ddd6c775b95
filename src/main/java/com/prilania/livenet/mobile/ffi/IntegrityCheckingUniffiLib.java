/*
 * Binds the livenet native library's checksum and contract-version symbols to Java and verifies
 * them once, during class initialization. The static block registers every native method of this
 * class through JNA direct mapping, then hands INSTANCE to the contract-version and checksum
 * helpers in LivenetKt. Normal code never calls these methods itself; touching the class is enough
 * to run the whole sequence, and it runs at most once per class loader.
 */
package com.prilania.livenet.mobile.ffi;

import com.prilania.shield.ChangeQuickRedirect;
import com.sun.jna.Native;

import org.jetbrains.annotations.NotNull;

public final class IntegrityCheckingUniffiLib {
   public static ChangeQuickRedirect changeQuickRedirect;
   @NotNull
   public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

   static {
      // Registration must come first, because the two checks below call native methods of this
      // class, and those throw until they are bound. JNA binds by name, so each native method name
      // must match an exported symbol exactly. If anything in this block throws, class
      // initialization is aborted, and later uses of the class get NoClassDefFoundError.
      Native.register(IntegrityCheckingUniffiLib.class, LivenetKt.findLibraryName("livenet"));
      // The contract version is checked before the checksums. Both helpers receive INSTANCE, the
      // object through which ffi_livenet_uniffi_contract_version and every checksum method are
      // reached.
      LivenetKt.uniffiCheckContractApiVersion(INSTANCE);
      LivenetKt.uniffiCheckApiChecksums(INSTANCE);
   }

   /**
    * Checksums for top-level library functions, named with func_, start here. Each takes no
    * arguments and returns a 16-bit short from the native side.
    */
   public final native short uniffi_livenet_checksum_func_livenet_prepare_local_ready();

   public final native short uniffi_livenet_checksum_func_livenet_run_background_bootstrap();

   public final native short uniffi_livenet_checksum_func_log_level();

   public final native short uniffi_livenet_checksum_func_modify_config();

   public final native short uniffi_livenet_checksum_func_set_log_level();

   public final native short uniffi_livenet_checksum_func_set_log_modules();

   public final native short uniffi_livenet_checksum_func_set_logger();

   /**
    * The job_ and ndn_ functions follow the same pattern. Their order here means nothing to JNA,
    * which binds each method by its name.
    */
   public final native short uniffi_livenet_checksum_func_job_db_file_infos();

   public final native short uniffi_livenet_checksum_func_ndn_apply_runtime_config_defaults();

   public final native short uniffi_livenet_checksum_func_ndn_clear_cloud_connection_status_callback();

   public final native short uniffi_livenet_checksum_func_ndn_connect();

   public final native short uniffi_livenet_checksum_func_ndn_disconnect();

   public final native short uniffi_livenet_checksum_func_ndn_ensure_cloud_connection_tracking();

   public final native short uniffi_livenet_checksum_func_ndn_express();

   public final native short uniffi_livenet_checksum_func_ndn_get_cloud_connection_status();

   public final native short uniffi_livenet_checksum_func_ndn_get_default_job_source_id();

   public final native short uniffi_livenet_checksum_func_ndn_get_runtime_defaults();

   public final native short uniffi_livenet_checksum_func_ndn_http_request();

   public final native short uniffi_livenet_checksum_func_ndn_init_fh();

   public final native short uniffi_livenet_checksum_func_ndn_init_fh_from_runtime_defaults();

   public final native short uniffi_livenet_checksum_func_ndn_on_cloud_connection_status_changed();

   public final native short uniffi_livenet_checksum_func_ndn_set_app_id();

   public final native short uniffi_livenet_checksum_func_ndn_set_cloud_connection_extra();

   public final native short uniffi_livenet_checksum_func_ndn_set_cloud_connection_status_callback();

   public final native short uniffi_livenet_checksum_func_ndn_set_fh();

   public final native short uniffi_livenet_checksum_func_ndn_set_fh_from_current_vin();

   public final native short uniffi_livenet_checksum_func_ndn_set_jwt();

   public final native short uniffi_livenet_checksum_func_ndn_vss_map_new();

   public final native short uniffi_livenet_checksum_func_ndn_wait_cloud_connected();

   /**
    * Constructor checksums, one per native object type that is built: jobmanager and
    * ndnvehcontrolmanager.
    */
   public final native short uniffi_livenet_checksum_constructor_jobmanager_new();

   public final native short uniffi_livenet_checksum_constructor_ndnvehcontrolmanager_new();

   /**
    * JobManager method checksums. There are eleven, matching the eleven suspend methods of
    * JobManagerInterface one for one.
    */
   public final native short uniffi_livenet_checksum_method_jobmanager_create_job();

   public final native short uniffi_livenet_checksum_method_jobmanager_done_job();

   public final native short uniffi_livenet_checksum_method_jobmanager_get_active_jobs();

   public final native short uniffi_livenet_checksum_method_jobmanager_get_all_joblists();

   public final native short uniffi_livenet_checksum_method_jobmanager_is_job_finished();

   public final native short uniffi_livenet_checksum_method_jobmanager_load_db_jobs();

   public final native short uniffi_livenet_checksum_method_jobmanager_progress_job();

   public final native short uniffi_livenet_checksum_method_jobmanager_subscribe_joblist();

   public final native short uniffi_livenet_checksum_method_jobmanager_subscribe_joblist_typed();

   public final native short uniffi_livenet_checksum_method_jobmanager_unsubscribe_joblist();

   public final native short uniffi_livenet_checksum_method_jobmanager_unsubscribe_joblist_group();

   /**
    * Checksums for the callback interfaces declared in this package: JobSubscriptionCallback, the
    * three JobTypedSubscriptionCallback methods, Logger.log and NdnCloudConnectionStatusCallback.
    */
   public final native short uniffi_livenet_checksum_method_jobsubscriptioncallback_on_job_update();

   public final native short uniffi_livenet_checksum_method_jobtypedsubscriptioncallback_on_create();

   public final native short uniffi_livenet_checksum_method_jobtypedsubscriptioncallback_on_done();

   public final native short uniffi_livenet_checksum_method_jobtypedsubscriptioncallback_on_progress();

   public final native short uniffi_livenet_checksum_method_logger_log();

   public final native short uniffi_livenet_checksum_method_ndncloudconnectionstatuscallback_on_status_changed();

   /**
    * Five checksums, one for each NdnVehControlExecuteCallback method: onDone, onError,
    * onProgress, onSent and onStateChanged.
    */
   public final native short uniffi_livenet_checksum_method_ndnvehcontrolexecutecallback_on_done();

   public final native short uniffi_livenet_checksum_method_ndnvehcontrolexecutecallback_on_error();

   public final native short uniffi_livenet_checksum_method_ndnvehcontrolexecutecallback_on_progress();

   public final native short uniffi_livenet_checksum_method_ndnvehcontrolexecutecallback_on_sent();

   public final native short uniffi_livenet_checksum_method_ndnvehcontrolexecutecallback_on_state_changed();

   /**
    * NdnVehControlManager method checksums. get_result_with_timeout pairs with
    * getResultWithTimeout_HFZJxNs in NdnVehControlManagerInterface.
    */
   public final native short uniffi_livenet_checksum_method_ndnvehcontrolmanager_await_result();

   public final native short uniffi_livenet_checksum_method_ndnvehcontrolmanager_execute();

   public final native short uniffi_livenet_checksum_method_ndnvehcontrolmanager_get_result();

   public final native short uniffi_livenet_checksum_method_ndnvehcontrolmanager_get_result_with_timeout();

   public final native short uniffi_livenet_checksum_method_ndnvehcontrolmanager_send();

   /**
    * NdnVssMap method checksums, nineteen in all. They cover every method of NdnVssMapInterface,
    * including the non-suspend register_recovery_ready_callback and stop.
    */
   public final native short uniffi_livenet_checksum_method_ndnvssmap_apply_subscription_universe();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_ensure_subscription_universe_includes();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_get();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_get_batch();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_get_template();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_register_recovery_ready_callback();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set_batch_by_cloud();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set_by_cloud();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set_by_local();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set_by_template_path();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set_by_template_path_by_cloud();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set_pub_sub_info();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set_subscription_universe();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_set_template_by_local();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_stop();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_subscribe_template_with_callback();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_subscribe_with_callback();

   public final native short uniffi_livenet_checksum_method_ndnvssmap_unsubscribe();

   /**
    * Checksums for VssRecoveryReadyCallback.onReady and for the two VssSubscriptionCallback
    * methods, onDataChanged and onError.
    */
   public final native short uniffi_livenet_checksum_method_vssrecoveryreadycallback_on_ready();

   public final native short uniffi_livenet_checksum_method_vsssubscriptioncallback_on_data_changed();

   public final native short uniffi_livenet_checksum_method_vsssubscriptioncallback_on_error();

   /**
    * This is the only entry point here that returns an int rather than a short; it reports the
    * library's contract version.
    */
   public final native int ffi_livenet_uniffi_contract_version();

   /**
    * The constructor is private, so INSTANCE is the only object, and the static block relies on
    * that single instance already being built.
    */
   private IntegrityCheckingUniffiLib() {
   }
}
