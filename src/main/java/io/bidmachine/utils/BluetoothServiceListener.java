/*
 * Collects Bluetooth profile proxies into BluetoothUtils.proxyMap, keyed by profile number, as
 * each profile service connects.
 */
package io.bidmachine.utils;

import android.bluetooth.BluetoothProfile;

public final class BluetoothServiceListener implements BluetoothProfile.ServiceListener {

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        BluetoothUtils.proxyMap.put(profile, proxy);
    }

    @Override
    public void onServiceDisconnected(int profile) {
    }
}
