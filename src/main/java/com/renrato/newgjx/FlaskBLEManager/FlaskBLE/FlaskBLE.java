/*
 * Drives a Bluetooth LE link to one peripheral through a single shared instance: FlaskBLEInit gets
 * the adapter, a scan finds a device, connect opens GATT, and coreGattCallback discovers services,
 * binds the ffe0/ffe1 characteristic and enables its notifications before reporting success to the
 * ConnectCallback. Command methods build byte frames that begin with 0xCC, a per-method code byte
 * and the frame length, usually carry the 16-byte MD5 of a password, and end with 0xEE.
 * WriteCharactertistic cuts each frame into 20-byte chunks on writeQueue, sent one per write
 * completion. Notifications go to the BLEReadCallback, and all callbacks reach the caller on the
 * main thread through a main-looper handler that also runs the connect timeout.
 */
package com.renrato.newgjx.FlaskBLEManager.FlaskBLE;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.renrato.newgjx.FlaskBLEManager.FlaskBLE.callback.BLEReadCallback;
import com.renrato.newgjx.FlaskBLEManager.FlaskBLE.callback.BLEWriteCallback;
import com.renrato.newgjx.FlaskBLEManager.FlaskBLE.callback.ConnectCallback;
import com.renrato.newgjx.FlaskBLEManager.FlaskBLE.util.State;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * One process-wide object holds the current GATT link, characteristic, callbacks and write queue,
 * so a new connect replaces whatever the previous one left.
 */
public class FlaskBLE {
    private static FlaskBLE flaskBLE = null;
    public static final int DEFAULT_SCAN_TIME = 20 * 1000;    //扫描默认超时时间
    public static final int DEFAULT_CONN_TIME = 10 * 1000;  //默认连接超时时间
    public static final int DEFAULT_OPERATE_TIME = 5 * 1000;  //默认获取数据（读、写、Rssi等）超时时间

    /**
     * After discovery, findCharacteristic looks up this service and takes this characteristic from
     * it; every write and notification goes through that one characteristic.
     */
    public static final UUID UUID_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"); //默认的自定义Service
    public static final UUID UUID_NOTIFY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");    //默认的可写可读Notify

    /**
     * The handler switch acts only on MSG_CONNECT_TIMEOUT; the other codes fall to its default
     * branch.
     */
    private static final int MSG_WRITE_CHA = 1;  //写入Characteristic超时
    private static final int MSG_WRITE_DES = 2;  //写入Descriptor超时
    private static final int MSG_READ_CHA = 3;  //读取Characteristic超时
    private static final int MSG_READ_DES = 4;  //读取Descriptor超时
    private static final int MSG_READ_RSSI = 5;  //读取Rssi超时
    private static final int MSG_CONNECT_TIMEOUT = 6;  //连接超时

    private static final String LOG_TAG = "FlaskBluetoothGatt";

    private Context context;
    private ConnectCallback connectCallback;
    private BLEWriteCallback writeCallback;
    private BLEReadCallback readCallback;

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGattService service;
    private BluetoothGattCharacteristic characteristic;
    private BluetoothGatt bluetoothGatt;
    /**
     * The head of the queue is the chunk currently being written. It is removed only in
     * onCharacteristicWrite, so a non-empty queue means a write is in progress. Access is guarded
     * by locking the queue itself, because GATT callbacks and callers run on different threads.
     */
    private final LinkedList<byte[]> writeQueue = new LinkedList<>();

    /**
     * Written from GATT binder threads and from callers, and read by the main-thread timeout
     * handler; isConnected reports true only for CONNECT_SUCCESS.
     */
    private State state = State.DISCONNECT;
    private int scanTimeout = DEFAULT_SCAN_TIME;
    /**
     * 60*60*1000 ms, so a connect attempt is abandoned after one hour unless service discovery or
     * a disconnect cancels the message first.
     */
    private int connectTimeout = 60*60*1000;
    private int operateTimeout = DEFAULT_OPERATE_TIME;

