/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): not served by the registry;
   written from the app's calls. Told the current position of each level whenever a wheel moves. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
