/* Stand-in for CircleDialog (com.mylhyl:circleDialog): not served by the registry; written from the
   app's calls. */
package com.mylhyl.circledialog.params;

/** Style of the dialog's message text. */
public class TextParams {
    /** Text colour (ARGB). */
    public int textColor = 0xFF333333;
    /** Text size in sp. */
    public int textSize = 16;
    /** Height of the text area in px; 0 or less wraps the text. */
    public int height;
}
