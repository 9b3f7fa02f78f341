/*
 * Builds the frame strip's thumbnails: the count and each image come from the editor's frame
 * array, and every view is sized from the screen dimensions held on ImageEdit, so both must be set
 * before the gallery lays out. The item background is resolved once from the theme at construction
 * and reused for every view.
 */
package com.midevex.sketchphoto;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Supplies one framed thumbnail per frame in editor.sketchResourceIds, the array that
 * FrameSelectListener indexes with the tapped position.
 */
public final class SketchGalleryAdapter extends BaseAdapter 
{
	final ImageEdit editor;
	private Context context;
    private int backgroundResId;

    public SketchGalleryAdapter(ImageEdit imageedit, Context context) {
    	
    	editor = imageedit;
        this.context = context;
        // Reads one themed attribute; getResourceId falls back to 0 when the theme lacks it, and
        // recycle must follow so the typed array is handed back.
        TypedArray typedArray = imageedit.obtainStyledAttributes(AttrIds.galleryItemBackgroundAttrs);
        backgroundResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
    }

    @Override
    public final int getCount() {
        return editor.sketchResourceIds.length;
    }

    @Override
    public final Object getItem(int position) {
        // The item is just the boxed position, since callers index the frame array by position
        // themselves.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is built on every call and convertView is not reused, so each scroll
        // allocates again.
        ImageView imageView = new ImageView(context);
        imageView.setPadding(5, 5, 5, 5);
        imageView.setImageResource(editor.sketchResourceIds[position]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each thumbnail is a fifth of the screen wide and a tenth high; on a 320 by 480 screen
        // that is 64 by 48.
        imageView.setLayoutParams(new Gallery.LayoutParams(ImageEdit.screenWidth / 5, ImageEdit.screenHeight / 10));
        imageView.setBackgroundResource(backgroundResId);
        return imageView;
    }
}
