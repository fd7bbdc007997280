/*
 * Shows the chakra1 layout and nothing else, so the layout alone decides what the screen holds.
 */
package com.dev.bowlscolors;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen that the first home image opens.
 */
public class Chakra1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chakra1);
	}

}