    /**
     * Bound to the main looper, so timeout handling and posted callbacks run on the main thread
     * whatever thread queued them.
     */
    @SuppressWarnings("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONNECT_TIMEOUT:
                    ConnectCallback callback = (ConnectCallback) msg.obj;
                    // The timeout acts only if discovery has not already succeeded; otherwise the
                    // late message is ignored.
                    if (callback != null && state != State.CONNECT_SUCCESS) {
                        close();
                        callback.onConnectFailure("Connect Time Out!!!");
                    }
                    break;

                default:
                    break;
            }
            // Drops the message's reference to the callback after handling.
            msg.obj = null;
        }
    };

    /**
     * Android calls these methods on a binder thread, so each caller-facing callback is passed
     * through runOnMainThread.
     */
    private BluetoothGattCallback coreGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.w(LOG_TAG, String.format("StateChange: {%d} {%d}", status, newState));
            if (newState == BluetoothProfile.STATE_CONNECTING) {
                state = State.CONNECT_PROCESS;
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                // A link alone does not count as connected; success is reported only after
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                state = State.DISCONNECT;
                if (handler != null) {
                    // Cancels the pending connect timeout so it cannot fire a second failure after
                    // this disconnect report.
                    handler.removeMessages(MSG_CONNECT_TIMEOUT);
                }
                if (connectCallback != null) {
                    close();
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // status is the GATT status of the disconnect event: GATT_SUCCESS is
                            // treated as a normal disconnect, anything else as a failure.
                            if (status == BluetoothGatt.GATT_SUCCESS) {
                                connectCallback.onDisconnect();
                            } else {
                                connectCallback.onConnectFailure("断开连接失败！");
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            super.onServicesDiscovered(gatt, status);
            if (handler != null) {
                // Discovery ends the connect attempt either way, so the timeout is cancelled
                // before choosing the branch.
                handler.removeMessages(MSG_CONNECT_TIMEOUT);
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                state = State.CONNECT_SUCCESS;
                // Runs before onConnectSuccess so that the characteristic is bound, and its
                // notification descriptor write requested, by the time the caller can start
                // sending commands.
                findCharacteristic();
                if (connectCallback != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            connectCallback.onConnectSuccess(gatt, status);
                        }
                    });
                }
            } else {
                state = State.CONNECT_FAILURE;
                Log.w(LOG_TAG, "Discovering Failed");
                if (connectCallback != null) {
                    // clear() removes every queued handler message and runnable, so it must run
                    // before the failure runnable is posted, or that report would be wiped.
                    clear();
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            connectCallback.onConnectFailure("Connect Failed! status is " + status);
                        }
                    });
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            synchronized (writeQueue) {
                // Removes the chunk that just finished, then starts the next one if any; together
                // with writeNextChunk this keeps one characteristic write in flight at a time.
                writeQueue.poll();
                writeNextChunk();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // Notifications are dropped unless a read callback has been set with
            // setBLEReadCallback.
            if (readCallback == null) {
                return;
            }
            if (handler != null) {
                handler.removeMessages(MSG_READ_CHA);
            }
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The characteristic object is passed on as is, and the status is always
                    // reported as GATT_SUCCESS.
                    readCallback.onSuccess(characteristic,BluetoothGatt.GATT_SUCCESS);
                }
            });
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            synchronized (writeQueue) {
                // The notification descriptor write from findCharacteristic completes here; the
                // head chunk is sent (again) at this point, since peek left it in the queue if its
                // earlier write was refused.
                writeNextChunk();
            }
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, final int rssi, final int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, final int mtu, final int status) {
            super.onMtuChanged(gatt, mtu, status);
        }

    };

    private FlaskBLE() {
    }

    /**
     * Lazily creates the single instance; FlaskBLEInit must still be called before the
     * adapter-based methods work.
     */
    public static FlaskBLE getInstance() {
        //synchronized避免写一个线程一直在创建内存，另外的线程同样等不到置为null。多线程线安全
        if (flaskBLE == null) {                         //用双重条件判断，减少获得锁的次数以增加效率
            synchronized (FlaskBLE.class) {
                if (flaskBLE == null) {
                    flaskBLE = new FlaskBLE();
                }
            }
        }
        return flaskBLE;
    }

    public void FlaskBLEInit(Context context) {
        // Only the first call has effect; the application context is kept so the singleton does
        // not hold an Activity. Before this runs, bluetoothAdapter is null: scans and reads return
        // quietly, while isBluetoothEnable, enableBluetooth and disableBluetooth throw
        // NullPointerException.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    //启动扫瞄设备[方法之扫描回调已被弃用]
    @Deprecated
    public void startScan(BluetoothAdapter.LeScanCallback scanCallback) {
        UUID[] serviceUuids = new UUID[1];
        serviceUuids[0] = UUID_SERVICE;
        if (bluetoothAdapter == null || scanCallback == null) {
            return;
        }
        // Starts an unfiltered scan; results go straight to the caller's callback and state stays
        // SCAN_PROCESS until a connect changes it.
        state = State.SCAN_PROCESS;
        bluetoothAdapter.startLeScan(scanCallback);
    }

    //停止扫瞄设备[方法之扫描回调已被弃用]
    @Deprecated
    public void stopScan(BluetoothAdapter.LeScanCallback scanCallback) {
        if (bluetoothAdapter != null ) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
    }

    //启动扫瞄设备[方法之扫描回调]
    public void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback scanCallback) {
        if (bluetoothAdapter == null || scanCallback == null || bluetoothAdapter.getBluetoothLeScanner() == null) {
            return;
        }
        state = State.SCAN_PROCESS;
        // Filters and settings are used only when both are given; if either is null the scanner's
        // default unfiltered scan runs.
        if (filters == null || settings == null) {
            bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
        } else {
            bluetoothAdapter.getBluetoothLeScanner().startScan(filters, settings, scanCallback);
        }
    }

    //停止扫瞄设备[方法之扫描回调]
    public void stopScan(ScanCallback scanCallback) {
        if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    //连接选定的设备
    public synchronized BluetoothGatt connect(BluetoothDevice bluetoothDevice, boolean autoConnect, ConnectCallback connectCallback) {
        // Both arguments are required, and null is rejected with IllegalArgumentException.
        if (bluetoothDevice == null || connectCallback == null) {
            throw new IllegalArgumentException("this BluetoothDevice or IConnectCallback is Null!");
        }
        if (handler != null) {
            Message message = handler.obtainMessage(MSG_CONNECT_TIMEOUT, connectCallback);
            // The timeout is queued before the connection starts, carrying this call's callback,
            // so the handler reports failure to the right caller.
            handler.sendMessageDelayed(message, (long) connectTimeout);
        }
        // Closes any previous GATT and empties the write queue, so chunks from an older link are
        // never sent on the new one.
        close();
        this.connectCallback = connectCallback;
        state = State.CONNECT_PROCESS;
        // Connection progress arrives in coreGattCallback; the returned GATT object is the same
        // one stored in bluetoothGatt.
        bluetoothGatt = bluetoothDevice.connectGatt(context, autoConnect, coreGattCallback);
        return bluetoothGatt;
    }

    public boolean isConnected() {
        return state == State.CONNECT_SUCCESS;
    }

    //清除Gatt缓存
    public synchronized boolean refreshDeviceCache(){
        try {
            // Looks up BluetoothGatt's refresh method by reflection; any exception during lookup
            // or invocation makes the result false.
            Method localMethod = BluetoothGatt.class.getMethod("refresh");
            if (localMethod != null && getBluetoothGatt() != null){
                return ((Boolean) localMethod.invoke(getBluetoothGatt()));
            }
        } catch (Exception e) {

        }

        return false;
    }

    //断开连接
    public synchronized void disconnect() {
        // Asks the stack to drop the link; the result comes later as STATE_DISCONNECTED in
        // onConnectionStateChange.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
    }

    //關閉藍芽釋放
    public synchronized void close() {
        // Releases the GATT object; the field is kept, so later writes still see a non-null
        // bluetoothGatt.
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        synchronized (writeQueue) {
            writeQueue.clear();
        }
    }

    //清除暫存
    public synchronized void clear(){
        // Disconnects, clears the GATT cache, releases the link, then drops every pending handler
        // message and posted runnable, including the connect timeout.
        disconnect();
        refreshDeviceCache();
        close();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    //分包写数据到蓝牙，每包最多20字节
    public void WriteCharactertistic(byte WriteData[]) {
        // Writes are silently skipped until service discovery has bound the characteristic.
        if (bluetoothGatt == null || characteristic == null) {
            return;
        }
        int mtu = WriteData.length;
        int num = 0;
        synchronized (writeQueue) {
            boolean idle = writeQueue.isEmpty();
            // Whole 20-byte chunks are taken while more than 20 bytes remain: a 45-byte frame
            // gives 20, 20 and 5; exactly 20 bytes gives one chunk of 20, and an empty array gives
            // one empty chunk.
            while (mtu > 20) {
                byte WriteToBt[] = new byte[20];
                System.arraycopy(WriteData, num * 20, WriteToBt, 0, 20);
                writeQueue.add(WriteToBt);
                num++;
                mtu -= 20;
            }
            byte WriteToBt[] = new byte[mtu];
            System.arraycopy(WriteData, num * 20, WriteToBt, 0, mtu);
            writeQueue.add(WriteToBt);
            // Only a caller that finds the queue empty starts sending; otherwise a write is
            // already in progress and onCharacteristicWrite will reach these chunks in order.
            if (idle) {
                writeNextChunk();
            }
        }
    }

    //发送队列中的下一包，上一包写入完成后调用
    private void writeNextChunk() {
        synchronized (writeQueue) {
            // peek leaves the chunk queued; it is removed only when its write completes.
            byte[] chunk = writeQueue.peek();
            if (chunk == null || bluetoothGatt == null || characteristic == null) {
                return;
            }
            characteristic.setValue(chunk);
            // A false return (for example while another GATT operation is still pending) leaves
            // the chunk at the head, to be sent again by the next writeNextChunk call.
            if (!bluetoothGatt.writeCharacteristic(characteristic)) {
                Log.w(LOG_TAG, "Write pending, will retry");
            }
        }
    }

    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // The read result arrives in onCharacteristicRead, which only calls super, so it is not
        // passed to readCallback.
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.readCharacteristic(characteristic);
    }

    //获得锁之IMEI
    public void GetLockImei() {
        // A fixed frame with no password, sent as one 19-byte write.
        byte[] bytes = {(byte) 0xCC, 0x59, 0x13, 0x38, 0x39, 0x38, 0x36, 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x30, (byte) 0xEE};
        WriteCharactertistic(bytes);
    }

    //开启智能锁
    public void OpenLock(String psw) {
        // An empty password sends nothing; a null one throws NullPointerException inside
        // getMd5Byte.
        if ("".equals(psw)) {
            return;
        }
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            // 16 digest bytes plus four framing bytes make 20: code at index 1, length 20 at index
            // 2, digest at 3..18 and 0xEE at 19, so the frame fits in one chunk.
            byte[] bytes = new byte[4 + pswbyte.length];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x51;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, pswbyte.length);
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }

    //安卓时间给锁
    public void SetLockDate(String psw) {
        if ("".equals(psw)) {
            return;
        }
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            // 26 bytes: digest at 3..18, date and time at 19..24, 0xEE at 25; it goes out as
            // chunks of 20 and 6.
            byte[] bytes = new byte[4 + pswbyte.length + 6];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x55;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, pswbyte.length);
            Calendar calendar = Calendar.getInstance();
            // Two-digit year, and Calendar.MONTH is zero-based, hence the +1.
            bytes[3 + pswbyte.length] = (byte) (calendar.get(Calendar.YEAR) % 100);//年
            bytes[4 + pswbyte.length] = (byte) (calendar.get(Calendar.MONTH) + 1);//月
            bytes[5 + pswbyte.length] = (byte) (calendar.get(Calendar.DAY_OF_MONTH));//日
            bytes[6 + pswbyte.length] = (byte) (calendar.get(Calendar.HOUR_OF_DAY));//时
            bytes[7 + pswbyte.length] = (byte) (calendar.get(Calendar.MINUTE));//分
            bytes[8 + pswbyte.length] = (byte) (calendar.get(Calendar.SECOND));//秒
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }

    //获取锁的Ip地址
    public void GetLockIp(String psw) {
        if ("".equals(psw)) {
            return;
        }
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            byte[] bytes = new byte[4 + pswbyte.length];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x56;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, pswbyte.length);
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }

    //设置锁的Ip地址和端口
    public void SetLockIpPort(String psw, String Ip, int port) {
        if ("".equals(psw)) {
            return;
        }
        // The address is parsed before the password is checked for null; a malformed address
        // throws before anything is sent.
        int[] ipbyte = String2Array(Ip);
        int ip1 = ipbyte[0];
        int ip2 = ipbyte[1];
        int ip3 = ipbyte[2];
        int ip4 = ipbyte[3];
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            byte[] bytes = new byte[4 + pswbyte.length + 6];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x65;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, pswbyte.length);
            byte[] ip = new byte[]{(byte) ip1, (byte) ip2, (byte) ip3, (byte) ip4};
            System.arraycopy(ip, 0, bytes, 3 + pswbyte.length, ip.length);
            // Port in big-endian order: 8080 gives 8080/256 = 31 and 8080%256 = 144, at indexes 23
            // and 24.
            bytes[pswbyte.length + 3 + ip.length] = (byte) (port / 256);
            bytes[pswbyte.length + 4 + ip.length] = (byte) (port % 256);
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }

    //设置锁的did和key
    public void SetLockDidkey(String psw, String did) {
        if ("".equals(psw)) {
            return;
        }
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            // 52 bytes with 32 reserved for the did from index 19, so a shorter did leaves zero
            // bytes before the 0xEE at index 51; sent as 20, 20 and 12.
            byte[] bytes = new byte[4 + pswbyte.length + 32];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x52;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, pswbyte.length);
            // Encoded with the platform default charset.
            byte[] didbyte = did.getBytes();
            System.arraycopy(didbyte, 0, bytes, 3 + pswbyte.length, didbyte.length);
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }

    //获得锁的状态信息
    public void GetLockState(String psw) {
        if ("".equals(psw)) {
            return;
        }
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            byte[] bytes = new byte[4 + pswbyte.length];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x57;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, pswbyte.length);
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }

    //配置锁的信息
    // latutide：纬度（非正数时前一字节为0XFF）
    // longitude：经度（非正数时前一字节为0XFF）
    // zone:时区
    // limit_gap：开关门的间隔时间
    // nation：国家
    // lock_id：锁编号（两个字节）
    public void SetLockConfig(String psw, int latutide, int longitude, int zone, int limit_gap, int nation, int lock_id) {
        if ("".equals(psw)) {
            return;
        }
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            // 29 bytes: digest at 3..18, fields at 19..27 and 0xEE at 28.
            byte[] bytes = new byte[29];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x60;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, pswbyte.length);
            // A sign byte of 0xFF marks values not above zero, so 0 is sent as 0xFF, 0 and -23 as
            // 0xFF, 23; only the low eight bits of the magnitude are kept.
            bytes[19] = (byte) (latutide > 0 ? 0x00 : 0xFF);
            bytes[20] = (byte) (Math.abs(latutide));
            bytes[21] = (byte) (longitude > 0 ? 0x00 : 0xFF);
            bytes[22] = (byte) (Math.abs(longitude));
            bytes[23] = (byte) (zone);
            bytes[24] = (byte) (limit_gap);
            bytes[25] = (byte) (nation);
            // lock_id in two bytes, high first: 300 gives 1 and 44.
            bytes[26] = (byte) (lock_id / 256);
            bytes[27] = (byte) (lock_id % 256);
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }

    //获得锁的配置信息
    public void getLockConfig(String psw) {
        if ("".equals(psw)) {
            return;
        }
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            byte[] bytes = new byte[4 + pswbyte.length];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x61;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, pswbyte.length);
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }

    //配置锁的did
    public void setDid(String psw) {
        if ("".equals(psw)) {
            return;
        }
        byte[] pswbyte = getMd5Byte(psw);
        if (pswbyte != null) {
            // 31 bytes: digest at 3..18, the fixed did string from index 19, and 0xEE at 30.
            byte[] bytes = new byte[31];
            bytes[0] = (byte) 0xCC;
            bytes[1] = 0x62;
            bytes[2] = (byte) bytes.length;
            System.arraycopy(pswbyte, 0, bytes, 3, 16);
            byte[] didbyte = "GC0023EGJZ4".getBytes();
            System.arraycopy(didbyte, 0, bytes, 19, didbyte.length);
            bytes[bytes.length - 1] = (byte) 0xEE;
            WriteCharactertistic(bytes);
        }
    }


    //计算字符串的MD5摘要
    public byte[] getMd5Byte(String psw) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // MD5 always yields 16 bytes, which every frame layout above relies on; the text is
            // encoded with the platform default charset.
            messageDigest.update(psw.getBytes());
            byte[] mdbytes = messageDigest.digest();
            return mdbytes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isMainThread(){
        return Looper.myLooper()==Looper.getMainLooper();
    }


    /**
     * Runs the task at once on the main thread and otherwise posts it to the main-looper handler,
     * so callbacks always reach the caller on the main thread.
     */
    public void runOnMainThread(Runnable runnable){
        if(isMainThread()){
            runnable.run();
        } else {
            if(handler!=null){
                handler.post(runnable);

            }
        }
    }

    private boolean findCharacteristic() {
        if (bluetoothGatt != null) {
            // If the service is missing, characteristic keeps its previous value and notifications
            // are not enabled.
            service = bluetoothGatt.getService(UUID_SERVICE);
            if (service != null) {
                characteristic = service.getCharacteristic(UUID_NOTIFY);
                setCharacteristicNotification(characteristic, true);
            }
        }
        return characteristic != null;
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        // 0x2902 is the standard Client Characteristic Configuration descriptor; writing it is
        // what makes the peripheral send notifications, and its completion triggers
        // onDescriptorWrite.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor != null) {
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }
    }

    //藍芽是否已開啟
    public boolean isBluetoothEnable() {
        if (bluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    //打开藍芽
    public boolean enableBluetooth() {
        if (bluetoothAdapter.enable()) {
            return true;
        }
        return false;
    }

    //关闭藍芽
    public void disableBluetooth() {
        bluetoothAdapter.disable();
    }

    //字符串IP轉整數陣列
    private int[] String2Array(String ip) {
        int[] ipbyte = new int[4];
        if (!"".equals(ip)) {
            String[] pswtrip = ip.split("\\.");
            ipbyte[0] = Integer.parseInt(pswtrip[0]);
            ipbyte[1] = Integer.parseInt(pswtrip[1]);
            ipbyte[2] = Integer.parseInt(pswtrip[2]);
            ipbyte[3] = Integer.parseInt(pswtrip[3]);
        }
        return ipbyte;
    }

    private BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public void setBLEReadCallback(BLEReadCallback bleReadCallback){
        this.readCallback = bleReadCallback;
    }
}
