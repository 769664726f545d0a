/*
 * Wraps Android NFC foreground dispatch for one activity. init gets the adapter through NFCUtil
 * and builds the pending intent. startListen and stopListen turn dispatch of NDEF, tag and tech
 * discoveries on and off. The two onNewIntent overloads hand a discovered tag to NFCUtil for
 * writing or reading. mAdapter and mPIntent stay null until init sets them, so init has to succeed
 * before listening, and results go to the onResult handler given at construction.
 */
package com.velveria.pclinklibrary.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.velveria.pclinklibrary.util.NFCUtil;

public class NFCTool {
    private Activity mActivity;
    private NfcAdapter mAdapter;
    
    private String mPayloadStr;
    private PendingIntent mPIntent;
    
    private IntentFilter [] mNDefExchangeFilters;
    
    private NFCUtil.onResult mHandler;


    private boolean mNfcWriteMode;
    private IntentFilter[] mWriteTagFilters;

    public static final int READ_OFFSET = 0x0000;
    /**
     * READ_SIZE 0x800 is 2048 and SETTING_SIZE 0x30 is 48; onNewIntent(Intent, ...) picks one of
     * them as the read length, always starting at READ_OFFSET.
     */
    public static final int READ_SIZE = 0x800;
    public static final int SETTING_SIZE = 0x30;

    public NFCTool(Activity activity, NFCUtil.onResult handler){
        this.mActivity = activity;
        this.mHandler = handler;
    }
    
    public void disableTagWriteMode(){
    	mNfcWriteMode = false;
    	mAdapter.disableForegroundDispatch(mActivity);
    }
    
	public void enableTagWriteMode(){
    	mNfcWriteMode = true;
    	mWriteTagFilters = new IntentFilter[]{
    			new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
    			new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
    			new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
    	};
    	mAdapter.enableForegroundDispatch(mActivity, mPIntent, mWriteTagFilters, null);
    }
    
	public boolean NFCReady(){
		return !(NFCUtil.needOpenNFCFunction(mActivity));
	}
	
	/**
	 * Returns true only when the device has NFC, it is already switched on and an adapter was
	 * obtained. When NFC still has to be opened, a dialog is shown and false is returned at once;
	 * the adapter and pending intent are set up later, when the user taps OK.
	 */
	public boolean init() {
		if (mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
			if (NFCUtil.needOpenNFCFunction(mActivity)) {
				new AlertDialog.Builder(mActivity).setMessage("Open NFC function")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mAdapter = NFCUtil.checkNFCFunction(mActivity);
								if(mAdapter != null){
									mNDefExchangeFilters = new IntentFilter[3];
									mPIntent = NFCUtil.initNFC(mActivity, mNDefExchangeFilters);
								}
							}
						}).show();
			} else {
				if( (mAdapter = NFCUtil.checkNFCFunction(mActivity)) != null){
					mNDefExchangeFilters = new IntentFilter[3];
					mPIntent = NFCUtil.initNFC(mActivity, mNDefExchangeFilters);
					
					return true;
				}
			}
		}

		return false;
	}
    
    public void onNewIntent(Tag tag, String payloadStr, byte[] pw, byte[] data){
        NFCUtil.techWrite(mActivity, tag, payloadStr, pw, READ_OFFSET, data, mHandler);
    }
    
    /**
     * Does nothing until init has set mAdapter, or while NFC is off; exceptions from registering
     * dispatch, such as Android's refusal when the activity is not resumed, are swallowed.
     */
    public void startListen(){
        if(mAdapter != null){ 
            if(mAdapter.isEnabled()){
                try{
                	enableTagWriteMode();
                }catch(Exception ex){
                }
            }
        }
    }

    public void stopListen(){
        if(mAdapter != null){ 
            if(mAdapter.isEnabled()){
                try{
                	disableTagWriteMode();
                }catch(Exception ex){
                }
            }
        }
    }
    
    /**
     * Only the three discovery actions are handled: a size of 1 asks NFCUtil for READ_SIZE bytes,
     * e.g. 2048 bytes from offset 0, and any other size asks for the 48-byte SETTING_SIZE block.
     */
    public void onNewIntent(Intent intent, int size, byte[] data){
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction()) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            // got device
        	if (size == 1) {
                NFCUtil.techDiscovered(mActivity, intent, READ_OFFSET, READ_SIZE, mHandler);
			} else {
                NFCUtil.techDiscovered(mActivity, intent, READ_OFFSET, SETTING_SIZE, mHandler);
			}
        }
    }
}
