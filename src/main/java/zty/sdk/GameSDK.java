/*
 * Wraps an Android runtime-permission prompt around a payment manager. initSDK stores the host
 * Activity, registers a PermissionListener on the shared PermissionUtil and starts the request;
 * PayManager.init runs from that listener. Each pay method registers a new listener and starts a
 * new request on the stored Activity, then calls the matching PayManager method from the callback.
 * So initSDK must run before any pay call. Pay, lifecycle and query calls do nothing while
 * PayManager.getInstance() returns null.
 */
package zty.sdk;

import android.app.Activity;

import com.mivemex.permissions.PermissionListener;
import com.mivemex.permissions.PermissionUtil;

import java.util.List;

import org.json.JSONObject;

import zty.sdk.listener.GameSDKOrderStatusListener;
import zty.sdk.listener.GameSDKPayResultListener;
import zty.sdk.model.em.PayInfoEnum;
import zty.sdk.util.Logger;

public class GameSDK {
	/**
	 * These three fields are public, static and not final, so any class can read or reassign them
	 * at run time.
	 */
	public static int DEBUG = 1 ;
	public static String SIGN_DEBUG = "DEBUG";
	public static String DEBUG_TAG = "LINILQTEST";
	/**
	 * Set only by the two initSDK overloads and read by every pay method when it starts its own
	 * permission request, so a pay call made before initSDK passes null here.
	 */
	private static Activity mActivity ;
	/**
	 * 初始化SDK，权限申请结束后（除点击退出外）初始化支付
	 */
	public static void initSDK(final Activity activity, final PayInfoEnum.AppType appType, final String appId) {
		// Stored before the request starts so that later pay calls can prompt on the same Activity
		// without taking it as a parameter.
		mActivity = activity;
		// Granted, denied and canceled all lead to PayManager.init, so payment starts up whatever
		// the user chose in the permission prompt.
		PermissionUtil.getInstance().initPermissionUtil(new PermissionListener() {
			@Override
			public void PermissionGranted() {
				Logger.logError("","允许权限");
				PayManager.init(activity, appType, appId);
			}
			@Override
			public void PermissionDenied(int requestCode, List<String> deniedPermissions) { // 拒绝权限并且选中不再提示
				Logger.logError("","拒绝权限并且选中不再提示");
				PayManager.init(activity, appType, appId);
			}
			@Override
			public void PermissionCanceled(int requestCode) {  // 拒绝权限未选中不再提示
				Logger.logError("","拒绝权限未选中不再提示");
				PayManager.init(activity, appType, appId);
			}
			// Quitting the prompt only logs, so this is the one outcome where PayManager.init is
			// not called from this method.
			@Override
			public void PermissionQuit() {
				Logger.logError("","权限弹窗点击退出按钮");
			}
		});
		// The listener is registered before the request starts, the same order used by every
		// method in this class.
		PermissionUtil.getInstance().startRequestPermissions(activity);
	}
	/**
	 * 初始化SDK，debug 参数不参与初始化
	 */
	public static void initSDK(final Activity activity,boolean debug, final PayInfoEnum.AppType appType, final String appId) {
		// Same flow as the three-argument overload; the boolean is accepted but never read in this
		// body.
		mActivity = activity;
		PermissionUtil.getInstance().initPermissionUtil(new PermissionListener() {
			@Override
			public void PermissionGranted() {
				Logger.logError("","允许权限");
				PayManager.init(activity, appType, appId);
			}
			@Override
			public void PermissionDenied(int requestCode, List<String> deniedPermissions) { // 拒绝权限并且选中不再提示
				Logger.logError("","拒绝权限并且选中不再提示");
				PayManager.init(activity, appType, appId);
			}
			@Override
			public void PermissionCanceled(int requestCode) {  // 拒绝权限未选中不再提示
				Logger.logError("","拒绝权限未选中不再提示");
				PayManager.init(activity, appType, appId);
			}
			@Override
			public void PermissionQuit() {
				Logger.logError("","权限弹窗点击退出按钮");
			}
		});
		PermissionUtil.getInstance().startRequestPermissions(activity);
	}
	
