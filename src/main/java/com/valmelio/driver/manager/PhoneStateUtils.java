/*
 * Reads the ten newest call log entries into PersonBean objects, labelling each entry's type
 * through getTypeStr. It also splits a duration in seconds into hours, minutes and seconds. The
 * query uses the app-wide ContentResolver from App, so App must already be initialised.
 */
package com.valmelio.driver.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;

import com.valmelio.driver.App;
import com.valmelio.driver.data.entity.PersonBean;

import java.util.ArrayList;

public class PhoneStateUtils {

	private static final String TAG = "PhoneStateUtils";

	// 要查询的字段
	private static final String [] CALLLOGS_PROJECTION = new String [] {
    	CallLog.Calls._ID,				// id
        CallLog.Calls.CACHED_NAME,		// 姓名
        CallLog.Calls.NUMBER,			// 号码
        CallLog.Calls.TYPE,				// 呼入呼出（或未接）
        CallLog.Calls.DATE,				// 时间
        CallLog.Calls.DURATION			// 时长
    };

	/**
	 * These values mirror the CallLog.Calls type codes for incoming, outgoing, missed, voicemail,
	 * rejected and blocked calls.
	 */
	interface TYPE {
		int IN_CALL_LOG = 1;
		int OUT_CALL_LOG = 2;
		int NOT_CALL_LOG = 3;
		int VOICE = 4;
		int REJECTED = 5;
		int BLACKLIST = 6;
	}

	/**
	 * 获取通话记录信息（最近十条）
	 */
	public static ArrayList<PersonBean> getCallLogs() {
		ArrayList<PersonBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Uri uri = CallLog.Calls.CONTENT_URI;
		// 查询最近10条数据
		uri = uri.buildUpon().appendQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY, "10").build();
        try (Cursor cursor = cr.query(uri, CALLLOGS_PROJECTION, null, null, CallLog.Calls.DATE + " DESC");) {
            if (cursor != null) {
                // The fixed indexes 1 and 2 below rely on CALLLOGS_PROJECTION order (CACHED_NAME,
                // NUMBER); the other columns are looked up by name.
                while (cursor.moveToNext()) {
                    // 号码
                    String number = cursor.getString(2);
                    // 姓名
                    String name = cursor.getString(1);
                    PersonBean bean = new PersonBean();
                    bean._id = cursor.getLong(cursor.getColumnIndex(CallLog.Calls._ID));
                    bean.name = name;
                    // Strips all spaces and every "+86" occurrence. A null number becomes an empty
                    // string.
                    bean.phoneNum = number == null ? "" : number.replace(" ", "").replace("+86", "");
                    bean.date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                    bean.duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
                    bean.type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                    bean.typeStr = getTypeStr(bean.type);
                    list.add(bean);
                    Log.d(TAG, "PersonBean [" + bean.toString() + "]");
                }
            }
        } catch (Exception e) {
            // Any failure, such as a query refused for lack of call log permission, is only
            // printed, and the rows read before it stay in the returned list.
            e.printStackTrace();
        }

		return list;
	}

	/**
	 * Returns {hours, minutes, seconds}; "3725" gives 3725/3600 = 1, (3725/60)%60 = 2, 3725%60 =
	 * 5. Hours are not wrapped, so "90000" gives 25 hours. Null or empty input gives {0,0,0}, and
	 * a non-numeric string makes parseLong throw NumberFormatException.
	 */
	public static long[] secondNum2Time(String duration){
		long[] temp = new long[]{0,0,0};
		if(TextUtils.isEmpty(duration)){
			return temp;
		}
		long secondNum = Long.parseLong(duration);
		long h = secondNum / 3600;
		long m = ((secondNum/60) % 60);
		long s = secondNum % 60;

		temp[0] = h;
		temp[1] = m;
		temp[2] = s;

		return temp;
	}

	/**
	 * 类型转化
	 */
	public static String getTypeStr(int type) {
		// Any code outside 1 to 6 falls through to the "unknown" label.
		if (TYPE.IN_CALL_LOG == type) {
			return "来电";
		} else if (TYPE.OUT_CALL_LOG == type) {
			return "去电";
		} else if (TYPE.NOT_CALL_LOG == type) {
			return "未接";
		} else if (TYPE.VOICE == type) {
			return "语音邮件";
		} else if (TYPE.REJECTED == type) {
			return "拒绝";
		} else if (TYPE.BLACKLIST == type) {
			return "阻止";
		} else {
			return "未知";
		}
	}
}
