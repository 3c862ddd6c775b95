/*
 * Adds no members beyond those DynamicInfoReporter declares.
 */
package listener.api;

public interface ExtendedHandler extends DynamicInfoReporter {
}
