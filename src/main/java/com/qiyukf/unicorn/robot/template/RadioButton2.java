/*
 * Holds a "radio_button" element: a label, a list of options and a button_type that decides
 * between plain, checkbox and date-picker behaviour. Three boolean flags come from keys and can
 * later be set by their mark* methods. These are animation shown, quick entry shown and the
 * checkbox-done flag. The set of selected indices has no key and lives only on the object.
 */
package com.qiyukf.unicorn.robot.template;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.qiyukf.nimlib.ysf.attach.AttachParsable;
import com.qiyukf.nimlib.ysf.attach.annotation.FieldName;
import com.qiyukf.unicorn.msg.element.BaseElement;
import com.qiyukf.unicorn.protocol.attach.annotation.CmdAnnotation;

@CmdAnnotation(value = "radio_button")
public class RadioButton2 extends BaseElement {

    @FieldName(value = "label")
    private String label;

    @FieldName(value = "list")
    private List<RadioButtonOption> options;

    /**
     * Read from "isAlreadyShowAnimation". markAnimationShown sets it to true, and no method resets
     * it.
     */
    @FieldName(value = "isAlreadyShowAnimation")
    private boolean animationShown;

    /**
     * Read from "isAlreadyShowQuickEntry". markQuickEntryShown sets it, and no method resets it.
     */
    @FieldName(value = "isAlreadyShowQuickEntry")
    private boolean quickEntryShown;

    @FieldName(value = "button_type")
    private String buttonType;

    // 判断按键是不是已经点过了
    @FieldName(value = "CHECK_BOX_IS_DONE")
    private boolean checkBoxDone;

    // 记录已选项
    private Set<Integer> selectedIndices = new HashSet<>();

    public final String getLabel() {
        return label;
    }

    public final List<RadioButtonOption> getOptions() {
        return options;
    }

    public final boolean isAnimationShown() {
        return animationShown;
    }

    public final void markAnimationShown() {
        this.animationShown = true;
    }

    public final boolean isQuickEntryShown() {
        return quickEntryShown;
    }

    public final void markQuickEntryShown() {
        this.quickEntryShown = true;
    }

    /**
     * A null or empty button_type gives false. Only the exact string "checkbox" gives true.
     */
    public final boolean isCheckbox() {
        return !TextUtils.isEmpty(buttonType) && "checkbox".equals(buttonType);
    }

    /**
     * True for both "datePicker" and "dateTimePicker". A branch on this method therefore also
     * catches dateTimePicker unless isDateTimePicker is tested first.
     */
    public final boolean isDatePicker() {
        return !TextUtils.isEmpty(buttonType)
                && ("datePicker".equals(buttonType) || "dateTimePicker".equals(buttonType));
    }

    public final boolean isDateTimePicker() {
        return !TextUtils.isEmpty(buttonType) && "dateTimePicker".equals(buttonType);
    }

    public final boolean isCheckBoxDone() {
        return checkBoxDone;
    }

    public final void markCheckBoxDone() {
        this.checkBoxDone = true;
    }

    /**
     * Returns the live set itself, so callers that add or remove indices change this element's
     * state. It starts empty.
     */
    public final Set<Integer> getSelectedIndices() {
        return selectedIndices;
    }

    public static final class RadioButtonOption implements AttachParsable {

        @FieldName(value = "label")
        private String label;

        public final String getLabel() {
            return label;
        }
    }
}
