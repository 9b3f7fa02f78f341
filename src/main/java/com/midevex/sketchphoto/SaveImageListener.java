/*
 * Saves the edited picture by rendering bottomLayout's drawing cache into a new timestamped JPEG
 * in owner.sketchFolder. It then registers the file with the media scanner and opens ShareImg with
 * the file's path. The text overlay is moved into bottomLayout for the capture and back to
 * rootLayout afterwards. The frame gallery stays hidden until ShowToolsListener shows it again.
 */
package com.midevex.sketchphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveImageListener implements View.OnClickListener
{
	
	   final ImageEdit owner;
	 
    SaveImageListener(ImageEdit owner) 
    {
		this.owner=owner;
	}
	@Override
	public final void onClick(View arg0)
	{
		
		
		// Hidden so the frame strip does not appear in the captured image.
		owner.frameGallery.setVisibility(View.INVISIBLE);
		// Move the text overlay into the layout that gets rendered to the bitmap
		owner.rootLayout.removeView(owner.textOverlay);
		
		// A view can have only one parent, so it is removed from rootLayout before this add.
		owner.bottomLayout.addView(owner.textOverlay);
		owner.bottomLayout.getRootView();
		
        owner.bottomLayout.setDrawingCacheEnabled(true);
    	Bitmap bitmap = owner.bottomLayout.getDrawingCache();
    	// The millisecond timestamp in the name makes each save a new file.
    	owner.cachedFile = new File(owner.sketchFolder.getAbsolutePath(), System.currentTimeMillis()+"sketch.jpg");
    	if (!owner.cachedFile.exists()) 
    	{
			try 
			{
				owner.cachedFile.createNewFile();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
    	}
    	
		try 
		{
		  FileOutputStream out = new FileOutputStream(owner.cachedFile);
		  // Written at quality 100. This must happen before destroyDrawingCache below frees the
		  // cache bitmap.
		  bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		  out.close();
		} 
		catch (IOException e) 
		{
             e.printStackTrace();
        }
		Toast.makeText(owner.getApplicationContext(), "image saved", Toast.LENGTH_LONG).show();
		owner.scanMediaFile(owner.cachedFile);
		owner.bottomLayout.destroyDrawingCache();
		Intent intent=new Intent(owner,ShareImg.class);
		
		// This key must match the one ShareImg reads.
		intent.putExtra("imagepathh", owner.cachedFile.getAbsolutePath());
		owner.startActivity(intent);
		
		
		owner.bottomLayout.removeView(owner.textOverlay);
		owner.rootLayout.addView(owner.textOverlay);
		
		
	}
		
}
