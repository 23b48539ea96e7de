/*
 * Client for a separate printer-service app, reached through Android service binding. init builds
 * the static instance, creates the shared callback and binds, and when the connection arrives the
 * proxy is stored, printerInit is sent and the connected flag is set. The static Api methods
 * forward to that one instance, which passes each request to the remote service together with the
 * callback; the callback only logs and records progress in the static length fields. Requests made
 * before the connection arrives find the proxy null, and most forwarders catch that as a general
 * exception and only print it.
 */
package com.dm.minilib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dm.commonlib.ThreadPoolManager;
import com.prints.printerservice.IPrinterCallback;
import com.prints.printerservice.IPrinterService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DMPrinterManager {
    private static final String TAG = "PrinterSampleManager";

    /**
     * Last progress pair reported through onLength (current, total); static so any code can poll
     * it, and zero until the first report.
     */
    public static long sCurrentLength;
    public static long sTotalLength;

    /**
     * Remote proxy: set in onServiceConnected, cleared on disconnect, and null until binding
     * completes.
     */
    private IPrinterService mPrinterService;
    /**
     * Single callback passed with every request; onPrinterStart creates it before binding, so it
     * already exists when printerInit runs on connection.
     */
    private IPrinterCallback mCallback = null;

    private Activity mActivity;
    private Context mContext;

    public interface PrinterManagerListener{
        public void onServiceConnected();
    }

    /**
     * Set only after printerInit has been sent, so printTextSample treats the service as usable
     * only once initialisation was requested.
     */
    private boolean mPrinterServiceConnected = false;
    private ServiceConnection mConnectionService = new ServiceConnection() {

        // Runs when the service process goes away; clearing the proxy makes the next
        // getPrinterService call start and bind again.
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "onServiceDisconnected");
            mPrinterService = null;
            mPrinterServiceConnected = false;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "onServiceConnected");
            // Wraps the binder in the AIDL proxy; printerInit goes out before the flag flips, so
            // printTextSample cannot print ahead of the init command.
            mPrinterService = IPrinterService.Stub.asInterface(service);
            printerInit();
            mPrinterServiceConnected = true;
        }
    };


    private static DMPrinterManager sPrinterManager;
    /**
     * Each call makes a new instance and binds again; the static Api methods always use the most
     * recent instance.
     */
    public static void init(Activity activity){
        sPrinterManager = new DMPrinterManager(activity);
        sPrinterManager.onPrinterStart();
    }

    /**
     * Keeps the activity because starting, binding and unbinding go through it; connecting only
     * begins in onPrinterStart.
     */
    public DMPrinterManager(Activity activity) {
            mActivity = activity;
            mContext  = mActivity.getApplicationContext();
    }


    /**
     * True when the printer-service package appears in the full installed-package list, e.g. false
     * on a device without that app.
     */
    public boolean hasAndroidPrinter(Context context) {
        List<String> strList = getInstalledPackagesName(context);
       if (strList.contains("com.prints.printerservice")) {
           return true;
        }
        return false;
    }

    /**
     * Collects the package name of each package the package manager reports; flag 0 requests no
     * extra package details.
     */
    private static List<String> getInstalledPackagesName(Context context) {
        List<String> strList = new ArrayList<String>();
        List<PackageInfo> appList = context.getPackageManager()
                .getInstalledPackages(0);
        strList.clear();
        for (PackageInfo pi : appList) {
            strList.add(pi.packageName);
        }
        return strList;
    }

    /**
     * Returns the current proxy, or null while unbound. A null proxy triggers a start and bind
     * whose result arrives later in onServiceConnected, so the first call still returns null.
     */
    private IPrinterService getPrinterService() {
        if (mPrinterService == null) {
            Intent intent = new Intent();
            intent.setPackage("com.prints.printerservice");
            intent.setAction("com.prints.printerservice.IPrinterService");
            mActivity.startService(intent);
            mActivity.bindService(intent, mConnectionService,
                    Context.BIND_AUTO_CREATE);
        }
        return mPrinterService;
    }

    /**
     * Prints only when the proxy exists and the connected flag is set; otherwise, or on any
     * exception, the text is dropped without notice.
     */
    private void printTextSample(String content, IPrinterCallback printerCallback) {
        IPrinterService localIPrinterService = getPrinterService();
        if ((localIPrinterService != null) && (mPrinterServiceConnected)) {
            try {
                localIPrinterService.printText(content, printerCallback);
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Must run before any print request: it creates the shared callback, then starts the service
     * before binding, so the service stays started beyond this binding.
     */
    public void onPrinterStart() {
        mCallback = new IPrinterCallback.Stub() {
            @Override
            public void onException(int code, String msg) throws RemoteException {
                // Errors the service reports are only logged; nothing reaches the caller.
                Log.e(TAG, "onException code=" + code + " msg=" + msg);
            }

            @Override
            public void onLength(long cur, long total) throws RemoteException {
                Log.e(TAG, "onLength");
                // E.g. cur 512 and total 2048 means a quarter of the reported length; the values
                // are stored for polling.
                sCurrentLength = cur;
                sTotalLength = total;
            }

            @Override
            public void onComplete() throws RemoteException {
                Log.e(TAG, "onComplete");
            }
        };

        // Package plus action form an explicit intent, which Android requires for binding to a
        // service.
        Intent intent = new Intent();
        intent.setPackage("com.prints.printerservice");
        intent.setAction("com.prints.printerservice.IPrinterService");
        mActivity.startService(intent);
        mActivity.bindService(intent, mConnectionService,
                Context.BIND_AUTO_CREATE);
    }

    public void onPrinterStop() {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException; it is
            // swallowed here, so repeated stops do nothing.
            mActivity.unbindService(mConnectionService);
        } catch (Exception e) {

        }
    }

    // 复制打印预览图片
    public void copyFile() {
        int bytesum = 0;
        int byteread = 0;
        // Millisecond timestamps give copies made at different moments different names.
        String filename = System.currentTimeMillis() + ".jpg";
        // The mkdirs result is not checked; if the folder is missing, opening the output stream
        // throws, and the outer catch prints it.
        File file = new File("/sdcard/wanwang/print/");
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            File oldfile = new File("/sdcard/Print/Print_Preview.jpg");
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(
                        "/sdcard/Print/Print_Preview.jpg"); // 读入原文件
                try {
                    FileOutputStream fs = new FileOutputStream("/sdcard/wanwang/print/" + filename);
                    try {
                        // Copies in chunks of up to 1444 bytes; read returns -1 at end of stream,
                        // and only the bytes actually read are written.
                        byte[] buffer = new byte[1444];
                        while ((byteread = inStream.read(buffer)) != -1) {
                            bytesum += byteread; // 字节数 文件大小
                            System.out.println(bytesum);
                            fs.write(buffer, 0, byteread);
                        }
                    } finally {
                        // The nested finally blocks close the output and then the input, each even
                        // when the copy throws.
                        fs.close();
                    }
                } finally {
                    inStream.close();
                }
                // The source is deleted only after both streams closed without an exception; any
                // failure skips the delete.
                oldfile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void sendRAWData(byte[] data) {
        try {
            Log.e(TAG, "sendRAWData");
            // Bytes go to the printer unchanged; a null proxy before connection ends in the catch.
            mPrinterService.sendRAWData(data, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printText(String text) {
        try {
            mPrinterService.printText(text, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTextWithAttributes(String text, Map attributes) {
        try {
            // printTextApi supplies this map with string keys and integer values; the service
            // receives it as given.
            mPrinterService.printTextWithAttributes(text, attributes, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printColumnsTextWithAttributes(String[] texts, List attributes) {
        try {
            // Nothing here checks that texts and attributes have matching lengths; both go to the
            // service as given.
            mPrinterService.printColumnsTextWithAttributes(texts, attributes, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打印条形码
     * @param data 条形码数据
     * @param symbology 条形码样式
     * @param height 条形码高
     * @param width 条形码宽
     */
    public void printBarCode(String data, int symbology, int height, int width,
                             boolean textPos) {
        try {
            mPrinterService.printBarCode(data, symbology, height, width, textPos, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printQRCode(String data, int modulesize, int errorlevel) {
        try {
            // An init command is sent before each QR code, and both calls use the shared callback.
            mPrinterService.printerInit(mCallback);
            mPrinterService.printQRCode(data, modulesize, errorlevel, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printBitmap(Bitmap bitmap) {
        try {
            // printBitmapApi chooses between this overload and the one with attributes.
            mPrinterService.printBitmap(bitmap, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void printBitmap(Bitmap bitmap, Map attributes) {
        try {
            mPrinterService.printBitmapWithAttributes(bitmap, attributes, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 走纸
     * @param line 走纸行数
     */
    private void printWrapPaper(int line) {
        try {
            mPrinterService.printWrapPaper(line, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印速度
     * @param speed 速度等级
     */
    private void setPrinterSpeed(final int speed) {
        try {
            mPrinterService.setPrinterSpeed(speed, mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void upgradePrinter() {
        try {
            mPrinterService.upgradePrinter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getFirmwareVersion() {
        try {
            // Returns an empty string when the remote call throws RemoteException; a null proxy is
            // not caught here and propagates.
            return mPrinterService.getFirmwareVersion();
        } catch (RemoteException e) {
            return "";
        }
    }

    private String getBootloaderVersion() {
        try {
            return mPrinterService.getBootloaderVersion();
        } catch (RemoteException e) {
            return "";
        }
    }


    private void printerInit() {
        try {
            // Called from onServiceConnected right after the proxy is set; a failure is printed as
            // a stack trace and also logged at info level.
            mPrinterService.printerInit(mCallback);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "printerInit error=" + e);
        }
    }

    private void printerReset() {
        try {
            mPrinterService.printerReset(mCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int printerTemperature(Activity activity) {
        // -1 stays as the result when the remote call throws RemoteException.
        int result = -1;
        try {
            result = mPrinterService.printerTemperature(mCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 停止服务
     */
    public static void printerStop() {
        // Needs init to have run; unbinds the connection of the latest instance.
        sPrinterManager.onPrinterStop();
    }


    private boolean printerPaper() {
        // false both when the printer reports no paper and when the remote call fails, so callers
        // cannot tell the two apart.
        boolean isPaper = false;
        try {
            isPaper = mPrinterService.printerPaper(mCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isPaper;
    }

    /**
     * ESC打印
     */
    public static void escPrintApi(byte[] cmd){
        sPrinterManager.sendRAWData(cmd);
    }

    /**
     * 一维码打印api
     */
    public static void printBarCodeApi(String data, int symbology, int height, int width, boolean textPos){
        sPrinterManager.printBarCode(data, symbology, height, width, textPos);
    }

    private static final String KEY_TYPEFACE = "key_attributes_typeface";
    private static final String KEY_TEXTSIZE = "key_attributes_textsize";
    private static final String KEY_WEIGHT = "key_attributes_weight";
    private static final String KEY_ALIGN = "key_attributes_align";
    private static final String KEY_MARGINLEFT = "key_attributes_marginleft";
    private static final String KEY_MARGINRIGHT = "key_attributes_marginright";
    private static final String KEY_LINESPACE = "key_attributes_linespace";

    /**
     * 二维码打印api
     */
    public static void printQRCodeApi(String data, int modulesize, int errorlevel){
        sPrinterManager.printQRCode(data, modulesize, errorlevel);
    }

    /**
     * bitmap打印api
     * @param bitmap
     * @param attributes 可不传
     */
    public static void printBitmapApi(Bitmap bitmap, Map<String, Integer> attributes){
        // A null or empty map selects the plain overload, so the service never receives an empty
        // attribute map.
        if(attributes == null || attributes.size() == 0){
            sPrinterManager.printBitmap(bitmap);
        }else{
            sPrinterManager.printBitmap(bitmap, attributes);
        }
    }

    /**
     *打印文本api
     * @param text 文本
     * @param attributes 可不传
     */
    public static void printTextApi(String text, Map<String, Integer> attributes){
        // Same choice as for bitmaps: a null or empty map prints plain text.
        if(attributes == null || attributes.size() == 0){
            sPrinterManager.printText(text);
        }else{
            sPrinterManager.printTextWithAttributes(text, attributes);
        }
    }

    public static void printColumnsTextWithAttributesApi(String[] texts, List<Map<String, Integer>> typefaces){
        // Each map in typefaces holds attribute values keyed by name; the list is forwarded as is.
        sPrinterManager.printColumnsTextWithAttributes(texts, typefaces);
    }

    /**
     * 走纸api
     * @param line 走纸行数
     */
    public static void wrapPaperApi(int line){
        // Zero or negative counts are ignored, e.g. wrapPaperApi(0) sends nothing; no upper bound
        // is checked.
        if(line > 0) sPrinterManager.printWrapPaper(line);
    }

    /**
     * Shows six speed levels and sends the chosen one to the printer on the shared pool.
     */
    public static void showSelectionSpeed(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Speed Settings");
        builder.setItems(new String[] { "Level1", "Level2", "Level3",
                        "Level4", "Level5", "Level6" },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based item index, so tapping Level3 (index 2) sends
                        // speed 3; the range is 1 to 6.
                        final int speed = which + 1;
                        // The dialog click runs on the main thread, so the remote call is moved to
                        // the shared pool to keep it off that thread.
                        ThreadPoolManager.getInstance().executeTask(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    sPrinterManager.setPrinterSpeed(speed);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                });
        builder.show();
    }

}
