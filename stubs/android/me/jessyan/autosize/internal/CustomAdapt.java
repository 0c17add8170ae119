/* Stand-in for AndroidAutoSize (me.jessyan:autosize): not served by the registry; written from the
   app's calls. */
package me.jessyan.autosize.internal;

/** Implemented by Activities/Fragments that choose their own design size. */
public interface CustomAdapt {
    /** True to adapt by screen width, false by height. */
    boolean isBaseOnWidth();

    /** Design size in dp along the chosen side. */
    float getSizeInDp();
}
