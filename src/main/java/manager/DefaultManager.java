package manager;

/**
 * Type of BaseApplication's deprecated defaultManager field; nothing reads or sets it any more.
 */
public class DefaultManager {
}
