/*
 * Sends each request body as one Bluetooth GATT characteristic write and waits for the device's
 * reply, which arrives through onCharacteristicChanged. setGatt installs the connection and
 * characteristic pair. performRequest takes a snapshot of that pair, empties the single-slot reply
 * queue, writes, then blocks on the queue for up to five seconds. The reply queue is the only
 * state shared between the caller of performRequest and the caller of onCharacteristicChanged, and
 * outcomes are reported as NetworkResponse status codes rather than exceptions.
 */
package com.prilania.android.blepile.module;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.prilania.android.blepile.util.ByteUtils2;
import logging3.AppLogger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BleNetwork implements Network2 {

    /**
     * Shared by performRequest, which empties it and waits on it, and onCharacteristicChanged,
     * which fills it.
     */
    private final ResponseQueue responses = new ResponseQueue();

    public class ResponseQueue {

        /**
         * Capacity 1 holds at most one pending reply, so a second put is dropped while the first
         * is still pending.
         */
        private final ArrayBlockingQueue<byte[]> queue = new ArrayBlockingQueue<>(1);

        ResponseQueue() {
        }

        public void clear() {
            queue.clear();
        }

        public void put(byte[] responseBody) {
            try {
                // A zero timeout makes offer return false at once when the slot is full instead of
                // waiting.
                queue.offer(responseBody, 0, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Waits at most five seconds and returns null on timeout, which performRequest passes on
         * as a status 0 response with no data.
         */
        public byte[] take() throws InterruptedException {
            return queue.poll(5l, TimeUnit.SECONDS);
        }
    }

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;

    @SuppressLint("MissingPermission")
    @Override
    public NetworkResponse performRequest(Request request) {
        final BluetoothGatt bluetoothGatt;
        final BluetoothGattCharacteristic bluetoothGattCharacteristic;
        // Both fields are read under the lock setGatt uses, so a concurrent setGatt can't leave
        // this call with the gatt of one pair and the characteristic of another.
        synchronized (this) {
            bluetoothGatt = gatt;
            bluetoothGattCharacteristic = characteristic;
        }
        // Status 1 means setGatt has not supplied both objects; nothing is written.
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            AppLogger.debugFormat("status_init_faied:%s,%s", bluetoothGatt, bluetoothGattCharacteristic);
            return new NetworkResponse(1, null, null);
        }

        final byte[] body = request.getBody();
        try {
            // Pauses 500 ms before every write; if interrupted, no write is made.
            Thread.sleep(500l);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return new NetworkResponse(3, null, null);
        }
        // Emptied before the write so that a late reply to an earlier request can't be taken as
        // the answer to this one.
        responses.clear();
        final boolean m1 = bluetoothGattCharacteristic.setValue(body);
        final boolean m2 = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);

        AppLogger.infoFormat("bluetoothGatt write>>body:%s, setValue:%s, writeCharacteristic:%s", ByteUtils2.toHex(body), m1, m2);

        // Status 2 is returned if either setValue or writeCharacteristic reports false; a reply is
        // awaited only when both succeed.
        if (m1 && m2) {
            try {
                final byte[] responseBody = responses.take();
                if (responseBody != null) {
                    AppLogger.infoFormat("bluetoothGatt responseBody:%s", ByteUtils2.toHex(responseBody));
                } else {
                    AppLogger.infoFormat("bluetoothGatt responseBody is null");
                }
                // Status 0 means the write went out; the body is null if no notification arrived
                // within five seconds.
                return new NetworkResponse(0, null, responseBody);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return new NetworkResponse(3, null, null);
            }
        }

        return new NetworkResponse(2, null, null);
    }

    public void release() {

    }

    public synchronized void setGatt(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.gatt = gatt;
        this.characteristic = characteristic;
    }

    public void onCharacteristicChanged(BluetoothGatt gatt,
                  BluetoothGattCharacteristic characteristic) {
        characteristic.getUuid();
        final byte[] value = characteristic.getValue();
        // Dropped while an earlier reply is still queued, so this callback thread never blocks.
        responses.put(value);
    }

    public void onCharacteristicRead(BluetoothGatt gatt,
                  BluetoothGattCharacteristic characteristic,
                  int status) {

    }

    public void onCharacteristicWrite(BluetoothGatt gatt,
                  BluetoothGattCharacteristic characteristic,
                  int status) {

    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status) {

    }

    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

    }

}
