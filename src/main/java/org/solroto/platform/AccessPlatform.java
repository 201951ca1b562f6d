/*
 * Static facade the game calls for platform work: each lifecycle, payment and purchase method
 * forwards to the same-named method of PlatFormOperation. platformSetData and platformSetOpenId
 * store the current account, role and server in public static fields that any code can read. The
 * native methods are implemented outside Java. PlatFormOperation creates a throwaway
 * AccessPlatform instance just to call them, so the channel id and purchases to verify reach the
 * game through these methods. platformInit must run before the pay and purchase methods, since
 * those use the billing client it creates.
 */
package org.solroto.platform;

import java.util.UUID;

public class AccessPlatform 
{
    /**
     * Set only by platformSetOpenId and null until that is called.
     */
    public static String OpneId;
    //唯一登录账号id
    public static int AccountId;
    //大区id
    public static String ServerId;
    public static String ServerName;
    public static String RoleId;
    public static String RoleName;
    //SDK生命周期
    //初始化
    public static void platformInit()
    {
        PlatFormOperation.platformInit();
    }
    //登陆
    public static void platformLogin()
    {
        PlatFormOperation.platformLogin();
    }
    //账号管理
    public static void platformUserCenter()
    {
        PlatFormOperation.platformUserCenter();
    }
    //退出确定
    public static void platformExit()
    {
        PlatFormOperation.platformExit();
    }
    //登出
    public static void platformLogout()
    {
        PlatFormOperation.platformLogout();
    }
    //释放销毁
    public static void platformDestroy()
    {
        PlatFormOperation.platformDestroy();
    }
    //支付
    public static void platformPay(int price,String productId,String orderId, String extra)
    {
        PlatFormOperation.platformPay(price,productId,orderId,extra);
    }
    //实名注册
    public static void realNameRegister()
    {
        PlatFormOperation.realNameRegister();
    }
    //防沉迷查询
    public static void antiAddictionQuery()
    {
        PlatFormOperation.antiAddictionQuery();
    }

    public static void platformSubmitExtendData(String dataType,String roleID,String name,String value)
    {

    }

    public static void consumeOwnedPurchase(String purchaseToken)
    {
        PlatFormOperation.consumeOwnedPurchase(purchaseToken);
    }

    public static void obtainOwnedPurchases()
    {
        PlatFormOperation.obtainOwnedPurchases();
    }

    /**
     * Overwrites all five fields together, so a caller changing one value must still pass the
     * current values of the other four.
     */
    public static void platformSetData(int accountId, String roleId, String roleName, String serverId, String serverName)
    {
        AccountId = accountId;
        RoleId = roleId;
        RoleName = roleName;
        ServerId = serverId;
        ServerName = serverName;
    }

    public static void platformSetOpenId(final String oid)
    {
        OpneId = oid;
    }

    /**
     * Returns a random 32-character hex string: the 36-character UUID text with its four hyphens
     * removed.
     */
    public static String getUUID()
    {
        return UUID.randomUUID().toString().replace("-", "");
    }

    //登陆回调
    public native void nativeLoginCallBack(final String openid, final String openkey);
    //支付回调
    public native void nativePayCallBack(final String orderNum, final float paySucCount);
    //登出回调
    public native void nativeLogoutCallBack();
    public native void nativeSetLoginType(final String logintype);
    //游戏结束
    public native void nativeEndGame();
    /**
     * Called from PlatFormOperation.handlePurchase through runOnGLThread with the single product
     * id, order id and token of a purchase whose state is 1.
     */
    public native void nativeVerifyPurchase(String productId, String orderId, String purchaseToken);
}
