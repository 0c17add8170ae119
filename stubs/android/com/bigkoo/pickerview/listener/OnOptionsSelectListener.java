/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): not served by the registry;
   written from the app's calls. Told the chosen position of each level when the user submits. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
