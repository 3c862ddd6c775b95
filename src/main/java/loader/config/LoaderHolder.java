/*
 * Empty final class whose private constructor blocks instantiation from outside.
 */
package loader.config;

public final class LoaderHolder {
    private LoaderHolder() {
    }


}
