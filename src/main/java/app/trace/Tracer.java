package app.trace;

import com.facebook.infer.annotation.Nullsafe;

import androidx.annotation.Nullable;

import tracing.Traced;

/**
 * Static entry points for trace sections and errors, delegated to an optional {@link
 * Instrumenter}.
 *
 * <p>By default, calls to methods such as {@link #beginSection} are no-ops. To enable tracing, set
 * an {@link Instrumenter} by using {@link #setInstrumenter}.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public final class Tracer {

  /** Receives the calls made through {@link Tracer}. */
  public interface Instrumenter {

    /** @see Tracer#isTracing */
    boolean isTracing();

    /** @see Tracer#beginSection */
    @Nullable
    Object beginSection(String section);

    /** @see Tracer#continueSection */
    @Nullable
    Object continueSection(Object section, @Nullable String message);

    /** @see Tracer#endSection */
    @Nullable
    void endSection(Object section);

    /** @see Tracer#recordError */
    void recordError(Object section, Throwable error);

    /** @see Tracer#wrapRunnable */
    @Nullable
    Runnable wrapRunnable(Runnable runnable, String section);
  }

  /**
   * volatile so an instrumenter installed on one thread is seen by calls on other threads.
   */
  @Nullable private static volatile Instrumenter instrumenter;

  /** Installs or removes the {@link Instrumenter} that handles tracing and errors. */
  public static void setInstrumenter(@Nullable Instrumenter newInstrumenter) {
    instrumenter = newInstrumenter;
  }

  /** Begins a trace section; returns null without an instrumenter or label. */
  @Nullable
  public static Object beginSection(@Nullable String label) {
    // Read once into a local so the null check and the call use the same instance even if
    // setInstrumenter runs in between.
    Instrumenter internalInstrumenter = instrumenter;
    if (internalInstrumenter == null || label == null) {
      // The returned token is what endSection, continueSection and recordError take; a null token
      // makes each of them a no-op.
      return null;
    }
    return internalInstrumenter.beginSection(label);
  }

  /** Continues an existing section; returns null without an instrumenter or section. */
  @Nullable
  public static Object continueSection(@Nullable Object section, @Nullable String message) {
    Instrumenter internalInstrumenter = instrumenter;
    if (internalInstrumenter == null || section == null) {
      return null;
    }
    return internalInstrumenter.continueSection(section, message);
  }

  /**
   * Called when a trace section ends.
   *
   * @param section section that ends
   */
  public static void endSection(@Nullable Object section) {
    Instrumenter internalInstrumenter = instrumenter;
    if (internalInstrumenter == null || section == null) {
      return;
    }
    internalInstrumenter.endSection(section);
  }

  /**
   * Reports an error within the context of a trace section.
   *
   * <p>Does nothing without an instrumenter or section.
   */
  public static void recordError(@Nullable Object section, Throwable error) {
    Instrumenter internalInstrumenter = instrumenter;
    if (internalInstrumenter == null || section == null) {
      return;
    }
    internalInstrumenter.recordError(section, error);
  }

  /** Returns whether the instrumenter is tracing; false when none is set. */
  public static boolean isTracing() {
    Instrumenter internalInstrumenter = instrumenter;
    if (internalInstrumenter == null) {
      return false;
    }
    return internalInstrumenter.isTracing();
  }

  /**
   * Wraps a {@link Runnable} through the instrumenter. Returns the runnable unchanged when no
   * instrumenter is set or the runnable is null.
   *
   * @param runnable to wrap
   * @param label section label; null is passed on as an empty string
   */
  @Nullable
  public static Runnable wrapRunnable(@Nullable @Traced Runnable runnable, @Nullable String label) {
    Instrumenter internalInstrumenter = instrumenter;
    if (internalInstrumenter == null || runnable == null) {
      // Returns the argument as given, null included.
      return runnable;
    }
    // The instrumenter's result is returned as is and may itself be null.
    return internalInstrumenter.wrapRunnable(runnable, label != null ? label : "");
  }
}
