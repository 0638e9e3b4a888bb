package de.ralvavia.lookji.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/*
 * merge PNG layers into one bitmap
 *
 */
public class MergePNG extends Drawable {

	/**
	 * mergePNG takes its images as parameters and reads neither field.
	 */
	Bitmap overlayImage;
	Bitmap badgeImage;	

	Drawable drawable = null;
	Paint paint = new Paint();
	
	// merge an image with a badge and display both together 
	public Bitmap mergePNG(Bitmap backgroundTile, Bitmap icon, Bitmap badgeImage, int count, boolean isPhoto){	// 998 - hold/voice icon; 999 - download icon
		
		// 5 px larger than the background tile in both directions; the tile is drawn 5 px down. A
		// 100x60 tile gives 105x65.
		Bitmap bmOverlay = Bitmap.createBitmap(backgroundTile.getWidth()+5, backgroundTile.getHeight()+5, Bitmap.Config.ARGB_8888);	//create an empty bitmap to hold the badge and overlay bitmap
		
		// Determining screen Size
		int x= LookjiActivity.getScreenWidth();
		int y= LookjiActivity.getScreenHeight();
		
		Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(backgroundTile, 0, 5, null);
        
        if(!isPhoto){ // draw the icon at an offset relative to the screen size
        // Offsets scale with the screen; on 480x800 the icon is drawn at (11, 16).
        canvas.drawBitmap(icon, (int)Math.floor(x*(0.0235)), (int)Math.floor(y*(0.02)), null); //0.0235 percentage for x // 0.02 percentage for y
        }
        if(isPhoto){ // resize the image to fit inside scroll
     	   // Photos become a square with the background tile's height as side, drawn at
     	   // sentenceScrollHolderHeight on both axes.
     	   icon = Bitmap.createScaledBitmap(icon, backgroundTile.getHeight(), backgroundTile.getHeight(), false);
     	   canvas.drawBitmap(icon, (int)Math.floor(LookjiActivity.sentenceScrollHolderHeight), (int)Math.floor(LookjiActivity.sentenceScrollHolderHeight), null);
        }
        
        // A badge is drawn for every count from 1 to 998 and for the download icon 999 when a badge
        // image is given; 0 gets none.
        if(count >0 && count <=999 && badgeImage != null){ 		// show a badge only for valid results or download icon
        canvas.drawBitmap(badgeImage, icon.getWidth()-(int)Math.floor(x*0.031), (int)Math.floor(y*0.0062), null); //0.031 percentage for x coordinate, 0.0062 for y coordinate
        paint.setStyle(Paint.Style.FILL); // draw plain text instead of the underline
        paint.setStrokeWidth(1); // set the stroke width to 1
        paint.setColor(Color.WHITE); // set the text color to white
        // Default: HVGA code
        paint.setTextSize(16); // set the font size to 16
	        
	        // Text size follows screen width: 16 by default, 8 below 400 px, 25 above 1000 px.
	        if(x<400){ // QVGA
	        	paint.setTextSize(8); // set the font size accordingly
	        }
	        
	        double modY = 0;
	        if(x>1000){// check if we have a tablet
	        	paint.setTextSize(25); // set the font size accordingly
	        	modY = 7; //reduces the y coordinate by 7px
	        }
        
        if(count >0 && count < 10 && count!= 998){ 						// if we have only one-digit
	         // One digit sits x*0.0083 left of the icon's right edge, two digits x*0.0166;
	         // on a 480 px screen that is 3 px and 7 px.
	         canvas.drawText(String.valueOf(count), icon.getWidth()-(int)Math.floor(x*0.0083), (int)Math.floor(y*0.035-modY), paint); // modY to fix alignment on tablets
        }
        if(count >9 && count < 100 && count!= 998){
	         canvas.drawText(String.valueOf(count), icon.getWidth()-(int)Math.floor(x*0.0166), (int)Math.floor(y*0.035-modY), paint); // modY to fix alignment on tablets
        }
        
        // Three digits use smaller text, 12 or 7 below 400 px; tablets keep 25 and shift 5 px
        // further left, 26 px on a 1280 px screen.
        if(count >99 && count < 998 ){
            paint.setTextSize(12); // set the text size again (for default/existing count values)
            if(x<400){ // QVGA
	        	paint.setTextSize(7); // set the text size again
	        }
	        if(x>1000){	// check if we have a tablet; size must be upscaled;
	        	paint.setTextSize(25); // set the font size accordingly
	        	  canvas.drawText(String.valueOf(count), icon.getWidth()-(int)Math.floor(x*0.0166+5), (int)Math.floor(y*0.0325), paint);
	        }
	        else{
	        	canvas.drawText(String.valueOf(count), icon.getWidth()-(int)Math.floor(x*0.0166), (int)Math.floor(y*0.0325), paint);
	        }
        }
        
        }
        
        
        return bmOverlay;
	}
	
	// methods needed for Drawable
	
	@Override
    public void draw(Canvas canvas) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }
    // end of - methods needed for Drawable
}
