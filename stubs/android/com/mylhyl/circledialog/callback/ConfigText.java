/* Stand-in for CircleDialog (com.mylhyl:circleDialog): not served by the registry; written from the
   app's calls. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

/** Lets the caller adjust the message text style. */
public interface ConfigText {
    void onConfig(TextParams params);
}
