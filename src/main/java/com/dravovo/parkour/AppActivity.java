/*
 * Bridges a Cocos2d-x game to Android and to the GameSDK payment library. onCreate stores the
 * running activity in the static instance field, tells CppBridge which month-gift mode to use
 * based on the SIM operator code, and initialises GameSDK; onResume and onPause pass lifecycle
 * events to the SDK. The static helpers read device identifiers, make random strings, start
 * payments, quit the game or place a call, and most of them reach the system through instance.
 * JavaPay either checks the user's subscription and may start a monthly payment, or starts a
 * one-off item payment. Each handled outcome is sent back with CppBridge.JavaPayCallBack on the GL
 * thread and shown to the user in a toast.
 */
package com.dravovo.parkour;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.GameSDK;
import zty.sdk.listener.GameSDKOrderStatusListener;
import zty.sdk.listener.GameSDKPayResultListener;
import zty.sdk.model.PayResultInfo;
import zty.sdk.model.UserStatus;
import zty.sdk.model.em.PayInfoEnum;

public class AppActivity extends Cocos2dxActivity{
	public static final int SHOW_RESPONSE = 0;  
	/**
	 * Set in onCreate and read by every static helper except getorderId, getIMEI, getIMSI and
	 * getLocalIpAddress; any static method that dereferences it throws NullPointerException if
	 * called before onCreate has run.
	 */
	static AppActivity instance;
	private static Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Sent as the "uniChannelId" value in every payment request that JavaPay builds.
	 */
	public static String channelIdK = "00032331";
	String cardType;

	@Override  
	protected void onCreate(Bundle savedInstanceState){
		   super.onCreate(savedInstanceState);
		   // Keeps the display on while this activity's window is visible, so the screen does not
		   // dim during play.
		   this.getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,LayoutParams.FLAG_KEEP_SCREEN_ON);
		   instance=this;
		   
		   CppBridge.NotifyPayWay(0, 1);
		   
		   TelephonyManager telManager;
		   telManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
		   // Reads the SIM operator code, which is compared below as a string.
		   String operator = telManager.getSimOperator();
		   // When the operator is null, neither branch runs and IsOpenMonthGiftWowan is not called
		   // at all.
		   if (operator != null)  
		   {  
			   // 根据SIM运营商代码决定是否开启唯玩包月礼包
			   if (operator.equals("46000") || operator.equals("46002"))   
			   {  
				   CppBridge.IsOpenMonthGiftWowan(0);
			   }else if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009"))  
			   {  
				   // Only this branch passes 1; the other listed codes and any unlisted code pass
				   // 0, so the "46003" branch and the final else give the same result.
				   CppBridge.IsOpenMonthGiftWowan(1);
			   } else if (operator.equals("46003")) 
			   {  
				   CppBridge.IsOpenMonthGiftWowan(0);
			   }  
			   else
			   {
				   CppBridge.IsOpenMonthGiftWowan(0);
			   }
		   }	

