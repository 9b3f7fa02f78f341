/*
 * Callbacks that a ColorPickerDialog reports to: onOk with the chosen colour as an int, or
 * onCancel.
 */
package com.midevex.sketchphoto;

public interface ColorPickerListener {

    public void onOk(ColorPickerDialog colorpicker, int i);

    public void onCancel(ColorPickerDialog colorpicker);
}
