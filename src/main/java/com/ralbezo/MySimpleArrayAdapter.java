/*
 * Supplies the rows of the theme lists. Each element of the string array is a digit code, and
 * getView turns it into an image_names row whose image, and in the category list also its label,
 * is picked by that code. Which code table applies is read from ThemesActivity's static flags on
 * every call, so one class can render three different lists depending on those flags.
 */
package com.ralbezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MySimpleArrayAdapter extends ArrayAdapter<String> {
	/**
	 * Used only to obtain the LayoutInflater system service in getView.
	 */
	private final Context context;
	/**
	 * The same array handed to ArrayAdapter, indexed directly by getView's position.
	 */
	private final String[] values;

	public MySimpleArrayAdapter(Context context,String[] values) {
		// R.layout.image_names is given to ArrayAdapter as the row layout, though getView inflates
		// that layout itself.
		super(context, R.layout.image_names, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is not reused; attachToRoot is
		// false so the ListView attaches the row itself.
		View rowView = inflater.inflate(R.layout.image_names, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.label);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.imagee);
		// position must lie within values; a code that matches no branch below leaves the row's
		// label and image as the layout defines them.
		String s = values[position];
		// Theme categories, then the images of the chosen category
		if(ThemesActivity.THEMESACTIVITY){
			// Category mode: codes 0 to 2 set a label and a thumbnail, with the label text read
			// through RalbeZoActivity.thisObj, so that activity must already be set.
			if (s.equals("0")) {
				textView.setText(RalbeZoActivity.thisObj.getResources().getText(R.string.no_theme));
				imageView.setImageResource(R.drawable.notheme);
			} else if (s.equals("1")) {
				textView.setText(RalbeZoActivity.thisObj.getResources().getText(R.string.universe));
				imageView.setImageResource(R.drawable.d359382732);
			} else if (s.equals("2")) {
				textView.setText(RalbeZoActivity.thisObj.getResources().getText(R.string.nature));
				imageView.setImageResource(R.drawable.img3903);
			}
		}else if(ThemesActivity.UNIVERSE){
			// Image mode with UNIVERSE true: codes 0 to 9 pick an image and the label is left
			// untouched.
			if (s.equals("0")) {
				imageView.setImageResource(R.drawable.reduniverse);
			} else if (s.equals("1")) {
				imageView.setImageResource(R.drawable.background);
			} else if (s.equals("2")) {
				imageView.setImageResource(R.drawable.blackhole);
			} else if (s.equals("3")) {
				imageView.setImageResource(R.drawable.d359382732);
			} else if (s.equals("4")) {
				imageView.setImageResource(R.drawable.digitaluniverse122);
			} else if (s.equals("5")) {
				imageView.setImageResource(R.drawable.digitaluniverse138);
			} else if (s.equals("6")) {
				imageView.setImageResource(R.drawable.galaxies);
			} else if (s.equals("7")) {
				imageView.setImageResource(R.drawable.kaguya);
			} else if (s.equals("8")) {
				imageView.setImageResource(R.drawable.largehadron);
			} else if (s.equals("9")) {
				imageView.setImageResource(R.drawable.nicsm15);
			}
		} else{
			// Reached only when both static flags are false; codes 0 to 9 map to the second image
			// set.
			if (s.equals("0")) {
				imageView.setImageResource(R.drawable.img3897);
			} else if (s.equals("1")) {
				imageView.setImageResource(R.drawable.img3898);
			} else if (s.equals("2")) {
				imageView.setImageResource(R.drawable.img3899);
			} else if (s.equals("3")) {
				imageView.setImageResource(R.drawable.img3900);
			} else if (s.equals("4")) {
				imageView.setImageResource(R.drawable.img3902);
			} else if (s.equals("5")) {
				imageView.setImageResource(R.drawable.img3903);
			} else if (s.equals("6")) {
				imageView.setImageResource(R.drawable.img3906);
			} else if (s.equals("7")) {
				imageView.setImageResource(R.drawable.img3907);
			} else if (s.equals("8")) {
				imageView.setImageResource(R.drawable.img3925);
			} else if (s.equals("9")) {
				imageView.setImageResource(R.drawable.img3934);
			}
		}
		return rowView;
	}
}
