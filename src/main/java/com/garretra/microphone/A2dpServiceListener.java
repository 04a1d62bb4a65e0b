/*
 * Asks a BluetoothAdapter for the A2DP profile proxy and passes it, cast to BluetoothA2dp, to the
 * constructor's callback once bound; connect starts this, and disconnection is ignored.
 */
package com.garretra.microphone;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

public class A2dpServiceListener implements
		BluetoothProfile.ServiceListener {

	public static interface A2dpCallback {
		public void onA2dpConnected(BluetoothA2dp a2dp);
	}
	private A2dpCallback listener;
	
	public A2dpServiceListener(A2dpCallback listener) {
		this.listener = listener; 
	}

	public void connect(Context context, BluetoothAdapter adapter) {
		adapter.getProfileProxy(context, this, BluetoothProfile.A2DP);
	}

	@Override
	public void onServiceConnected(int profile, BluetoothProfile proxy) {
		// A null callback is accepted; the proxy is then simply dropped.
		if ( listener != null ) {
			listener.onA2dpConnected((BluetoothA2dp)proxy);
		}
	}
	
	@Override
	public void onServiceDisconnected(int profile) {
	}

}
