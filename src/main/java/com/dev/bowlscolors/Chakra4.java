/*
 * Shows the chakra4 layout and nothing else, so the layout alone decides what the screen holds.
 */
package com.dev.bowlscolors;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen that the fourth home image opens.
 */
public class Chakra4 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chakra4);
	}

}
