/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): not served by the registry;
   written from the app's calls. Collects the options picker's look and listeners; build() makes
   the OptionsPickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    /** Settings read by OptionsPickerView; 0 colours / sizes mean "leave the default". */
    public static final class Options {
        public final Context context;
        public final OnOptionsSelectListener selectListener;
        public OnOptionsSelectChangeListener changeListener;
        public String titleText = "";
        public int titleColor;
        public int titleSizeSp;
        public int titleBgColor;
        public int contentTextSizeSp;
        public int dividerColor;
        public int bgColor;
        public int cancelColor;
        public int submitColor;
        public int textColorCenter;
        /** Colour of the mask around the picker. */
        public int backgroundColor;
        public boolean restoreItem;
        public boolean centerLabel;
        public int option1;
        public int option2;
        public int option3;

        Options(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.selectListener = listener;
        }
    }

    private final Options mOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions = new Options(context, listener);
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mOptions.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        mOptions.titleColor = color;
        return this;
    }

    /** Title text size in sp. */
    public OptionsPickerBuilder setTitleSize(int size) {
        mOptions.titleSizeSp = size;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mOptions.titleBgColor = color;
        return this;
    }

    /** Wheel text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        mOptions.contentTextSizeSp = size;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mOptions.dividerColor = color;
        return this;
    }

    /** Initial position of each level, applied whenever setPicker is called. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        mOptions.option3 = option3;
        return this;
    }

    /** Background of the wheels. */
    public OptionsPickerBuilder setBgColor(int color) {
        mOptions.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mOptions.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mOptions.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mOptions.textColorCenter = color;
        return this;
    }

    /** true: a lower level goes back to its first item when an upper level changes. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        mOptions.restoreItem = restore;
        return this;
    }

    /** Only affects labels, which the app never sets; kept for the call. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        mOptions.centerLabel = centerLabel;
        return this;
    }

    /** Colour of the mask shown around the picker (0: none). */
    public OptionsPickerBuilder setBackgroundId(int color) {
        mOptions.backgroundColor = color;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mOptions.changeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(mOptions);
    }
}
