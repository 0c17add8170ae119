/* Stand-in for CircleDialog (com.mylhyl:circleDialog): not served by the registry; written from the
   app's calls. */
package com.mylhyl.circledialog.params;

/** Style of one dialog button. */
public class ButtonParams {
    /** Text colour (ARGB). */
    public int textColor = 0xFF007AFF;
    /** Height of the button in px; 0 or less wraps the text. */
    public int height;
}
