// Stand-in for Luban (top.zibin.luban, not served): which loaded paths are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
