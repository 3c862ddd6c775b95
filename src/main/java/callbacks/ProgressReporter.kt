package callbacks

/** A three-argument callback (as the web view's page-error listener: url, error code, description). */
typealias ProgressReporter<A, B, C, R> = (A, B, C) -> R
