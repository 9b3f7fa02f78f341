/*
 * Feeds the gallery's image files into a Gallery strip, one ImageView per file, each styled with
 * the theme's gallery item background.
 */
package com.midevex.sketchphoto;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class GalleryAdapter extends BaseAdapter 
{
	final GalleryView gallery;
	private Context context;
    private int backgroundResId;

    public GalleryAdapter(GalleryView galleryview, Context context) {
    	
    	gallery = galleryview;
        this.context = context;
        // Index 0 of the returned array is the first attribute in
        // AttrIds.galleryItemBackgroundAttrs; if the theme sets none, the id is 0. The TypedArray
        // must be recycled once its value has been read.
        TypedArray typedArray = galleryview.obtainStyledAttributes(AttrIds.galleryItemBackgroundAttrs);
        backgroundResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        
    }

    @Override
    public final int getCount() {
        // No folder leaves imageFiles null: the strip is then empty.
        return gallery.imageFiles == null ? 0 : gallery.imageFiles.length;
    }

    @Override
    public final Object getItem(int position) {
        // Items are identified by position alone; the file itself is read from gallery.imageFiles
        // in getView.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call, and convertView is not reused. Each tile is
        // screenWidth/3 by screenWidth/4, for example 240 by 180 on a screen 720 pixels wide.
        ImageView imageView = new ImageView(context);
        try {
            imageView.setPadding(5, 5, 5, 5);
            imageView.setImageURI(Uri.fromFile(gallery.imageFiles[position]));
            imageView.setLayoutParams(new Gallery.LayoutParams(MainActivity.screenWidth /3 , MainActivity.screenWidth /4));
            imageView.setBackgroundResource(backgroundResId);
        } catch (Exception ex) {
        	
        }
        // An exception above leaves a view that is only partly set up, and that view is still
        // returned, so the strip keeps its count.
        return imageView;
    }
}
