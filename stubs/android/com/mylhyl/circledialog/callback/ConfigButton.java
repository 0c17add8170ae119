/* Stand-in for CircleDialog (com.mylhyl:circleDialog): not served by the registry; written from the
   app's calls. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

/** Lets the caller adjust a button's style. */
public interface ConfigButton {
    void onConfig(ButtonParams params);
}
