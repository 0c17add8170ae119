/* Stand-in for Android-PickerView's wheel data interface (com.contrarywind:wheelview, pulled in by
   com.contrarywind:Android-PickerView): not served by the registry; written from the app's calls.
   Items implementing it are shown in a picker by this text. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
