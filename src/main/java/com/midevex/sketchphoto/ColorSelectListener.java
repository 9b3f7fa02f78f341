/*
 * Applies the colour chosen in the picker to ImageEdit's text overlay and label, saves it under
 * the "color" preference and keeps it for the next picker. Cancelling changes nothing.
 */
package com.midevex.sketchphoto;

final class ColorSelectListener implements ColorPickerListener {

	final ImageEdit imageEdit;

	ColorSelectListener(ImageEdit imageEditSelect) {

		imageEdit = imageEditSelect;
	}

	@Override
	public final void onCancel(ColorPickerDialog dialog) {

	}

	@Override
	public final void onOk(ColorPickerDialog dialog, int color) {

		imageEdit.textOverlay.setTextColor(color);
		imageEdit.labelView.setTextColor(color);
		imageEdit.preferencesEditor.putInt("color", color);
		imageEdit.preferencesEditor.commit();
		// The next picker opens on this colour.
		imageEdit.selectedColor = color;
	}

}
