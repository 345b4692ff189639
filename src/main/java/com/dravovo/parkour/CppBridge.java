/*
 * Declares static native methods that pass a string and int values from Java into native code,
 * which supplies their bodies.
 */
package com.dravovo.parkour;

public class CppBridge
{
    public static native void JavaPayCallBack(String serialId, int result);
    public static native void IsOpenMonthGift(int isOpen);
    public static native void IsOpenMonthGiftWowan(int isOpen);
    public static native void NotifyPayType(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5);
    public static native void NotifyPayWay(int paramInt1, int paramInt2);

}
