/*
 * Shows the chakra5 layout and nothing else, so the layout alone decides what the screen holds.
 */
package com.dev.bowlscolors;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen that the fifth home image opens.
 */
public class Chakra5 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chakra5);
	}

}