	/**
	 * 在线计费
	 */
	public static void payOnline(final JSONObject params, final GameSDKPayResultListener listener) {
		// The check covers only the guard; each callback below calls PayManager.getInstance()
		// again when it runs.
		if (PayManager.getInstance() != null) {
			PermissionUtil.getInstance().initPermissionUtil(new PermissionListener() {
				@Override
				public void PermissionGranted() {
					Logger.logError("","允许权限");
					PayManager.getInstance().payOnLineDaoju(params, listener);
				}
				// In every pay method, the denied-and-do-not-ask-again outcome only logs, so no
				// payment starts and the listener gets no callback from this path.
				@Override
				public void PermissionDenied(int requestCode, List<String> deniedPermissions) { // 拒绝权限并且选中不再提示
					Logger.logError("","拒绝权限并且选中不再提示");
				}
				@Override
				public void PermissionCanceled(int requestCode) {  // 拒绝权限未选中不再提示
					Logger.logError("","拒绝权限未选中不再提示");
					PayManager.getInstance().payOnLineDaoju(params, listener);
				}
				// Unlike initSDK, quitting the prompt here still goes on to the payment call, as
				// does cancel.
				@Override
				public void PermissionQuit() {
					Logger.logError("","权限弹窗点击退出按钮");
					PayManager.getInstance().payOnLineDaoju(params, listener);
				}
			});
			// Uses the Activity saved by initSDK rather than one passed in, which ties every
			// payment prompt to the Activity that initialized the SDK.
			PermissionUtil.getInstance().startRequestPermissions(mActivity);
		}
	}
	/**
	 * 游戏包月
	 */
	public static void payGameMonthly(final JSONObject params, final PayInfoEnum.MonthlyFeeType monthlyFeeType, final GameSDKPayResultListener listener) {
		// Same permission flow as payOnline; the monthly fee type is passed unchanged to
		// PayManager.payMonthly.
		if (PayManager.getInstance() != null) {
			PermissionUtil.getInstance().initPermissionUtil(new PermissionListener() {
				@Override
				public void PermissionGranted() {
					Logger.logError("","允许权限");
					PayManager.getInstance().payMonthly(params, monthlyFeeType, listener);
				}
				@Override
				public void PermissionDenied(int requestCode, List<String> deniedPermissions) { // 拒绝权限并且选中不再提示
					Logger.logError("","拒绝权限并且选中不再提示");
				}
				@Override
				public void PermissionCanceled(int requestCode) {  // 拒绝权限未选中不再提示
					Logger.logError("","拒绝权限未选中不再提示");
					PayManager.getInstance().payMonthly(params, monthlyFeeType, listener);
				}
				@Override
				public void PermissionQuit() {
					Logger.logError("","权限弹窗点击退出按钮");
					PayManager.getInstance().payMonthly(params, monthlyFeeType, listener);
				}
			});
			PermissionUtil.getInstance().startRequestPermissions(mActivity);
		}
	}
	/**
	 * 离线计费
	 */
	public static void payOffline(final JSONObject params, final GameSDKPayResultListener listener) {
		// Same guard and callback pattern as payOnline, routed to PayManager.payOffLine.
		if (PayManager.getInstance() != null) {
			PermissionUtil.getInstance().initPermissionUtil(new PermissionListener() {
				@Override
				public void PermissionGranted() {
					Logger.logError("","允许权限");
					PayManager.getInstance().payOffLine(params, listener);
				}
				@Override
				public void PermissionDenied(int requestCode, List<String> deniedPermissions) { // 拒绝权限并且选中不再提示
					Logger.logError("","拒绝权限并且选中不再提示");
				}
				@Override
				public void PermissionCanceled(int requestCode) {  // 拒绝权限未选中不再提示
					Logger.logError("","拒绝权限未选中不再提示");
					PayManager.getInstance().payOffLine(params, listener);
				}
				@Override
				public void PermissionQuit() {
					Logger.logError("","权限弹窗点击退出按钮");
					PayManager.getInstance().payOffLine(params, listener);
				}
			});
			PermissionUtil.getInstance().startRequestPermissions(mActivity);
		}
	}
	/**
	 * app包月
	 */
	public static void payAppMonth(final JSONObject params, final GameSDKPayResultListener listener) {
		// Same guard and callback pattern as payOnline, routed to PayManager.payOnLineDaijiao.
		if (PayManager.getInstance() != null) {
			PermissionUtil.getInstance().initPermissionUtil(new PermissionListener() {
				@Override
				public void PermissionGranted() {
					Logger.logError("","允许权限");
					PayManager.getInstance().payOnLineDaijiao(params, listener);
				}
				@Override
				public void PermissionDenied(int requestCode, List<String> deniedPermissions) { // 拒绝权限并且选中不再提示
					Logger.logError("","拒绝权限并且选中不再提示");
				}
				@Override
				public void PermissionCanceled(int requestCode) {  // 拒绝权限未选中不再提示
					Logger.logError("","拒绝权限未选中不再提示");
					PayManager.getInstance().payOnLineDaijiao(params, listener);
				}
				@Override
				public void PermissionQuit() {
					Logger.logError("","权限弹窗点击退出按钮");
					PayManager.getInstance().payOnLineDaijiao(params, listener);
				}
			});
			PermissionUtil.getInstance().startRequestPermissions(mActivity);
		}
	}
	/**
	 * 沃币支付
	 */
	public static void payWobi(final JSONObject params, final GameSDKPayResultListener listener) {
		// Same guard and callback pattern as payOnline, routed to PayManager.payWobi.
		if (PayManager.getInstance() != null) {
			PermissionUtil.getInstance().initPermissionUtil(new PermissionListener() {
				@Override
				public void PermissionGranted() {
					Logger.logError("","允许权限");
					PayManager.getInstance().payWobi(params, listener);
				}
				@Override
				public void PermissionDenied(int requestCode, List<String> deniedPermissions) { // 拒绝权限并且选中不再提示
					Logger.logError("","拒绝权限并且选中不再提示");
				}
				@Override
				public void PermissionCanceled(int requestCode) {  // 拒绝权限未选中不再提示
					Logger.logError("","拒绝权限未选中不再提示");
					PayManager.getInstance().payWobi(params, listener);
				}
				@Override
				public void PermissionQuit() {
					Logger.logError("","权限弹窗点击退出按钮");
					PayManager.getInstance().payWobi(params, listener);
				}
			});
			PermissionUtil.getInstance().startRequestPermissions(mActivity);
		}
	}

