/*
 * Adapts an array of labels into cyan list rows for ImageEdit, drawing each row in the typeface
 * that matches its position, so the list previews the fonts ImageEdit holds. getItem returns null,
 * so callers must work from the position or id.
 */
package com.midevex.sketchphoto;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midevex.sketchphotouqkualqqtx.R;

final class FontListAdapter extends BaseAdapter {

	final ImageEdit imageEdit;
	/**
	 * The row count comes from this array, but the typeface switch only covers positions 0 to 14.
	 * Any later label keeps the default typeface.
	 */
	String[] labels;

	public FontListAdapter(ImageEdit imageEditParam, String[] labelsParam) {

		imageEdit = imageEditParam;
		labels = labelsParam;
	}

	@Override
	public final int getCount() {

		return labels.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {

		// The position doubles as the row id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call; the recycled convertView passed in is replaced
		// rather than reused.
		convertView = imageEdit.getLayoutInflater().inflate(R.layout.list,
				parent, false);
		TextView listText = (TextView) convertView.findViewById(R.id.title);
		listText.setText(labels[position]);
		listText.setTextColor(Color.CYAN);
		// Label order must match this case order: label i is drawn in the i-th font here, so
		// reordering either side shows names in the wrong face.
		switch (position) {
		case 0:
			listText.setTypeface(imageEdit.headCaseFont);
			break;
		case 1:
			listText.setTypeface(imageEdit.influenceFont);
			break;
		case 2:
			listText.setTypeface(imageEdit.pinstripeFont);
			break;
		case 3:
			listText.setTypeface(imageEdit.fortssFont);
			break;
		case 4:
			listText.setTypeface(imageEdit.myAngleFont);
			break;
		case 5:
			listText.setTypeface(imageEdit.withTheWavesFont);
			break;
		case 6:
			listText.setTypeface(imageEdit.oldBookshopFont);
			break;
		case 7:
			listText.setTypeface(imageEdit.palModFont);
			break;
		case 8:
			listText.setTypeface(imageEdit.teenageDreamsFont);
			break;
		case 9:
			listText.setTypeface(imageEdit.yedraFont);
			break;
		case 10:
			listText.setTypeface(imageEdit.breakableFont);
			break;
		case 11:
			listText.setTypeface(imageEdit.feathergraphyFont);
			break;
		case 12:
			listText.setTypeface(imageEdit.marcelleScriptFont);
			break;
		case 13:
			listText.setTypeface(imageEdit.zombieTreatsFont);
			break;
		case 14:
			listText.setTypeface(imageEdit.kingthingsFont);
			break;
		}

		return convertView;
	}

}
