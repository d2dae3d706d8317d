/*
 * Checks whether an activity may write to external storage. When it may not, the code either asks
 * the system for the permission or, if the user has already refused, only shows a toast. In both
 * cases it returns false at once, and any grant arrives later in the activity's permission result
 * callback.
 */
package app.rmap.com.property.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class TransientAuthorUtil {
    //权限请求码
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 8;

    public static final String TAG = "TransientAuthorUtil";


    /**
     * 文件存取权限
     */
    public static boolean isHaveSTORAGE(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "需要授权:STORAGE ");
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.i(TAG, "拒绝过了:STORAGE");
                Toast.makeText(activity, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                Log.i(TAG, "进行授权:STORAGE");
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_CONTACTS);
            }
            return false;
        } else {
            Log.i(TAG, "不需要授权:STORAGE ");
            return true;
        }
    }

}
