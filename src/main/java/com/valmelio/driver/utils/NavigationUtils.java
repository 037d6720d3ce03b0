/*
 * Offers a two-entry menu that hands route guidance to an external map app, records the choice as
 * an analytics event, and builds each app's deep-link URI. Each start method parses its URI with
 * Intent.getIntent and starts it. A missing app raises ActivityNotFoundException, and any other
 * failure is also caught; both end in a message dialog instead of a crash. Two more methods check
 * whether a package is installed, one by its data directory and one through the package manager.
 */
package com.valmelio.driver.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.valmelio.driver.widget.MOrderAlertDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.util.HashMap;

public class NavigationUtils {

    /**
     *
     * @param address 目的地完整地址详情
     */
    public static void showMapDialog(final Context activity, final String address,String fromTag) {
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(activity);
        builder.setTitle("选择导航方式");
        // Entry 0 opens the first app with only the destination text, and entry 1 opens the
        // second. The event map always holds the from tag and adds mapType for a handled index.
        builder.addItems(new String[]{"百度地图导航", "高德地图导航"}, (dialog, which) -> {
            HashMap<String, Object> map = new HashMap();
            map.put("from",fromTag);
            if(which==0){
                map.put("mapType","Baidu_Maps");
                NavigationUtils.startBaiduMap(activity, address);
            }else if (which==1){
                map.put("mapType","Amap_Maps");
                NavigationUtils.startGaodeMap(activity, address);
            }
            // The event is sent after the start attempt, whichever entry was picked, and the
            // dialog is closed last.
            BuriedStatisticsManager.getInstance().sendEventHashMap(activity,"Select_map",map);
            dialog.dismiss();


        });
        // show displays the menu, and the item callback runs later, when an entry is selected.
        builder.show();
    }


    /**
     *
     * @param currentAddress 起点完整地址详情
     * @param startLat 起点纬度
     * @param startLng 起点经度
     * @param targetAddress 目的地完整地址详情
     * @param latitude 目的地纬度
     * @param longitude 目的地经度
     * @param fromTag 埋点标识
     */
    public static void showMapDialog(final Context activity, final String currentAddress,String startLat,String startLng,final String targetAddress,String latitude,String longitude,String fromTag) {
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(activity);
        builder.setTitle("选择导航方式");
        // The same menu as the address-only overload. Here the first entry passes both addresses,
        // and the second also passes start and end coordinates.
        builder.addItems(new String[]{"百度地图导航", "高德地图导航"}, (dialog, which) -> {
            HashMap<String, Object> map = new HashMap();
            map.put("from",fromTag);
            if(which==0){
                map.put("mapType","Baidu_Maps");
                NavigationUtils.startBaiduMap(activity, currentAddress, targetAddress);
            }else if (which==1){
                map.put("mapType","Amap_Maps");
                NavigationUtils.startGaodeMap(activity, currentAddress,startLat,startLng, targetAddress,latitude,longitude);
            }
            BuriedStatisticsManager.getInstance().sendEventHashMap(activity,"Select_map",map);
            dialog.dismiss();


        });
        builder.show();
    }


