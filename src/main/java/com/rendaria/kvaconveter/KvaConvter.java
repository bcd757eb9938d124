/*
 * Converts a number typed into the edit field between Kva, Kw and Hp, and shows ads. Each edit
 * parses the text into editdblConvter, and strConvter is left null when there is no parsable
 * value. Each of the three buttons treats the stored number as one unit and writes the other two
 * units into the answer views. Each resume prepares a full-screen ad, and pressing back either
 * shows it or opens Home.
 */
package com.rendaria.kvaconveter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class KvaConvter extends Activity  {
	Button btnType1,btnType2,btnType3;
	TextView txtAnswer1,txtAnswer2,txtSelectType;
	EditText editConvter;
	String strConvter;
	double editdblConvter;
	/**
	 * Each button uses one pair of multipliers; for example, 10 with type1 gives 10*.8 = 8.0 Kw
	 * and 10*1.0723 = 10.723 Hp.
	 */
	double type1kw =.8,type1hp=1.0723,type2kva=1.25,type2hp=1.3404,type3kva=.932,type3kw=.746;
	private ConnectionDetector cd;
	InterstitialAd mInterstitialAd;
	/**
	 * onPause sets this and onResume clears it; while it is set, back presses do nothing.
	 */
	boolean interstitialCanceled;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kva_convter);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
// Ads Code
		RelativeLayout ad	= (RelativeLayout) findViewById(R.id.ad);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		String adS = getResources().getString(R.string.ADS_VISIBILITY);
		// The banner appears only when the ADS_VISIBILITY resource is exactly "YES"; any other
		// value collapses the area to zero height.
		if(adS.equals("YES")){
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}else{
			ad.getLayoutParams().height = 0;
		}
//END Ads Code
		
txtAnswer1		= (TextView) findViewById(R.id.txtAnswer1);
txtAnswer2		= (TextView) findViewById(R.id.txtAnswer2);
txtSelectType	= (TextView) findViewById(R.id.txtSelectType);
btnType1  = (Button) findViewById(R.id.btnType1);
btnType2  = (Button) findViewById(R.id.btnType2);
btnType3  = (Button) findViewById(R.id.btnType3);
editConvter = (EditText) findViewById(R.id.editConvter);


editConvter.addTextChangedListener(new TextWatcher() {
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Text that does not parse sets strConvter back to null, so the buttons ask for a value.
		strConvter  = s.toString(); 
		 try{
		 // On an empty field, parseDouble throws, so strConvter becomes null; editdblConvter keeps
		 // its last number, but the null check in each button stops it being shown.
		 editdblConvter = Double.parseDouble(strConvter);
		 }catch (NullPointerException | NumberFormatException e) {
			strConvter = null;
		}
		
		
	}
});

btnType1.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		// No number has been entered.
		if(strConvter == null)
		{
		    Toast.makeText(KvaConvter.this, "Enter Value", Toast.LENGTH_LONG).show();
		}
		else
		{
			
			txtSelectType.setText("Kva");
			// Results use Java's default double text, so 3 Kva prints as 2.4000000000000004 Kw.
			txtAnswer1.setText(editdblConvter+" "+"Kva"+" :"+" "+(editdblConvter*type1kw)+" "+"Kw");
			txtAnswer2.setText(editdblConvter+" "+"Kva"+" :"+" "+(editdblConvter*type1hp)+" "+"Hp");
		}
	}
});

btnType2.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		if(strConvter == null)
		{
		    Toast.makeText(KvaConvter.this, "Enter Value", Toast.LENGTH_LONG).show();
		}
		else
		{
			
			txtSelectType.setText("Kw");
			txtAnswer1.setText(editdblConvter+" "+"Kw"+" :"+" "+(editdblConvter*type2kva)+" "+"Kva");
			txtAnswer2.setText(editdblConvter+" "+"Kw"+" :"+" "+(editdblConvter*type2hp)+" "+"Hp");
		}
	}
});

btnType3.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		if(strConvter == null)
		{
		    Toast.makeText(KvaConvter.this, "Enter Value", Toast.LENGTH_LONG).show();
		}
		else
		{
			
			txtSelectType.setText("Hp");
			txtAnswer1.setText(editdblConvter+" "+"Hp"+" :"+" "+(editdblConvter*type3kva)+" "+"Kva");
			txtAnswer2.setText(editdblConvter+" "+"Hp"+" :"+" "+(editdblConvter*type3kw)+" "+"Kw");
		}
	
		
		
	}
});
	}
	private void ContinueIntent() {
		Intent i = new Intent(this,Home.class);
		startActivity(i);			
	}
	@Override
	public void onResume() {
		super.onResume();
		interstitialCanceled = false;
		String adS = getResources().getString(R.string.ADS_VISIBILITY);
		if(adS.equals("YES")){
			// A new interstitial is built on every resume, since onPause drops the old one.
			CallNewInsertial();
		}
	}
	
	private void CallNewInsertial() {
		cd = new ConnectionDetector(this);
		// With no connection, no ad object is created, so mInterstitialAd stays null and a back
		// press opens Home directly.
		if (cd.isConnectingToInternet()) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
			requestNewInterstitial();
			// Closing the ad is what opens Home, because the back press that showed it does not
			// navigate.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					ContinueIntent();
				}
			});
		}
	}
		private void requestNewInterstitial() {
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}		
	@Override
	public void onPause() {
		mInterstitialAd=null;
		interstitialCanceled=true;
		super.onPause();	
	}
	@Override
	public void onBackPressed() {
		// The superclass is never called, so back does not simply finish this screen; it shows a
		// loaded ad or goes straight to Home.
		if(!interstitialCanceled){
			if(mInterstitialAd!=null && mInterstitialAd.isLoaded()){
				mInterstitialAd.show();
			}else{
				ContinueIntent();
			}
		}

	}

	
}
