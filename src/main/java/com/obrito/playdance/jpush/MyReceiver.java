/*
 * Handles JPush broadcasts by their action string and, when a notification is opened, starts an
 * Activity picked from the notification's JSON extra. Registration, custom message, notification
 * received, rich-push callback and connection broadcasts are only logged. For an opened
 * notification, the EXTRA JSON is parsed with Gson into JpushResponseBean, and its type, msgType,
 * relationId and extra fields combine with UserRole, UserId and IsPartner read through SPUtil to
 * choose the screen and its extras. printBundle turns every extra into log text before dispatch.
 */
package com.obrito.playdance.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.helper.Logger;

import com.google.gson.Gson;
import com.obrito.playdance.activity.BrandTimetableActivity;
import com.obrito.playdance.activity.BrandWorkActivity;
import com.obrito.playdance.activity.CourseOrderActivity;
import com.obrito.playdance.activity.MyCourseActivity;
import com.obrito.playdance.activity.MyOrderActivity;
import com.obrito.playdance.activity.MyWalletActivity;
import com.obrito.playdance.activity.PartnerActivity;
import com.obrito.playdance.activity.PartnerApplyActivity;
import com.obrito.playdance.activity.PersonalTeacherActivity;
import com.obrito.playdance.activity.ShopManagerActivity;
import com.obrito.playdance.activity.ShopTeacherActivity;
import com.obrito.playdance.activity.TeacherStartClassActivity;
import com.obrito.playdance.bean.JpushResponseBean;
import com.obrito.playdance.util.SPUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Tag shared by every Log call in both methods.
	 */
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception is logged, ends handling, and no Activity is started. This covers null
		// extras, a missing or unparsable EXTRA, a null type, and a non-numeric msgType, UserId,
		// extra or relationId.
		try {
			Bundle bundle = intent.getExtras();
			Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
					+ ", extras: " + printBundle(bundle));
			Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction()
					+ ", extras: " + intent.getExtras());
			// Calling equals on the literal means a null action does not throw; it matches no
			// branch and reaches the final else.
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle
						.getString("cn.jpush.android.REGISTRATION_ID");
				Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
					.getAction())) {
				Log.d(TAG,
						"[MyReceiver] 接收到推送下来的自定义消息: "
								+ bundle.getString("cn.jpush.android.MESSAGE"));

				bundle.getString("cn.jpush.android.ALERT");
			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
					.getAction())) {
				Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
					.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

				String extraJson = bundle.getString("cn.jpush.android.EXTRA");
				Log.d(TAG,extraJson);
				// 打开自定义的Activity
				Intent i = null;
				final Gson gson = new Gson();
				JpushResponseBean bean = gson.fromJson(extraJson, JpushResponseBean.class);

				// Type "1" routes by msgType alone, except 22, which also checks the role. For
				// example, msgType "7" opens PartnerActivity, and an unlisted value such as "4"
				// opens PartnerApplyActivity, the same screen as "1".
				if (bean.getType().equals("1")) {
					switch (Integer.parseInt(bean.getMsgType())) {
						case 22:
							// Role 2 opens the personal-teacher screen; every other role opens the
							// shop-manager screen.
							if (SPUtil.getIntInfo("UserRole") == 2) {
								i = new Intent(context, PersonalTeacherActivity.class);
							} else {
								i = new Intent(context, ShopManagerActivity.class);
							}
							break;
						case 24:
						case 5:
							i = new Intent(context, ShopManagerActivity.class);
							break;
						case 3:
							i = new Intent(context, PersonalTeacherActivity.class);
							break;
						case 7:
						case 8:
						case 9:
						case 10:
							i = new Intent(context, PartnerActivity.class);
							break;
						case 1:
							i = new Intent(context, PartnerApplyActivity.class);
							break;
						default:
							i = new Intent(context, PartnerApplyActivity.class);
							break;
					}
				} else if (bean.getType().equals("2")) {
					// Role 1 always gets MyCourseActivity without parsing msgType, so a
					// non-numeric msgType does not throw on this path.
					if (SPUtil.getIntInfo("UserRole")==1){
						i = new Intent(context, MyCourseActivity.class);
					}else if (SPUtil.getIntInfo("UserRole")==2||SPUtil.getIntInfo("UserRole")==14||SPUtil.getIntInfo("UserRole")==24){
						switch (Integer.parseInt(bean.getMsgType())) {
							case 10:
							case 6:
								i = new Intent(context, TeacherStartClassActivity.class);
								// The id extra is the push's relationId parsed as an int.
								i.putExtra("id", Integer.parseInt(bean.getRelationId()));
								i.putExtra("type", 21);
								break;
							case 9:
								i = new Intent(context, BrandWorkActivity.class);
								// The id extra is the stored UserId of the current user, not a
								// field of the push.
								i.putExtra("id", Integer.parseInt(SPUtil.getInfo("UserId")));
								i.putExtra("type", 3);
								break;
							case 1:
							case 2:
							case 3:
							case 8:
								i = new Intent(context, BrandTimetableActivity.class);
								i.putExtra("type", 2);
								break;
							default:
								i = new Intent(context, MyCourseActivity.class);
								break;
						}

					} else if (SPUtil.getIntInfo("UserRole")==13||SPUtil.getIntInfo("UserRole")==23){
						switch (Integer.parseInt(bean.getMsgType())) {
							case 9:
							case 12:
								i = new Intent(context, BrandWorkActivity.class);
								i.putExtra("id", Integer.parseInt(SPUtil.getInfo("UserId")));
								i.putExtra("type",2);
								break;
							case 10:
								i = new Intent(context, TeacherStartClassActivity.class);
								i.putExtra("id", Integer.parseInt(bean.getRelationId()));
								i.putExtra("type",1);
								break;
							case 11:
								i = new Intent(context, ShopTeacherActivity.class);
								i.putExtra("id", Integer.parseInt(SPUtil.getInfo("UserId")));
								i.putExtra("type",1);
								break;
							case 3:
							case 1:
							case 2:
								i = new Intent(context, BrandTimetableActivity.class);
								i.putExtra("type", 2);
								break;
							default:
								i = new Intent(context, MyCourseActivity.class);
								break;
						}
					}else {
						// Any role not matched above falls back to the course list with no extras.
						i = new Intent(context, MyCourseActivity.class);
					}
				} else if (bean.getType().equals("3")) {
					// Role 1 gets the order list with no extras. Other roles get
					// CourseOrderActivity, with id from the push's extra field and type from
					// relationId, both parsed as ints.
					if (SPUtil.getIntInfo("UserRole")==1){
						i = new Intent(context, MyOrderActivity.class);
					}else {
						i = new Intent(context, CourseOrderActivity.class);
						i.putExtra("id", Integer.parseInt(bean.getExtra()));
						i.putExtra("type", Integer.parseInt(bean.getRelationId()));
					}
				} else {
					// Any type other than "1", "2" or "3" lands here and passes the stored role
					// and partner flag to the wallet screen.
					i = new Intent(context, MyWalletActivity.class);
					i.putExtra("type", SPUtil.getIntInfo("UserRole"));
					i.putExtra("isPartner", SPUtil.getBooleanInfo("IsPartner"));
				}

				// NEW_TASK is needed because a receiver's context is not an Activity. Every branch
				// above assigns i, so it is non-null at this point.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
					.getAction())) {
				Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: "
						+ bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent
					.getAction())) {
				// Defaults to false when the broadcast carries no connection flag.
				boolean connected = intent.getBooleanExtra(
						"cn.jpush.android.CONNECTION_CHANGE", false);
				Log.w(TAG, "[MyReceiver]" + intent.getAction()
						+ " connected state change to " + connected);
			} else {
				Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			Log.e(TAG, "[MyReceiver] onReceive failed", e);
			
		}

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one newline-prefixed line per extra. Two known keys are read with typed getters,
		// the EXTRA JSON is expanded field by field, and all other keys use the value's string
		// form.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// A missing or empty EXTRA adds no line at all, only an info log.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Logger.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(
							bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						// Each JSON field becomes its own line labelled with the EXTRA key. For
						// example, {"type":"2","msgType":"9"} yields "key:cn.jpush.android.EXTRA,
						// value: [type - 2]" and a matching msgType line.
						sb.append("\nkey:" + key + ", value: [" + myKey + " - "
								+ json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed JSON drops only the EXTRA lines; the loop goes on to the remaining
					// keys.
					Logger.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

}
