// Stand-in for the OAID library (not served): which vendor's OAID service the device has. This machine is
// none of them.
package oaid.lib.device.core;

public class DeviceGroupChecker {
    public static boolean isFirstGroup() { return false; }
    public static boolean isFirstGroupAlt() { return false; }
    public static boolean isSecondGroup() { return false; }
    public static boolean isThirdGroup() { return false; }
    public static boolean isFourthGroup() { return false; }
    public static boolean isFourthGroupAlt() { return false; }
    public static boolean isFifthGroup() { return false; }
    public static boolean isSixthGroup() { return false; }
    public static boolean isSeventhGroup() { return false; }
    public static boolean isEighthGroup() { return false; }
    public static boolean isNinthGroup() { return false; }
    public static boolean isNinthGroupAlt() { return false; }
    public static boolean isTenthGroup() { return false; }
    public static boolean isTenthGroupAlt() { return false; }
    public static boolean isTenthGroupExtra() { return false; }
}
