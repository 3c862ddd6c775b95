/*
 * Holds lowercase HTTP method names as shared string constants.
 */
package app.zenvolio;

public interface HttpMethods {
    String POST = "post";
    String GET = "get";
    String PUT = "put";
    String DELETE = "delete";
}
