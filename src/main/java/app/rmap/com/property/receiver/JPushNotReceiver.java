/*
 * Handles JPush broadcasts by their action string, and every broadcast first has all its extras
 * written to the debug log. Registration and custom-message actions are only logged. A received
 * notification has its title, alert and extra logged. An opened notification has its extra parsed
 * as JSON, and its type value picks the activity to start; the fee type also forwards the extra's
 * id. Any other action is logged as unhandled.
 */
package app.rmap.com.property.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.rmap.com.property.mvp.complain.ComplainMineListActivity;
import app.rmap.com.property.mvp.decoration.DecListActivity;
import app.rmap.com.property.mvp.fee.FeeDetailActivity;
import app.rmap.com.property.mvp.help.HelpMineListActivity;
import app.rmap.com.property.mvp.household.HouseHoldMineListActivity;
import app.rmap.com.property.mvp.repair.RepairMineListActivity;
import app.rmap.com.property.mvp.view.ProxyApplyListActivity;
import app.rmap.com.property.mvp.view.ProxyMineListActivity;
import app.rmap.com.property.mvp.view.ShopMineListActivity;
import app.rmap.com.property.mvp.view.SmartSpaceMineListActivity;
import app.rmap.com.property.utils.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushNotReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushNotReceiver";

    /**
     * Looked up from the first context that delivers a broadcast and reused on later calls to this
     * receiver instance.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        // printBundle walks the whole bundle, and it runs before any action check, so every
        // broadcast kind is logged.
        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            //JPUSH 点击通知时获取自定义信息Extra

            try {
                // When the extra is absent, the default "{}" parses to an empty object, and
                // getString("type") then throws JSONException; the catch below logs it and no
                // screen starts.
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", "{}"));
                // Starts as a bare Intent rather than null, so the component check after the
                // switch can tell a matched type from an unmatched one without a null test.
                Intent i = new Intent();
                // getString throws for a missing key instead of returning null, so the String
                // switch never receives null.
                switch (json.getString("type")) {
                    case "apply_repair":
                        i = new Intent(context, RepairMineListActivity.class);
                        break;
                    case "apply_house":
                        i = new Intent(context, HouseHoldMineListActivity.class);
                        break;
                    case "apply_help":
                        i = new Intent(context, HelpMineListActivity.class);
                        break;
                    case "apply_complain":
                        i = new Intent(context, ComplainMineListActivity.class);
                        break;
                    case "apply_space":
                        i = new Intent(context, SmartSpaceMineListActivity.class);
                        break;
                    // The three proxy kinds open the same list screen, and which kind it was is
                    // not passed on.
                    case "proxy_house":
                        i = new Intent(context, ProxyMineListActivity.class);
                        break;
                    case "proxy_carport":
                        i = new Intent(context, ProxyMineListActivity.class);
                        break;
                    case "proxy_shop":
                        i = new Intent(context, ProxyMineListActivity.class);
                        break;
                    // The three precontract kinds likewise share one list screen and pass no extra
                    // data.
                    case "proxy_house_precontract":
                        i = new Intent(context, ProxyApplyListActivity.class);
                        break;
                    case "proxy_carport_precontract":
                        i = new Intent(context, ProxyApplyListActivity.class);
                        break;
                    case "proxy_shop_precontract":
                        i = new Intent(context, ProxyApplyListActivity.class);
                        break;
                    case "cargo"://经销申请
                        i = new Intent(context, ShopMineListActivity.class);
                        break;
                    case "apply_dec"://装修申请
                        i = new Intent(context, DecListActivity.class);
                        break;
                    case "apply_fee"://缴费详情
                        i = new Intent(context, FeeDetailActivity.class);
                        // The id is stored under the key "FeeDetailActivity", the class's simple
                        // name, so the activity must read that key. A missing id throws
                        // JSONException here, and the fee screen does not open.
                        i.putExtra(FeeDetailActivity.class.getSimpleName(), json.getString("id"));
                        break;
                }
                // A kind with no list of its own (e.g. "thirdannounce") opens nothing.
                if (i.getComponent() != null) {
                    // A receiver's context is not an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Placed after the catch, so it runs whether or not the extra parsed or a screen
            // started.
            openNotification(context, bundle);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Reads each key with the getter this method assumes for it: the notification id as int,
        // the connection flag as boolean, the extra as JSON expanded field by field, and every
        // other key as String.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra adds nothing to the output, only an info log line, and
                // the loop moves on to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // An extra of {"type":"apply_fee","id":"7"} adds two lines, such as
                        // "key:cn.jpush.android.EXTRA, value: [type - apply_fee]"; optString turns
                        // nested values into their JSON text.
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra contributes no lines, but output from other keys is kept
                    // and the loop continues.
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 接收处理通知
    private void receivingNotification(Context context, Bundle data){
        // A missing key makes getString return null, which string concatenation logs as "null".
        Log.d(TAG, " title : " + data.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Log.d(TAG, "message : " + data.getString("cn.jpush.android.ALERT"));
        Log.d(TAG, "extras : " + data.getString("cn.jpush.android.EXTRA"));
    }

    //处理打开后的事件
    private void openNotification(Context context, Bundle data) {
        // Parses the extra again only to log it. Catching Exception rather than only JSONException
        // means any failure here ends in a warning log instead of escaping onReceive.
        String extras = data.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject jsonObject = new JSONObject(extras);
            Log.d("TAG Json", jsonObject.toString());
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }
    }
}
