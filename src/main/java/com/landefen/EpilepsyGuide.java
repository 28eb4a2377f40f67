/*
 * Builds the app's main menu. onCreate looks up each image button in the main layout and gives it
 * a click listener that opens one screen. Most buttons start an activity of this package with
 * startActivityForResult and request code 0. The donate button instead hands a web address to
 * whichever app views it. The seizure diary button first calls LaunchSeizureDiary, which searches
 * the installed packages for an outside diary app, and opens the built-in SeizureDiary screen only
 * when that call returns false.
 */
package com.landefen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.List;

public class EpilepsyGuide extends Activity {

	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and the
        // setOnClickListener calls fail; each cast expects the view with that ID to be an
        // ImageOnlyButton.
        setContentView(R.layout.main);

        // Manage Button
        ImageOnlyButton manageButton = (ImageOnlyButton) findViewById(R.id.ManageButton);
        
        manageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), ManagingEpilepsy.class);
                // Every menu button uses the same request code 0, so a returned result could not
                // tell which screen sent it.
                startActivityForResult(myIntent, 0);
        	}        	
        });        
        
        // Seizures button
        ImageOnlyButton seizuresButton = (ImageOnlyButton) findViewById(R.id.SeizuresButton);
        
        seizuresButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), MySeizures.class);
                startActivityForResult(myIntent, 0);
        	}        	
        });

        // Medication button
        ImageOnlyButton medicationButton = (ImageOnlyButton) findViewById(R.id.MedicationButton);
        
        medicationButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), MedicationAdvice.class);
                startActivityForResult(myIntent, 0);
        	}        	
        });
        
        // Seizure button
        ImageOnlyButton seizurediaryButton = (ImageOnlyButton) findViewById(R.id.SeizureButton);
        
        seizurediaryButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// Opening the outside app and falling back are decided on each click, so an app
        		// installed after the menu opened is still found.
        		if (! LaunchSeizureDiary()) {
        			// Can not find alternative seizure diary, lets display this one.
        			Intent myIntent = new Intent(v.getContext(), SeizureDiary.class);
        			startActivityForResult(myIntent, 0);
        		}
        	}        	
        });        

        // 999 button
        ImageOnlyButton dial999Button = (ImageOnlyButton) findViewById(R.id.Dial999Button);
        dial999Button.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), Dial999.class);
                startActivityForResult(myIntent, 0);
        	}        	
        });

        // Facts Button
        ImageOnlyButton factsButton = (ImageOnlyButton) findViewById(R.id.FactsButton);
        factsButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), Facts.class);
                startActivityForResult(myIntent, 0);
        	}        	
        });

        // First Aid button
        ImageOnlyButton firstAidButton = (ImageOnlyButton) findViewById(R.id.FirstAidButton);
        firstAidButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), FirstAid.class);
                startActivityForResult(myIntent, 0);
        	}        	
        });
        
        // Recovery button
        ImageOnlyButton recoveryButton = (ImageOnlyButton) findViewById(R.id.RecoveryButton);

        recoveryButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
                Intent myIntent = new Intent(v.getContext(), RecoveryGuide01.class);
                startActivityForResult(myIntent, 0);
        	}        	
        });

        // About Epilepsy
        ImageOnlyButton chooseAbout = (ImageOnlyButton) findViewById(R.id.AboutEpButton);
        chooseAbout.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {

        		Intent aboutIntent = new Intent (v.getContext(), AboutEpilepsy.class);
        		startActivityForResult (aboutIntent, 0);
        	}        	
        });
        
        // About us
        ImageOnlyButton chooseAboutUs= (ImageOnlyButton) findViewById(R.id.AboutNseButton);
        chooseAboutUs.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {

        		Intent aboutusIntent = new Intent (v.getContext(), AboutUs.class);
        		startActivityForResult (aboutusIntent, 0);
        	}        	
        });
        
        // Donate, opens the donation page in the browser
        ImageOnlyButton chooseDonate= (ImageOnlyButton) findViewById(R.id.DonateButton);
        chooseDonate.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {

        		// ACTION_VIEW with an http address lets the system choose an app for it, usually a
        		// browser; plain startActivity is used because no result comes back.
        		Uri uri = Uri.parse("http://www.donations.example/Donate");

        		Intent myIntent  = new Intent (Intent.ACTION_VIEW, uri);
        		
        		startActivity (myIntent);
        	}        	
        });
        
        // Contact us
        ImageOnlyButton chooseContactUs= (ImageOnlyButton) findViewById(R.id.ContactButton);
        chooseContactUs.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {

        		Intent contactusIntent = new Intent (v.getContext(), ContactUs.class);
        		startActivityForResult (contactusIntent, 0);
        	}        	
        });
        
        
    }
    
    // Launch seizure diary application
    private Boolean LaunchSeizureDiary () {
    	
    	// Scans every installed package and launches the first one whose lowercased name contains
    	// "myepilepsy" and that has a launch intent. Returns true only if it started one.
    	PackageManager packageManager = getApplicationContext().getPackageManager();

    	// Flags 0 asks only for basic package info, which is enough because only packageName is
    	// read.
    	List<PackageInfo> packages = packageManager.getInstalledPackages(0);
    	
    	Boolean found = false;
    	
    	int i = 0;
    	// The loop stops at the first match that can be launched, so only one app is ever launched.
    	while (!found && i < packages.size()) {
    		PackageInfo foundPackage = packages.get(i);
    		// Lowercasing makes the match case-insensitive, so a name like
    		// "com.example.MyEpilepsyDiary" becomes "com.example.myepilepsydiary" and matches.
    		if (foundPackage.packageName.toLowerCase().contains("myepilepsy")) {
    			Intent launchIntent = packageManager.getLaunchIntentForPackage(foundPackage.packageName);
    			// A matching package with no launcher activity gives null; it is skipped and the
    			// scan goes on to the next package.
    			if (launchIntent != null) {
    				found = true;
    				startActivity(launchIntent);
    			}
    		}
    		
    		i++;
    	}
    	
    	// Stays false when the package list is empty or nothing matched, which sends the caller to
    	// the built-in diary.
    	return found;
    }
    
}
