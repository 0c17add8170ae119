/* Stand-in for Luban (top.zibin:Luban): not served by the registry; written from the app's calls. */
package top.zibin.luban;

/** Decides per path whether a file is compressed (true) or passed on unchanged (false). */
public interface CompressionPredicate {
    boolean apply(String path);
}
