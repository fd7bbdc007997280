/*
 * Home screen with seven image tiles. A tap on tiles 1 to 5 plays a click, opens the matching
 * Chakra activity and closes this screen; tiles 1, 3 and 5 also try to show the interstitial ad.
 * Tiles 6 and 7 open a store-offer dialog instead, and the back key opens a rate/exit dialog. The
 * static sound pool, click sample id and ad are set up in onCreate, and every handler and
 * displayInterstitial read them, so onCreate must have run before any of them are used.
 */
package com.dev.bowlscolors;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	ImageView ivc1,ivc2,ivc3,ivc4,ivc5,ivc6,ivc7;
	public static int volume = 13;
	public AudioManager audio;
	public int intCha=0;
	/**
	 * Static, so a later instance of this screen can find the previous pool and release it in
	 * onCreate.
	 */
	public static SoundPool soundPool;  
	public static int soundIDclick;  
    /**
     * Static so displayInterstitial can reach it without an instance; each onCreate replaces it
     * with a new ad.
     */
    private static InterstitialAd interAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title request must come before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		// The static ad outlives this screen, so it is built on the application, not on this activity.
		interAd = new InterstitialAd(getApplicationContext());
		interAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();  
	    // Loading is asynchronous, so displayInterstitial can be called before the ad is ready and
	    // then shows nothing.
	    interAd.loadAd(adRequest);
		interAd.setAdListener(new AdListener() {  
            public void onAdLoaded() {  
    
            }  
        }); 
		
		ivc1 = findViewById(R.id.imageView1);
		ivc2 = findViewById(R.id.imageView2);
		ivc3 = findViewById(R.id.imageView3);
		ivc4 = findViewById(R.id.imageView4);
		ivc5 = findViewById(R.id.imageView5);
		ivc6 = findViewById(R.id.imageView6);
		ivc7 = findViewById(R.id.imageView7);
	    audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		// With at most one stream, a new click sound stops any one still playing rather than
		// layering over it. The pool of an earlier home screen is released before it is replaced.
		if (soundPool != null) soundPool.release();
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		// Loading is asynchronous; a play call made before the sample has finished loading plays
		// nothing.
		soundIDclick = soundPool.load(this, R.raw.blop, 1);

		ivc1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Plays the sample once (loop 0) at normal speed (rate 1) with 0.3 volume on both
				// channels; every click in this screen uses the same call.
				soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				Intent i = new Intent(getApplicationContext(),Chakra1.class);
				startActivity(i);
				// The ad is shown after the next screen is started and before this one finishes;
				// it is skipped silently if not yet loaded.
				displayInterstitial();
				// Finishing keeps this screen off the back stack beneath the opened one.
				finish();
			}
		});
		ivc2.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				Intent i = new Intent(getApplicationContext(),Chakra2.class);
				startActivity(i);
				finish();
			}
		});
		ivc3.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				Intent i = new Intent(getApplicationContext(),Chakra3.class);
				startActivity(i);
				displayInterstitial();
				finish();
			}
		});	
		ivc4.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				Intent i = new Intent(getApplicationContext(),Chakra4.class);
				startActivity(i);
				finish();
			}
		});
		ivc5.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				Intent i = new Intent(getApplicationContext(),Chakra5.class);
				startActivity(i);
				displayInterstitial();
				finish();
			}
		});

		ivc6.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
		        
		        	// A new dialog is built on every tap, bound to this activity rather than the
		        	// application, because a dialog needs an activity window.
		        	final Dialog dialogBuy2 = new Dialog(MainActivity.this);
					// The transparent window background lets the layout's own background be the
					// only visible frame.
					dialogBuy2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
					dialogBuy2.requestWindowFeature(Window.FEATURE_NO_TITLE); 
					dialogBuy2.setContentView(R.layout.buy2_dialog);
		    			
					// Not cancelable: the back key and outside touches leave it open, so only the
					// two buttons act on it.
					dialogBuy2.setCancelable(false);
					      
					Button btnBuy2 = dialogBuy2.findViewById(R.id.buttonBuy2);  
		            Button btnCancel2 = dialogBuy2.findViewById(R.id.buttonCancek2);  
		         
		            
		            btnBuy2.setOnClickListener(new View.OnClickListener() {
		    			
		    			public void onClick(View v) {
		    				 soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
		    				 try{
		    						// The market scheme needs a store app; when none can handle
		    						// it, ActivityNotFoundException falls through to the web
		    						// address, opened by a browser.
		    						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dev.bowlscolorspro")));
		    					}catch(android.content.ActivityNotFoundException anfe){
		    						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dev.bowlscolorspro")));
		    					}
		    			}
		    		});
		            
		            btnCancel2.setOnClickListener(new View.OnClickListener()   {  
		                @Override  
		                public void onClick(View v)  {  
		                	 soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
		                	// Cancelling only closes the dialog; this screen stays open.
		                	dialogBuy2.cancel();  
		                }  
		            });  
		          
		            dialogBuy2.show();
		    
			}
		});
		
		ivc7.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				        
				        	// Same dialog, layout and store target as tile 6; the two handlers
				        	// differ only in which tile they are attached to.
				        	final Dialog dialogBuy2 = new Dialog(MainActivity.this);
							dialogBuy2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							dialogBuy2.requestWindowFeature(Window.FEATURE_NO_TITLE); 
							dialogBuy2.setContentView(R.layout.buy2_dialog);
				    			
							dialogBuy2.setCancelable(false);
							      
							Button btnBuy2 = dialogBuy2.findViewById(R.id.buttonBuy2);  
				            Button btnCancel2 = dialogBuy2.findViewById(R.id.buttonCancek2);  
				         
				            
				            btnBuy2.setOnClickListener(new View.OnClickListener() {
				    			
				    			public void onClick(View v) {
				    				 soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				    				 try{
				    						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dev.bowlscolorspro")));
				    					}catch(android.content.ActivityNotFoundException anfe){
				    						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dev.bowlscolorspro")));
				    					}
				    			}
				    		});
				            
				            btnCancel2.setOnClickListener(new View.OnClickListener()   {  
				                @Override  
				                public void onClick(View v)  {  
				                	 soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				                	dialogBuy2.cancel();  
				                }  
				            });  
				          
				            dialogBuy2.show();
				    
					}
				});

	}

	/**
	 * The super method is not called, so back never closes the screen directly; only the Exit
	 * button finishes it.
	 */
	@Override
	public void onBackPressed() {
	
		final Dialog dialogRate = new Dialog(MainActivity.this);
		dialogRate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		dialogRate.setContentView(R.layout.rate_dialog);
			
		// Not cancelable, so a second back press cannot dismiss the dialog; Cancel is the way out
		// without leaving.
		dialogRate.setCancelable(false);
		      
		Button btnRate = dialogRate.findViewById(R.id.buttonRate);  
        Button btnExit = dialogRate.findViewById(R.id.buttonExit);  
        Button btnCancel = dialogRate.findViewById(R.id.buttonCancek);  
        Button btnBuy = dialogRate.findViewById(R.id.buttonBuy);  
        
        btnRate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				 try{
						// Rate opens this app's own listing, while the Buy buttons open the other
						// package's listing.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dev.bowlscolors")));
					}catch(android.content.ActivityNotFoundException anfe){
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dev.bowlscolors")));
					}
			}
		});
        
        btnExit.setOnClickListener(new View.OnClickListener()   {  
            @Override  
            public void onClick(View v)  {  
            	 soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
            	// The dialog is closed before finish so its window is not left attached to a
            	// destroyed activity.
            	dialogRate.cancel();
            	 // Exit is the only back-key path that may show the ad.
            	 displayInterstitial();
            	finish();
            }  
        });
      
        btnCancel.setOnClickListener(new View.OnClickListener()   {  
            @Override  
            public void onClick(View v)  {  
            	 soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
            	dialogRate.cancel();
            }  
        });
        
        btnBuy.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 soundPool.play(soundIDclick, (float)0.3, (float)0.3, 0, 0, (float)1);
				 try{
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dev.bowlscolorspro")));
					}catch(android.content.ActivityNotFoundException anfe){
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dev.bowlscolorspro")));
					}
			}
		});
      
        dialogRate.show(); 
    
	 }

	/**
	 * Drops the listener, which would otherwise keep this finished screen alive through the static ad.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		interAd.setAdListener(null);
	}
	
	/**
	 * Replaces the static player with a fresh, unprepared MediaPlayer; nothing is loaded into it
	 * here.
	 */
	public void readyMediaplayer(){
		mediaPlayerM= new MediaPlayer();
	}
	
	public static MediaPlayer mediaPlayerM;
	public static Animation fadeOut,fadeOut2,fadeOut3,fadeOut4,fadeOut5,fadeOut6,fadeOut7;
	 
	
	/**
	 * Requires onCreate to have assigned the ad, or the field is null; when the ad has not
	 * finished loading, the call does nothing.
	 */
	public static void displayInterstitial() {

		if (interAd.isLoaded()) {

		    interAd.show();

		}

		}

}
