/*
 * Offers a bitmap builder whose single method returns null for any input lists.
 */
package de.ralvavia.lookji.ast;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class CreateResultImage {

	  public Bitmap buildBitmap(ArrayList<String> resultZID, ArrayList<Integer> resultImg){
			  return(null);
	  }

}
