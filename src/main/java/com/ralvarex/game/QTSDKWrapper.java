/*
 * Adapts the QuickSDK channel SDK to the game's SDKWrapper interface. init registers notifiers for
 * init, login, logout, account switch, payment and exit, and only then calls Sdk.init; those
 * notifiers turn SDK events into SDKWrapper's onInitResult, onLoginResult and onLogoutResult
 * calls. Game requests arrive as JSON strings that pay, submitRoleData and agreement parse into
 * QuickSDK objects, dropping the request with a printed stack trace if a required key is missing.
 * The Activity lifecycle methods call the superclass and then forward the same event to Sdk.
 */
package com.ralvarex.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class QTSDKWrapper extends SDKWrapper {

    /**
     * Used with ProductKey as the arguments to Sdk.init at the end of sdkListener.
     */
    private static final String ProductCode = "YOUR_PRODUCT_CODE"; //这里改成申请好的ProductCode
    private static final String ProductKey = "YOUR_PRODUCT_KEY"; //这里改成申请好的ProductKey
    @Override
    public void init() {
        // All setup lives in sdkListener, which also starts the SDK.
        sdkListener();
    }

    @Override
    public void login() {
        // The outcome comes back through the LoginNotifier set in sdkListener, not from this call.
        User.getInstance().login(mActivity);
    }

    /**
     * Builds the login payload for both first login and account switch. uid is the channel extras
     * string prepended to the SDK uid, e.g. extras "12" and uid "345" give "12345". Flag "login"
     * sends the payload through onLoginResult, flag "switch" only reports a logout success, and
     * any other flag reports nothing.
     */
    public void loginCallback( String flag, UserInfo userInfo ) {
        String channelName = getChannelName();
        String sdk_uid = userInfo.getUID();
        String sdk_token = userInfo.getToken();
        String sdk_username = userInfo.getUserName();
        String extras = Extend.getInstance().getExtrasConfig( "channel" );


        JSONObject jsonData = new JSONObject();
        // JSONObject.put only fails on a null key or a non-finite number, so this catch is not
        // expected to fire.
        try {
            jsonData.put( "uid", extras + sdk_uid );
            jsonData.put( "channelName", channelName );
            jsonData.put( "token", sdk_token );
            jsonData.put( "sdk_uid", sdk_uid );
            jsonData.put( "sdk_username", sdk_username );
            jsonData.put( "sdk_channel", extras );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (flag.equals("login"))
        {
            onLoginResult("success", "", "", jsonData.toString() );
        }
        else if (flag.equals("switch"))
        {
            // On a switch the payload is built but not sent; the game only learns that the old
            // account logged out.
            onLogoutResult("success", "", "");
        }
    }

    @Override
    public void logout() {
        User.getInstance().logout( mActivity );
    }

    @Override
    public void logoff() {
    }

    /**
     * Expects JSON such as {"type":1,"url":""}: type 1 opens ProtocolActivity, type 2
     * PrivacyActivity, and other types do nothing. An empty url is swapped for a fixed page, so
     * the activities always receive a non-empty extra. A missing type or url key throws
     * JSONException, which is printed, and nothing opens.
     */
    @Override
    public void agreement(String data) {
        try {
            JSONObject jsonData = new JSONObject(data);
            int type            = jsonData.getInt("type");
            String url          = jsonData.getString("url");

            if (type == 1) {
                Intent intent = new Intent(mActivity, ProtocolActivity.class);
                if (url.equals("")) url = "http://www.site.example/bprivacy.html";
                intent.putExtra("url", url);
                mActivity.startActivity(intent);
            } else if (type == 2) {
                Intent intent = new Intent(mActivity, PrivacyActivity.class);
                if (url.equals("")) url = "http://www.site.example/bprivacy.html";
                intent.putExtra("url", url);
                mActivity.startActivity(intent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the game's JSON order into GameRoleInfo and OrderInfo and passes them to Payment.pay;
     * any missing key makes a getter throw JSONException, so no payment starts. The result goes to
     * the PayNotifier set in sdkListener.
     */
    @Override
    public void pay(String data) {
        try {
            JSONObject jsonData = new JSONObject(data);

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(jsonData.getString("serverId"));
            gameRoleInfo.setServerName(jsonData.getString("serverName"));
            gameRoleInfo.setGameRoleName(jsonData.getString("roleName"));
            gameRoleInfo.setGameRoleID(jsonData.getString("roleId"));
            gameRoleInfo.setGameUserLevel(jsonData.getString("roleLevel"));
            gameRoleInfo.setVipLevel(jsonData.getString("roleVip"));

            gameRoleInfo.setGameBalance(jsonData.getString("balance"));
            gameRoleInfo.setPartyName(jsonData.getString("rolePartyName"));
            gameRoleInfo.setRoleCreateTime(jsonData.getString("roleCreateTime"));

            OrderInfo orderinfo = new OrderInfo();

            orderinfo.setGoodsName(jsonData.getString("productName"));
            orderinfo.setCpOrderID(jsonData.getString("orderId"));
            orderinfo.setCount(jsonData.getInt("productPrice"));
            orderinfo.setAmount(jsonData.getDouble("productPrice"));
            orderinfo.setGoodsID(jsonData.getString("productId"));

            orderinfo.setGoodsDesc(jsonData.getString("productName"));
            orderinfo.setPrice(1);
            orderinfo.setExtrasParams("");       // CP透传参数
            Payment.getInstance().pay(mActivity, orderinfo, gameRoleInfo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void real() {
    }

    /**
     * Fixed name copied into every login payload as channelName.
     */
    @Override
    public String getChannelName() {
        return "chaomeng01";
    }

    /**
     * mLastRoleInfo gets the raw JSON before parsing, so it is kept even when parsing fails.
     * Fields the game does not send are filled with "0" or "无".
     */
    @Override
    public void submitRoleData(String data) {
        mLastRoleInfo = data;
        try {
            JSONObject jsonData = new JSONObject(data);

            String type = jsonData.getString("type");
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(jsonData.getString("serverId"));//游戏服务器id
            gameRoleInfo.setServerName(jsonData.getString("serverName"));//游戏服务器名称
            gameRoleInfo.setGameRoleName(jsonData.getString("roleName"));//游戏角色名
            gameRoleInfo.setGameRoleID(jsonData.getString("roleId"));//游戏角色id
            gameRoleInfo.setGameBalance(jsonData.getString("balance"));//游戏角色货币
            gameRoleInfo.setVipLevel(jsonData.getString("roleVip"));//游戏角色VIP等级
            gameRoleInfo.setGameUserLevel(jsonData.getString("roleLevel"));//游戏角色等级
            gameRoleInfo.setPartyName(jsonData.getString("rolePartyName"));//游戏工会名
            gameRoleInfo.setRoleCreateTime(jsonData.getString("roleCreateTime") );//游戏角色创建时间
            gameRoleInfo.setPartyId("0");//游戏工会id
            gameRoleInfo.setGameRoleGender("无");//游戏角色性别
            gameRoleInfo.setGameRolePower(jsonData.getString("rolePower"));//游戏角色战力
            gameRoleInfo.setPartyRoleId("0");//公会角色id
            gameRoleInfo.setPartyRoleName("无");//公会角色名
            gameRoleInfo.setProfessionId("0");//游戏角色职业id
            gameRoleInfo.setProfession("无");//游戏角色职业名称
            gameRoleInfo.setFriendlist("无");//游戏角色好友关系列表

            // The flag is true only for type "1"; e.g. "2" passes false.
            User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, type.equals("1"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the channel has its own exit panel, Sdk.exit is called at once; otherwise the game's
     * dialog asks first, and only its confirm button calls Sdk.exit. The app closes only when the
     * SDK reports success to the ExitNotifier.
     */
    @Override
    public void exit() {
        boolean isShowDialog = QuickSDK.getInstance().isShowExitDialog();    // 判断渠道中是否有退出面板

        if (isShowDialog) {
            Sdk.getInstance().exit(mActivity);                                //回调退出事件
        }
        else
        {
            new AlertDialog.Builder(mActivity)                                // 此处是游戏中自己实现的退出面板
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", ( dialog, which ) -> {
                        Sdk.getInstance().exit(mActivity);                     // 退出接入渠道
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        // Every lifecycle override calls the superclass first, then forwards the same event to
        // Sdk.
        super.onCreate(activity, bundle);
        Sdk.getInstance().onCreate(mActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(mActivity);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the other forwards, this one passes only the intent, not the activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
        // Returns false whatever Sdk did with the result.
        return false;
    }

    /**
     * Registers all six notifiers and calls Sdk.init last, so any result the SDK reports already
     * finds its handler.
     */
    public void sdkListener(){
        QuickSDK.getInstance().setInitNotifier( new InitNotifier() {
            @Override
            public void onSuccess() {
                onInitResult( "success","","" );
            }

            @Override
            public void onFailed(String error, String msg) {
                // The SDK's error and msg are dropped; the game sees only "fail".
                onInitResult( "fail", "", "" );
            }
        });

        QuickSDK.getInstance().setLoginNotifier( new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A success without user info reports nothing to the game.
                if (userInfo != null) {
                    loginCallback( "login", userInfo );
                }
            }
            @Override
            public void onFailed(String error, String msg) {
                // Unlike init failures, login failures pass the SDK's error and msg through.
                onLoginResult( "fail", error, msg, "" );
            }
            @Override
            public void onCancel() {
                onLoginResult( "cancel", "", "", "" );
            }
        });
        QuickSDK.getInstance().setLogoutNotifier( new LogoutNotifier() {
            @Override
            public void onSuccess() {
                onLogoutResult( "success", "", "" );
            }

            @Override
            public void onFailed(String error, String msg) {
            }

        });
        QuickSDK.getInstance().setSwitchAccountNotifier( new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    loginCallback( "switch", userInfo );
                }
            }

            @Override
            public void onFailed(String error, String msg) {
            }

            @Override
            public void onCancel() {
            }
        });
        QuickSDK.getInstance().setPayNotifier( new PayNotifier() {
            @Override
            public void onSuccess(String orderID, String extrasParams, String msg) {
            }
            @Override
            public void onFailed(String orderID, String error, String msg) {
            }
            public void onCancel(String orderID) {
            }
        });
        QuickSDK.getInstance().setExitNotifier( new ExitNotifier() {
            @Override
            public void onSuccess() {
                finish();
                // finish followed by System.exit(0) ends the whole process, not just the activity.
                System.exit(0);
            }
            @Override
            public void onFailed(String error, String msg) {
            }
        });

        Sdk.getInstance().init( mActivity, ProductCode, ProductKey );
    }

}