    /**
     *判断应用是否安装
     * 通过读取文件比较
     */
    public static boolean isInstallByread(String packageName) {
        // Presence is inferred from the app data directory built from the package name. A true
        // result needs that path to be visible to this process.
        return new File("/data/data/" + packageName).exists();
    }


    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     * @return
     */
    public static boolean checkInstallByPacket(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves
            // packageInfo null and the result false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 启动百度地图导航，起点为我的位置
     *
     * @param address 目的地完整地址详情
     */
    public static void startBaiduMap(Context context,String address) {
        Intent intent=null;

            try {
                // The origin is a fixed place label sent unencoded, while the destination is
                // percent-encoded.
                String center = "我的位置";
                String destination = Uri.encode(address);
                // The intent: URI names its scheme and target package after #Intent, so
                // Intent.getIntent yields an intent bound to that one package. If that package is
                // not installed, startActivity throws ActivityNotFoundException.
                intent = Intent.getIntent("intent://map/direction?" + "origin=" + center +
                        "&destination=" + destination +
                        "&mode=driving" + "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
            }catch (ActivityNotFoundException ae){
                showMessageDialog(context,"没有安装百度地图");
            } catch (Exception e) {
                e.printStackTrace();
                showMessageDialog(context,"百度地图打开失败");
            }

    }


    /***
     * 百度地图
     * @param ccurrentAddress 起点完整地址详情
     * @param targetaddress 目的地完整地址详情
     */
    public static void startBaiduMap(Context context,String ccurrentAddress, String targetaddress) {
        // Unlike the one-argument form, the origin is the caller's address text, not a fixed
        // label.
        Intent intent=null;
        try {
            // Both ends are passed as plain address text, percent-encoded into the URI.
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=" + Uri.encode(ccurrentAddress) +
                    "&destination=" + Uri.encode(targetaddress) +
                    "&mode=driving" + "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent);
        }catch (ActivityNotFoundException ae){
            showMessageDialog(context,"没有安装百度地图");
        } catch (Exception e) {
            e.printStackTrace();
            showMessageDialog(context,"百度地图打开失败");
        }
    }


    /**
     * 启动高德地图导航
     * 到达点名称	dname	结合lat和lng使用	起点和终点都需要加上dname或使用lat/lon
     *
     * @param context
     * @param address 目的地完整地址详情
     */
    public static void startGaodeMap(Context context,String address) {
        Intent intent=null;
        try {
            // sourceApplication is a fixed name. dlat and dlon are sent empty, so the destination
            // is given only by the encoded dname text.
            StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan/?sourceApplication=").append("softname");
            //我的位置
            stringBuffer.append("&sname=").append("我的位置");
            stringBuffer.append("&dlat=").append("&dlon=");
            stringBuffer.append("&dname=").append(Uri.encode(address));
            // dev, m and t are each sent as 0, and no argument changes them.
            stringBuffer.append("&dev=0");
            stringBuffer.append("&m=0");
            stringBuffer.append("&t=0");

            // Without an #Intent suffix, the string becomes a view intent for that URI, so any app
            // that handles the scheme can answer. If none does, startActivity throws
            // ActivityNotFoundException.
            intent = Intent.getIntent(stringBuffer.toString());

            context.startActivity(intent);
        }catch (ActivityNotFoundException ae){
            showMessageDialog(context,"没有安装高德地图");
        } catch (Exception e) {
            e.printStackTrace();
            showMessageDialog(context,"高德地图打开失败");
        }
    }



    /**
     * 启动高德地图导航
     * @param currentAddress 起点完整地址详情
     * @param startLat 起点纬度
     * @param startLng 起点经度
     * @param targetAddress 目的地完整地址详情
     * @param latitude 目的地纬度
     * @param longitude 目的地经度
     */
    public static void startGaodeMap(Context context, String currentAddress, String startLat,String startLng,String targetAddress,
                                     String latitude, String longitude) {
        Intent intent=null;
        try {
            StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan/?sourceApplication=").append("softname");
            stringBuffer.append("&sname=").append(Uri.encode(currentAddress));
            // Start and end are given by both coordinates and names. The coordinates are appended
            // as passed, the names percent-encoded, and null would appear as "null".
            stringBuffer.append("&slat=").append(startLat).append("&slon=").append(startLng);
            stringBuffer.append("&dlat=").append(latitude).append("&dlon=").append(longitude);
            stringBuffer.append("&dname=").append(Uri.encode(targetAddress));
            stringBuffer.append("&dev=0");
            stringBuffer.append("&m=0");
            stringBuffer.append("&t=0");

             intent = Intent.getIntent(stringBuffer.toString());

            context.startActivity(intent);
        }catch (ActivityNotFoundException ae){
            showMessageDialog(context,"没有安装高德地图");
        } catch (Exception e) {
            e.printStackTrace();
            showMessageDialog(context,"高德地图打开失败");
        }
    }


    public static void showMessageDialog(Context context,String msg) {

        // Both buttons have null listeners, so the dialog only informs and neither button starts
        // any further action.
        new MOrderAlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .addCancel("取消", null)
                .addSubmit("知道了", null)
                .create()
                .show();
    }
}
