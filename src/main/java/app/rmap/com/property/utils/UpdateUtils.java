/*
 * Decides whether to show an update reminder, fetches update details through HttpClient and hands
 * them to a caller's updateDate callback. It also opens the app store page or a link in another
 * app through ACTION_VIEW intents.
 */
package app.rmap.com.property.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.rmap.com.property.bean.UpdateBean;
import app.rmap.com.property.net.HttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateUtils {
    private static UpdateUtils updateUtils = null;
    public static int UPDATE_TYPE_COM = 1;
    public static int UPDATE_TYPE_FORCED = 2;

    private UpdateUtils() {
    }

    public static UpdateUtils getInstance() {
        return UpdateUtilsHolder.instance;
    }

    private static class UpdateUtilsHolder {
        public static UpdateUtils instance = new UpdateUtils();
    }

    /**
     * Reads a "yyyyMMdd" string under key "7" from the default shared preferences. With nothing
     * stored it returns true; otherwise it returns true only when the stored day is before
     * getDateOfNow. This method never writes the key, and a non-numeric value throws
     * NumberFormatException.
     */
    public boolean isShowUpdateRemind (){
        Long saveDataLong = Long.valueOf(0);
        Long toDayLong = Long.valueOf(0);
        String saveDataStr = SharedPrefsWrapper.getInstance().getDefaultSharedInstance().getString("7");//"yyyyMMdd"
        if(!TextUtils.isEmpty(saveDataStr)){
            saveDataLong = Long.parseLong(saveDataStr);
            toDayLong = TimeUtils.getInstance().getDateOfNow();
            return saveDataLong < toDayLong;//当天第一次调用需要提醒
        }else {
            return true;
        }
    }


    /**
     * 检查更新
     */
    public void checkUpdate(updateDate date){
        HttpClient.getInstance().checkUpdate(new Callback<UpdateBean>() {
            @Override
            public void onResponse(Call<UpdateBean> call, Response<UpdateBean> response) {
                // The body is null for unsuccessful HTTP responses and is passed on as is, so
                // setUpdateDate must cope with null; on a network failure the callback is never
                // called.
                UpdateBean bean = response.body();
                date.setUpdateDate(bean);
                if(bean!=null){
                    Log.e("UpDate", bean.toString());
                }
            }

            @Override
            public void onFailure(Call<UpdateBean> call, Throwable t) {
                Log.e("UpDate", "err");
            }
        });
    }

    /**
     * 更新信息回调
     */
    public interface updateDate{
        public void setUpdateDate(UpdateBean updateBean);
    }

    /**
     * 打开应用市场
     */
    public static void openApplicationMarket(String packageName,Context context){
        try{
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            context.startActivity(localIntent);
        }catch (Exception localException1){
            localException1.printStackTrace();
            Toast.makeText(context.getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike openApplicationMarket, nothing is caught here, so a missing handler throws to the
     * caller.
     */
    public static void openLinkBySystem(String linkUrl, Context context){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        context.startActivity(intent);
    }

}
