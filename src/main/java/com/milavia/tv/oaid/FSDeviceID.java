/*
 * Keeps a process-wide device identity made of a client id and an OAID, which register() requests
 * and the getters read back, giving "" while a value is still null. One IOAID, picked from the
 * DeviceGroupChecker results on first use, is shared by getOAID and supportedOAID and reports
 * through FSIGetter callbacks that write the public fields. When the OAID lookup reports an error,
 * the client id falls back to an MD5 fingerprint of Build fields and a stored GUID, cached in
 * ClientIdStore with a timestamp.
 */
package com.milavia.tv.oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import oaid.lib.device.core.DeviceGroupChecker;
import oaid.lib.device.core.IOAID;
import oaid.lib.device.core.cache.ClientIdStore;
import oaid.lib.device.core.impl.DefaultOAID;
import oaid.lib.device.core.impl.EighthGroupOAID;
import oaid.lib.device.core.impl.FifthGroupOAID;
import oaid.lib.device.core.impl.FirstGroupOAID;
import oaid.lib.device.core.impl.FourthGroupOAID;
import oaid.lib.device.core.impl.NinthGroupOAID;
import oaid.lib.device.core.impl.SecondGroupOAID;
import oaid.lib.device.core.impl.SeventhGroupOAID;
import oaid.lib.device.core.impl.SixthGroupOAID;
import oaid.lib.device.core.impl.TenthGroupOAID;
import oaid.lib.device.core.impl.ThirdGroupOAID;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;

public final class FSDeviceID {

    /**
     * Class initialisation runs once, so getInstance always returns this same object.
     */
    public static class InstanceHolder {
        public static final FSDeviceID instance = new FSDeviceID();
        public static FSDeviceID get() {
            return instance;
        }
    }

    public static FSDeviceID getInstance() {
        return FSDeviceID.InstanceHolder.get();
    }
    public IOAID ioaid;

    /**
     * Null until a callback from generateClientId runs; then it holds either the OAID or the
     * fingerprint id.
     */
    public String generateClientId;
    public String oaid;
    public FSDeviceID() {
    }

    private IOAID createIOAID(@NonNull Context context) {
        IOAID ioaid;
        // Checks run top to bottom and the first match wins, so a device matching several groups
        // gets the earliest; no match yields DefaultOAID.
        if (DeviceGroupChecker.isFirstGroup() || DeviceGroupChecker.isFirstGroupAlt()) {
            ioaid = new FirstGroupOAID(context);
        } else if (DeviceGroupChecker.isSecondGroup()) {
            ioaid = new SecondGroupOAID(context);
        } else if (DeviceGroupChecker.isThirdGroup()) {
            ioaid = new ThirdGroupOAID(context);
        } else if (DeviceGroupChecker.isFourthGroup() || DeviceGroupChecker.isFourthGroupAlt()) {
            ioaid = new FourthGroupOAID(context);
        } else if (DeviceGroupChecker.isFifthGroup()) {
            ioaid = new FifthGroupOAID(context);
        } else if (DeviceGroupChecker.isSixthGroup()) {
            ioaid = new SixthGroupOAID(context);
        } else if (DeviceGroupChecker.isSeventhGroup()) {
            ioaid = new SeventhGroupOAID(context);
        } else if (DeviceGroupChecker.isEighthGroup()) {
            ioaid = new EighthGroupOAID(context);
        } else if (DeviceGroupChecker.isNinthGroup() || DeviceGroupChecker.isNinthGroupAlt()) {
            ioaid = new NinthGroupOAID(context);
        } else if (DeviceGroupChecker.isTenthGroup() || DeviceGroupChecker.isTenthGroupAlt()
                || DeviceGroupChecker.isTenthGroupExtra()) {
            ioaid = new TenthGroupOAID(context);
        } else {
            ioaid = new DefaultOAID();
        }
        return ioaid;
    }


    /**
     * The type is handed to getForgeryIDLocal, where ClientIdStore.isValid uses it to judge
     * whether a cached id is still usable.
     */
    private void generateClientId(Context context, final int type) {
        getOAID(context, new FSIGetter() {

            @Override
            public void onOAIDGetComplete(@NonNull String result) {
                generateClientId = result;
                FSOAIDLog.print("Client id is OAID");
            }

            @Override
            public void onOAIDGetError(@NonNull Throwable error) {
                generateClientId = getForgeryIDLocal(context, type);
                FSOAIDLog.print("Client id is ForgeryID");
            }
        });

    }

