/* Stand-in for PromptLibrary (me.leefeng:promptlibrary): not served by the registry; written from the
   app's calls. The app only creates the dialog and sets two style values on its default alert
   builder; nothing is ever shown through it. */
package me.leefeng.promptlibrary;

import android.app.Activity;

public class PromptDialog {

    private final Activity activity;
    private final Builder alertDefaultBuilder = new Builder();

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** Style settings used for this dialog's alert/sheet prompts. */
    public Builder getAlertDefaultBuilder() {
        return alertDefaultBuilder;
    }

    /** Style values for prompts. */
    public static class Builder {
        private float sheetCellPad;
        private float round;

        /** Padding of a sheet cell, in dp. */
        public Builder sheetCellPad(float sheetCellPad) {
            this.sheetCellPad = sheetCellPad;
            return this;
        }

        /** Corner radius, in dp. */
        public Builder round(float round) {
            this.round = round;
            return this;
        }
    }
}