		// Runs after instance is assigned, so the SDK gets the live activity as its context.
		GameSDK.initSDK(instance, false, PayInfoEnum.AppType.Game, "YOUR_APP_ID");

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the resume event to GameSDK after the Cocos2d-x base class has handled it.
		GameSDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause event to GameSDK, mirroring onResume.
		GameSDK.onPause();
	}
	/**
	 * Returns the Wi-Fi MAC address as the platform reports it; when that is null it returns a new
	 * random 8-character alphanumeric string, so two calls on such a device give different values.
	 */
	public static  String getMacAddress() {
		Log.i("", "getMacAddress");
		WifiManager wifi = (WifiManager) instance.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();

		if (macAddress == null) 
		{ 
			Log.e("获取android mac地址失败", "00000000");  
			// The alphabet has 62 characters, so random.nextInt(62) yields an index from 0 to 61
			// and always hits a valid character.
			String tmp = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
			Random random = new Random();
			StringBuffer buf = new StringBuffer();

			for (int i = 0; i < 8; i++) 
			{
				int num = random.nextInt(62);
				buf.append(tmp.charAt(num));
			}
			macAddress = buf.toString();  
			Log.i("", "生成随机字符串: " + macAddress);
			return macAddress;  
		}
		else  
		{
			Log.i("", "获取android mac地址: " + macAddress);
			return macAddress;  
		}
	}
	/**
	 * Builds a 24-character random alphanumeric string from the same 62-character alphabet as
	 * getMacAddress; with 62 choices per character, collisions between two calls are very unlikely
	 * but not ruled out.
	 */
	public static  String getorderId() {
		String tmp = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		Random random = new Random();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < 24; i++) 
		{
			int num = random.nextInt(62);
			buf.append(tmp.charAt(num));
		}
		String str = buf.toString();  
		Log.i("", "生成随机字符串: " + str);
		return str; 
	}
	/**
	 * Returns TelephonyManager.getDeviceId() for the given context; the platform requires
	 * phone-state permission for this, and the value can be null.
	 */
	public static String getIMEI(Context context) { 
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();//获取IMEI
	} 
	/*获取IMSI号*/
	public static String getIMSI(Context context) { 
	    TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    return mTelephonyMgr.getSubscriberId();//获取IMSI
	}
	/**
	 * MAC with colons removed, e.g. "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". With no MAC it
	 * returns getMacAddress's random 8 characters.
	 */
	public static  String getMacAddress2() {
		Log.i("", "getMacAddress");
		WifiManager wifi = (WifiManager) instance.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();		
		// getMacAddress queries Wi-Fi again and falls back to its random string, so after this
		// line macAddress is not null.
		if (macAddress == null)
			macAddress = getMacAddress();
		String macWithoutColons = "";
		// A random fallback string has no colons, so split gives one part and the loop returns
		// that string unchanged.
		String parts[] = macAddress.split(":"); 
		for (int i = 0; i < parts.length; i++) 
		{
			macWithoutColons += parts[i];
		}
		return macWithoutColons;
	}
	
	/**
	 * Turns the Wi-Fi IPv4 address into a string of digits with no dots, made of four 3-character
	 * groups, so a well-formed result is 12 characters long.
	 */
	public static String getLocalIpAddress(Context context) { 
		String strReturn = ""; 
		try { 
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE); 
			WifiInfo wifiInfo = wifiManager.getConnectionInfo(); 
			int ipAddress = wifiInfo.getIpAddress(); 
			String ip = String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), 
					(ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff)); 
			strReturn = ""; 
			String strS[] = ip.split("\\."); 
			for(int i=0; i<strS.length; i++) 
			{ 
				if(strS[i].length()==1) 
					strS[i]+="00"; 
				else if(strS[i].length()==2) 
					strS[i]+="0"; 
				strReturn +=strS[i]; 
			} 
		} catch (Exception e) { 
			// On any exception the method returns a human-readable error message plus the
			// exception text in place of the digit string, so callers get a non-numeric value.
			strReturn = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage(); 
		} 
		return (strReturn ); 
	} 
	
	/**
	 * Entry point for purchases: payId 20 and 21 check the subscription status first and may start
	 * a monthly payment; any other payId starts a one-off item payment. serialId is passed back
	 * unchanged in JavaPayCallBack, with 1 for success and 0 for failure or refusal. A non-numeric
	 * payId or price throws NumberFormatException.
	 */
	public static void JavaPay(final String serialId, final  String payId, final  String price, final  String desc){
		Log.e("TAG", "serialId:" + serialId+"payId:" + payId +"price:" + price +"desc:" + desc);
    	// payId 20 subscribes with MonthlyFeeType.month_15; payId 21 below follows the same flow
    	// with month_10.
    	if(Integer.parseInt(payId) == 20)//唯玩包月，month_15
        {
    		// Status queries and payment UI are started on the Android UI thread, because JavaPay
    		// may be called from another thread.
    		instance.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
        		GameSDK.queryUserOrderStatus("",new GameSDKOrderStatusListener() {			
        			@Override
        			public void onQueryResult(UserStatus status) {
        				// Only subFail goes on to a payment. unSub, subSucc and reSub each report
        				// 0 to the game and show a message explaining why the order is refused;
        				// any other status does nothing and sends no callback.
        				switch (status.getOrderStatus()) {
        					case unSub:
        						if(instance != null)//回调给c++支付结果
                            	{
                            		// Results go to C++ through runOnGLThread so that CppBridge
                            		// runs on the Cocos2d-x rendering thread, not the SDK callback
                            		// thread.
                            		instance.runOnGLThread(new Runnable()
                                    {
                                        @Override
                                        public void run() 
                                        {
                                        	CppBridge.JavaPayCallBack(serialId, 0);
                                        }
                                    });
                            	}
        						Toast.makeText(instance, "您已退订会员业务，本月不能再次订购会员业务", Toast.LENGTH_LONG).show();
        						break;
        					case subSucc:
        						if(instance != null)//回调给c++支付结果
                            	{
                            		instance.runOnGLThread(new Runnable()
                                    {
                                        @Override
                                        public void run() 
                                        {
                                        	CppBridge.JavaPayCallBack(serialId, 0);
                                        }
                                    });
                            	}
        						Toast.makeText(instance, "您已订购了其他的会员业务，无法订购此业务", Toast.LENGTH_LONG).show();
        						break;
        					case reSub:
        						if(instance != null)//回调给c++支付结果
                            	{
                            		instance.runOnGLThread(new Runnable()
                                    {
                                        @Override
                                        public void run() 
                                        {
                                        	CppBridge.JavaPayCallBack(serialId, 0);
                                        }
                                    });
                            	}
        						Toast.makeText(instance, "您已订购了其他的会员业务，无法订购此业务", Toast.LENGTH_LONG).show();
        						break;
        					case subFail:
        						// The monthly request uses a fixed index "001" and a fixed pay
        						// code rather than values derived from payId. If a put throws, the
        						// exception is only printed and the partly filled object is still
        						// sent.
        						JSONObject payParams = new JSONObject();
        			        	try {
        			        		String payIndex = "001";
        							String payCode = "171009590451";
        							String channelId = channelIdK;
        							payParams.put("uniPayIndex", payIndex);
        							payParams.put("uniPayCode", payCode);
        							payParams.put("uniChannelId", channelId);  					
        			        		// price is whole units and the request is in hundredths: "15"
        			        		// becomes 1500.
        			        		int requestAmount = Integer.parseInt(price)*100;
        			        		String productName = desc;
        							payParams.put("requestAmount", requestAmount);
        			        		payParams.put("productName", productName);
        						} catch (JSONException e) {
        							e.printStackTrace();
        						}
        			        	Log.e("startPay 14", "141414141414");
        			        	// Starts a monthly payment at month_15; the listener receives a
        			        	// single result code that decides the callback value and the
        			        	// toast.
        			        	GameSDK.startPay(payParams, PayInfoEnum.PayType.payMonthly,PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue,PayInfoEnum.MonthlyFeeType.month_15, new GameSDKPayResultListener() {
        							@Override
        							public void onPayResult(JSONObject payParams, PayResultInfo result) {			
        								PayInfoEnum.PayResult retCode = result.retCode;
        				        		// PAY_SUCC reports 1; PAY_FAIL and PAY_CANCEL both report
        				        		// 0 and show the same failure text; other codes send
        				        		// nothing to C++ and show no toast.
        				        		switch (retCode) {
        				        			case PAY_SUCC://支付成功
        				        				if(instance != null)
        				                    	{
        				                    		instance.runOnGLThread(new Runnable()
        				                            {
        				                                @Override
        				                                public void run()
        				                                {
        				                                	CppBridge.JavaPayCallBack(serialId, 1);
        				                                }
        				                            });
        				                    	}
        				        				Toast t =  Toast.makeText(instance,"购买成功！",Toast.LENGTH_LONG);
        				        				t.setGravity(Gravity.CENTER, 0, 0);
        				        				// The larger centred text relies on the default
        				        				// toast view being a LinearLayout whose first child
        				        				// is the message TextView.
        				        				LinearLayout toastView = (LinearLayout) t.getView();
        				        				TextView messageTextView = (TextView)toastView.getChildAt(0);
        				        				messageTextView.setTextSize(30);
        				        				t.show();
        				        				break;
        				        			case PAY_FAIL://支付失败
        				        				if(instance != null)
        				                    	{
        				                    		instance.runOnGLThread(new Runnable()
        				                            {
        				                                @Override
        				                                public void run()
        				                                {
        				                                	CppBridge.JavaPayCallBack(serialId, 0);
        				                                }
        				                            });
        				                    	}
        				        				Toast t2 =  Toast.makeText(instance,"购买失败！",Toast.LENGTH_LONG);
                                                t2.setGravity(Gravity.CENTER, 0, 0);
                                                LinearLayout toastView2 = (LinearLayout) t2.getView();
                                                messageTextView = (TextView)toastView2.getChildAt(0);
                                                messageTextView.setTextSize(30);
        				                        t2.show();
        				        				break;
        				        			case PAY_CANCEL://支付取消
        				        				if(instance != null)
        				                    	{
        				                    		instance.runOnGLThread(new Runnable()
        				                            {
        				                                @Override
        				                                public void run()
        				                                {
        				                                	CppBridge.JavaPayCallBack(serialId, 0);
        				                                }
        				                            });
        				                    	}
        				        				Toast t3 =  Toast.makeText(instance,"购买失败！",Toast.LENGTH_LONG);
                                                t3.setGravity(Gravity.CENTER, 0, 0);
                                                LinearLayout toastView3 = (LinearLayout) t3.getView();
                                                messageTextView = (TextView)toastView3.getChildAt(0);
                                                messageTextView.setTextSize(30);
        				                        t3.show();
        				        				break;
        				        			default:
        				        				break;		
        				        		}					
        							}
        			        	});         					            					
        						break;        					
        					default:
        						break;
        				}
        				
        			}
        		});
            }});
    		
        }
    	else if(Integer.parseInt(payId) == 21)//唯玩包月，month_10
        {
			// Same flow as payId 20, including the same fixed index and pay code; only the fee
			// type (month_10) and the log tag differ.
			instance.runOnUiThread(new Runnable() {
				@Override
				public void run()
				{
					GameSDK.queryUserOrderStatus("",new GameSDKOrderStatusListener() {
						@Override
						public void onQueryResult(UserStatus status) {
							switch (status.getOrderStatus()) {
								case unSub:
									if(instance != null)//回调给c++支付结果
									{
										instance.runOnGLThread(new Runnable()
										{
											@Override
											public void run()
											{
												CppBridge.JavaPayCallBack(serialId, 0);
											}
										});
									}
									Toast.makeText(instance, "您已退订会员业务，本月不能再次订购会员业务", Toast.LENGTH_LONG).show();
									break;
								case subSucc:
									if(instance != null)//回调给c++支付结果
									{
										instance.runOnGLThread(new Runnable()
										{
											@Override
											public void run()
											{
												CppBridge.JavaPayCallBack(serialId, 0);
											}
										});
									}
									Toast.makeText(instance, "您已订购了其他的会员业务，无法订购此业务", Toast.LENGTH_LONG).show();
									break;
								case reSub:
									if(instance != null)//回调给c++支付结果
									{
										instance.runOnGLThread(new Runnable()
										{
											@Override
											public void run()
											{
												CppBridge.JavaPayCallBack(serialId, 0);
											}
										});
									}
									Toast.makeText(instance, "您已订购了其他的会员业务，无法订购此业务", Toast.LENGTH_LONG).show();
									break;
								case subFail:
									JSONObject payParams = new JSONObject();
									try {
										String payIndex = "001";
										String payCode = "171009590451";
										String channelId = channelIdK;
										payParams.put("uniPayIndex", payIndex);
										payParams.put("uniPayCode", payCode);
										payParams.put("uniChannelId", channelId);
										int requestAmount = Integer.parseInt(price)*100;
										String productName = desc;
										payParams.put("requestAmount", requestAmount);
										payParams.put("productName", productName);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									Log.e("startPay 15", "15151515151515");
									// Monthly payment at month_10; result handling matches the
									// month_15 branch.
									GameSDK.startPay(payParams, PayInfoEnum.PayType.payMonthly,PayInfoEnum.PayOnLineType.DaijiaoOrBaoyue,PayInfoEnum.MonthlyFeeType.month_10, new GameSDKPayResultListener() {
										@Override
										public void onPayResult(JSONObject payParams, PayResultInfo result) {
											PayInfoEnum.PayResult retCode = result.retCode;
											switch (retCode) {
												case PAY_SUCC://支付成功
													if(instance != null)
													{
														instance.runOnGLThread(new Runnable()
														{
															@Override
															public void run()
															{
																CppBridge.JavaPayCallBack(serialId, 1);
															}
														});
													}
													Toast t4 =  Toast.makeText(instance,"购买成功！",Toast.LENGTH_LONG);
                                                    t4.setGravity(Gravity.CENTER, 0, 0);
                                                    LinearLayout toastView4 = (LinearLayout) t4.getView();
                                                    TextView messageTextView4 = (TextView)toastView4.getChildAt(0);
                                                    messageTextView4.setTextSize(30);
                                                    t4.show();
													break;
												case PAY_FAIL://支付失败
													if(instance != null)
													{
														instance.runOnGLThread(new Runnable()
														{
															@Override
															public void run()
															{
																CppBridge.JavaPayCallBack(serialId, 0);
															}
														});
													}
													Toast t5 =  Toast.makeText(instance,"购买失败！",Toast.LENGTH_LONG);
                                                    t5.setGravity(Gravity.CENTER, 0, 0);
                                                    LinearLayout toastView5 = (LinearLayout) t5.getView();
                                                    TextView messageTextView5 = (TextView)toastView5.getChildAt(0);
                                                    messageTextView5.setTextSize(30);
                                                    t5.show();
													break;
												case PAY_CANCEL://支付取消
													if(instance != null)
													{
														instance.runOnGLThread(new Runnable()
														{
															@Override
															public void run()
															{
																CppBridge.JavaPayCallBack(serialId, 0);
															}
														});
													}
													Toast t6 =  Toast.makeText(instance,"购买失败！",Toast.LENGTH_LONG);
                                                    t6.setGravity(Gravity.CENTER, 0, 0);
                                                    LinearLayout toastView6 = (LinearLayout) t6.getView();
                                                    TextView messageTextView6 = (TextView)toastView6.getChildAt(0);
                                                    messageTextView6.setTextSize(30);
                                                    t6.show();
													break;
												default:
													break;
											}
										}
									});
									break;
								default:
									break;
							}

						}
					});
				}});

        }

		else
        {
			// Declared final because the UI-thread Runnable below captures it; it is filled in on
			// the calling thread before that Runnable is posted.
			final JSONObject payParams = new JSONObject();
        	try {
        		String payIndex ;
        		String payCode ;
        		String channelId = channelIdK;
        		// payIndex is payId+1 left-padded to three digits: payId "3" gives "004", payId
        		// "9" gives "010". From payId 99 on, the result has more than three digits, for
        		// example "0100".
        		if(Integer.parseInt(payId) + 1<10)
        		{
        			payIndex = "00" + String.valueOf(Integer.parseInt(payId) + 1);
        		}
        		else
        		{
        			payIndex = "0" + String.valueOf(Integer.parseInt(payId) + 1);	
        		}
        		// The pay code appends payId+51 to a fixed prefix: payId "3" gives the suffix
        		// "54", payId "9" gives "60".
        		payCode = "1710095904" + String.valueOf(Integer.parseInt(payId) + 51);
        		
        		payParams.put("uniPayIndex", payIndex);
				payParams.put("uniPayCode", payCode);
				payParams.put("uniChannelId", channelId);


        		int requestAmount = Integer.parseInt(price)*100;
        		String productName = desc;				
				payParams.put("requestAmount", requestAmount);
        		payParams.put("productName", productName);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Starting payment on the UI thread matches the monthly branches; payParams is already
			// complete by then.
			instance.runOnUiThread(new Runnable() {
				@Override
				public void run()
				{
					// One-off purchase with PayType.payOnLine and PayOnLineType.Daoju; the
					// callback maps results to 1 or 0 in the same way as the monthly branches.
					GameSDK.startPay(payParams,PayInfoEnum.PayType.payOnLine,PayInfoEnum.PayOnLineType.Daoju,PayInfoEnum.MonthlyFeeType.month_10, new GameSDKPayResultListener() {
						@Override
						public void onPayResult(JSONObject payParams, PayResultInfo result) {
							PayInfoEnum.PayResult retCode = result.retCode;
							// A single Toast variable is reused across the cases because only one
							// case runs per callback.
							Toast t7;
							switch (retCode) {
								case PAY_SUCC://支付成功
									if(instance != null)
									{
										instance.runOnGLThread(new Runnable()
										{
											@Override
											public void run()
											{
												CppBridge.JavaPayCallBack(serialId, 1);
											}
										});
									}
									t7 =  Toast.makeText(instance,"购买成功！",Toast.LENGTH_LONG);
                                    t7.setGravity(Gravity.CENTER, 0, 0);
                                    LinearLayout toastView7 = (LinearLayout) t7.getView();
                                    TextView messageTextView7 = (TextView)toastView7.getChildAt(0);
                                    messageTextView7.setTextSize(30);
                                    t7.show();
									break;
								case PAY_FAIL://支付失败
									if(instance != null)
									{
										instance.runOnGLThread(new Runnable()
										{
											@Override
											public void run()
											{
												CppBridge.JavaPayCallBack(serialId, 0);
											}
										});
									}
									t7 =  Toast.makeText(instance,"购买失败！",Toast.LENGTH_LONG);
                                    t7.setGravity(Gravity.CENTER, 0, 0);
                                    LinearLayout toastView8 = (LinearLayout) t7.getView();
                                    TextView messageTextView8 = (TextView)toastView8.getChildAt(0);
                                    messageTextView8.setTextSize(30);
                                    t7.show();
									break;
								case PAY_CANCEL://支付取消
									if(instance != null)
									{
										instance.runOnGLThread(new Runnable()
										{
											@Override
											public void run()
											{
												CppBridge.JavaPayCallBack(serialId, 0);
											}
										});
									}
									t7 =  Toast.makeText(instance,"购买失败！",Toast.LENGTH_LONG);
                                    t7.setGravity(Gravity.CENTER, 0, 0);
                                    LinearLayout toastView9 = (LinearLayout) t7.getView();
                                    TextView messageTextView9 = (TextView)toastView9.getChildAt(0);
                                    messageTextView9.setTextSize(30);
                                    t7.show();
									break;
								// Unlisted result codes leave the game without any JavaPayCallBack
								// for this serialId.
								default:
									break;
							}
						}
					});					
				}});
        }
        
	}
	
	/**
	 * Finishes the activity and then ends the process with System.exit(0), so no code after this
	 * call in the game runs.
	 */
	public static void exitGame()
	{
			instance.finish();
			System.exit(0);
			android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * ACTION_CALL dials num straight away instead of opening the dialer; the platform requires
	 * call permission for this, and startActivity throws SecurityException without it.
	 */
	public static void contactCS(String num)
	{
		Log.e("contactCS", "contactCS go"+ num);
		Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+num));  
		instance.startActivity(intent);  
	}
}