    private void generateOaid(Context context) {
        getOAID(context, new FSIGetter() {

            @Override
            public void onOAIDGetComplete(@NonNull String result) {
                oaid = result;
            }

            @Override
            public void onOAIDGetError(@NonNull Throwable error) {
                // An error stores "" rather than null, and register treats "" as missing, so the
                // OAID is requested again on its next call.
                oaid = "";
            }
        });
    }
    public String calculateHash(String input, String algorithm) {

        try {
            byte[] data = input.getBytes();
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] hash = digest.digest(data);

            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // %02x gives two lowercase hex digits per byte, so MD5 yields 32 characters and
                // SHA-1 40; an unknown algorithm or null input is caught and returns "".
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Android ID
     * @param context 上下文
     * @return String AndroidID
     */
    @SuppressLint("HardwareIds")
    @NonNull
    public String getAndroidID(@NonNull Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if ("9774d56d682e549c".equals(androidID)) {
            // 该值视为无效
            return "";
        }
        // A missing setting maps to "" so the @NonNull contract holds.
        return androidID != null ? androidID : "";
    }

    public String getClientIdMD5() {
        if (generateClientId == null) {
            return "";
        }
        // When the client id is itself the MD5 fingerprint, this returns an MD5 of that hex
        // string.
        return calculateHash(generateClientId, "MD5");
    }

    public String getClientIdSHA1() {
        if (generateClientId == null) {
            return "";
        }
        return calculateHash(generateClientId, "SHA-1");
    }

    @NonNull
    public String getForgeryID(@NonNull Context context) {
        StringBuilder id = new StringBuilder();
        id.append(Build.BOARD);
        // From Lollipop on, all supported ABIs are appended in bracketed form like "[arm64-v8a,
        // armeabi-v7a]"; older releases append the single CPU_ABI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            id.append(Arrays.deepToString(Build.SUPPORTED_ABIS));
        } else {
            id.append(Build.CPU_ABI);
        }
        // The trailing GUID is random and stored in app data, so devices with identical Build
        // values still get different ids, and clearing app data changes the id.
        id.append(Build.DEVICE).append(Build.DISPLAY)
                .append(Build.HOST).append(Build.ID)
                .append(Build.MANUFACTURER).append(Build.BRAND)
                .append(Build.MODEL).append(Build.PRODUCT)
                .append(Build.BOOTLOADER).append(Build.HARDWARE)
                .append(Build.TAGS).append(Build.TYPE)
                .append(Build.USER).append(Build.FINGERPRINT)
                .append(getGUID(context));
        return calculateHash(id.toString(), "MD5");
    }

    public String getForgeryIDLocal(Context context, int type) {

        // The store is initialised with the context on every call before it is read or written.
        ClientIdStore.getInstance().init(context);
        // 缓存格式为 "id&时间戳"
        String ClientResult = ClientIdStore.getInstance().read();
        final String[] parts;
        String cid = null;
        String timestamp = null;
        if (ClientResult != null) {
            // The cached value is split on "&": "abc&123" gives cid "abc" and timestamp "123".
            parts = ClientResult.split("&");
            cid = parts[0];
            timestamp = parts[1];
        }

        // Text equal to "null" counts as missing; a present value is reused only while isValid
        // accepts its timestamp for this type.
        if (cid != null && timestamp != null && !cid.equals("null") && !timestamp.equals("null")) {
            if (ClientIdStore.isValid(Long.parseLong(timestamp), type)) {
                return cid;
            }
        }
        // A missing or rejected entry leads to a fresh fingerprint, which is saved and returned.
        String forgeryID = getForgeryID(context);
        ClientIdStore.getInstance().save(forgeryID);
        return forgeryID;
    }

    public String getFsClientId() {
        if (generateClientId == null) {

            return "";
        }
        return generateClientId;
    }

    public String getFsOaid() {
        if (oaid == null) {

            return "";
        }
        return oaid;
    }

    @NonNull
    public String getGUID(@NonNull Context context) {
        // The uuid is created once and persisted with apply(), which writes to disk in the
        // background; later calls read the same value.
        SharedPreferences sp = context.getSharedPreferences("GUID", Context.MODE_PRIVATE);
        String guid = sp.getString("uuid", "");
        if (TextUtils.isEmpty(guid)) {
            guid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", guid).apply();
        }
        return guid;
    }

    public void getOAID(@NonNull Context context, @NonNull FSIGetter oaidGetter) {
        // Created on first use and reused afterwards, including by supportedOAID.
        if (this.ioaid == null) {
            this.ioaid = createIOAID(context);
        }
        this.ioaid.doGet(oaidGetter);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @NonNull
    public String getUniqueID(@NonNull Context context) {
        // From Android 10 on, "" is returned without using TelephonyManager; from 6.0 to 9
        // READ_PHONE_STATE must also be granted at runtime.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            return "";
        }
        if (sdkInt >= Build.VERSION_CODES.M) {
            int state = context.checkPermission("android.permission.READ_PHONE_STATE", Process.myPid(), Process.myUid());
            if (state != PackageManager.PERMISSION_GRANTED) {
                // 读取权限
                return "";
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
        // getDeviceId is tried first, then on Oreo and later getImei and getMeid; the first
        // non-empty value wins, otherwise "".
        String deviceID = telephonyManager.getDeviceId();
        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID;
        }
        if (sdkInt >= Build.VERSION_CODES.O) {
            String imei = telephonyManager.getImei();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
            String meid = telephonyManager.getMeid();
            if (!TextUtils.isEmpty(meid)) {
                return meid;
            }
        }
        return "";
    }
    public void register(Context context) {
        // Each id is requested only while null or empty, so repeated calls skip values already
        // obtained; 4 is the type passed on to ClientIdStore.isValid.
        if (generateClientId == null || generateClientId.isEmpty()) {
            generateClientId(context, 4);
        }
        if (oaid == null || oaid.isEmpty()) {
            generateOaid(context);
        }
    }

    public boolean supportedOAID(@NonNull Context context) {
        if (this.ioaid == null) {
            this.ioaid = createIOAID(context);
        }
        // Shares the lazily created IOAID with getOAID and returns its supported() answer.
        return this.ioaid.supported();
    }

}
