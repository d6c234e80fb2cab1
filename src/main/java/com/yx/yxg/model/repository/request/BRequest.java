/*
 * Base for request objects that capture channel, device model, app version, package name and
 * creation time from YAApp when constructed. getMapParams serialises the whole object, subclass
 * fields included, to JSON, encrypts it, and adds an encrypted sign string built from the
 * signature MD5 and the same timestamp. Two reflection helpers flatten fields into string maps
 * instead: one reads a given object's own declared fields, the other walks this instance's class
 * hierarchy.
 */
package com.yx.yxg.model.repository.request;

import android.os.Build;

import com.google.gson.Gson;
import com.yx.yxg.model.data.CryptoUtils;
import com.yx.yxg.yea.YAApp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BRequest {

    public String channelId = YAApp.getInstance().getChannel();
    public String deviceNum = Build.MODEL;
    public String versionName = YAApp.getInstance().getVersionName();
    public int versionCode = YAApp.getInstance().getVersionCode();
    public String packageName = YAApp.getInstance().getPackageName();
    /**
     * Set once at construction and used both inside the JSON payload and in the sign string, so
     * the two always carry the same value.
     */
    public long timestamp = System.currentTimeMillis();


    /**
     * A non-static inner class, so each instance holds a reference to its enclosing request.
     */
    public class ClassInfo{
        public String key;
        public String value;
    }

    public BRequest() {

    }

    public Map<String, String> getMapParams() throws Exception {

        Map<String, String> params = new HashMap<String, String>();
        // Gson serialises the runtime type, so fields declared by subclasses end up in the payload
        // too.
        String json = new Gson().toJson(this);

        params.put("data", CryptoUtils.encrypt(json));
        // The sign text joins the signature digest, the timestamp and a fixed suffix with commas
        // and is encrypted separately from the data.
        String sign=YAApp.getInstance().getSignatureMd5() + "," + timestamp +",YOUR_APP_ID";
        params.put("sign", CryptoUtils.encrypt(sign));
        return params;
    }




    /**
     * Only fields declared on obj's own class are read, not inherited ones, and static fields are
     * included; null values become empty strings.
     */
    public Map<String, String> getObjectToMap(Object obj) throws IllegalAccessException {
        Map<String, String> map = new HashMap<>();
        Class<?> clazz = obj.getClass();
        System.out.println(clazz);
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            Object val = field.get(obj);
            if (val == null) {
                val = "";
            }
            map.put(name,val.toString());
        }
        return map;
    }
    /**
     * Values already passed through String.valueOf are URL-encoded as UTF-8, so a null field
     * appears as the text "null" instead of being skipped.
     */
    private Map<String, String> getMapProperty() throws Exception {
        Map<String, String> map = new HashMap<String, String>();

        List<ClassInfo> list = getRecursion(this.getClass(), new ArrayList<ClassInfo>());
        for (ClassInfo property : list) {
            map.put(property.key, URLEncoder.encode(String.valueOf(property.value),"UTF-8"));
        }
        return map;
    }

    /**
     * Collects non-static fields from clazz and then from each superclass, subclass first; when a
     * name repeats across levels, getMapProperty keeps the superclass value because it is put into
     * the map later.
     */
    private List<ClassInfo> getRecursion(Class clazz, List<ClassInfo> list) throws Exception{
        Field[] fields = clazz.getDeclaredFields();
        for(Field field: fields) {

            field.setAccessible(true);
            if (!Modifier.isStatic(field.getModifiers())) {
                ClassInfo classInfo=new ClassInfo();
                classInfo.key=field.getName();
                // Reading through this works at every level because this is an instance of each
                // class in the chain.
                Object value=field.get(this);
                classInfo.value=String.valueOf(value);

                list.add(classInfo);
            }

        }

        // Recursion stops at Object or at a type with no superclass.
        if(clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
            return getRecursion(clazz.getSuperclass(), list);
        }
        return list;
    }
}