	/**
	 * This is the general entry point, and the type arguments are passed unchanged to startPay.
	 * It follows the same permission flow as payOnline.
	 */
	public static void startPay(final JSONObject params, final PayInfoEnum.PayType payType, final PayInfoEnum.PayOnLineType payOnLineType,
			final PayInfoEnum.MonthlyFeeType monthlyFeeType, final GameSDKPayResultListener listener) {
		// The three type arguments are not checked here; any combination, including nulls, reaches
		// PayManager.startPay.
		if (PayManager.getInstance() != null) {
			PermissionUtil.getInstance().initPermissionUtil(new PermissionListener() {
				@Override
				public void PermissionGranted() {
					Logger.logError("","允许权限");
					PayManager.getInstance().startPay(params, payType, payOnLineType, monthlyFeeType, listener);
				}
				@Override
				public void PermissionDenied(int requestCode, List<String> deniedPermissions) { // 拒绝权限并且选中不再提示
					Logger.logError("","拒绝权限并且选中不再提示");
				}
				@Override
				public void PermissionCanceled(int requestCode) {  // 拒绝权限未选中不再提示
					Logger.logError("","拒绝权限未选中不再提示");
					PayManager.getInstance().startPay(params, payType, payOnLineType, monthlyFeeType, listener);
				}
				@Override
				public void PermissionQuit() {
					Logger.logError("","权限弹窗点击退出按钮");
					PayManager.getInstance().startPay(params, payType, payOnLineType, monthlyFeeType, listener);
				}
			});
			PermissionUtil.getInstance().startRequestPermissions(mActivity);
		}
	}

	/**
	 * Forwards the host's resume event to PayManager and does nothing while no PayManager instance
	 * exists.
	 */
	public static void onResume() {
		if (PayManager.getInstance() != null) {
			PayManager.getInstance().onResume();
		}
	}

	/**
	 * Mirrors onResume and does nothing while no PayManager instance exists.
	 */
	public static void onPause() {
		if (PayManager.getInstance() != null) {
			PayManager.getInstance().onPause();
		}
	}

	// 查询订单状态
	public static void queryUserOrderStatus(final String accountName, final GameSDKOrderStatusListener listener) {
		// Unlike the pay methods, no permission request is made; the query goes straight to
		// PayManager, and the listener gets no callback from this method if
		// PayManager.getInstance() is null.
		if (PayManager.getInstance() != null) {
			PayManager.getInstance().queryUserOrderStatus(accountName, listener);
		}
	}

}
