/*
 * Builds three catalogs of adjustable settings (skin, face shape and filter) as lists of plain
 * mutable entities. Each entity pairs display data (name, icons, checked flag, view id) with a
 * strength value read from saved preferences. Every static factory allocates fresh entities on
 * each call, sets prefKey and defaultLevel on each one, then calls SpUtils.getFloat with
 * YAApp.getInstance() and the "XX_NODE" group, so the level it returns reflects what is stored
 * under that key at that moment. Nothing here writes back, and the lists share no objects, so
 * editing a returned entry affects neither later calls nor the stored values.
 */
package com.yx.yxg.weight.beauty.my;

import com.yx.yxg.R;
import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.yea.YAApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Public fields with no constructor logic: every value is written directly by the static factories
 * below, and any field a factory does not set keeps Java's default (0, 0.0f, false or null).
 */
public class BeautyEntity {
    /**
     * Holds an R.id value, not a list index. Within the skin list and within the face list each
     * entry has a distinct id, but every filter entry uses R.id.b9, which is also the id of the
     * last skin entry, so a lookup by viewId alone cannot separate filters from one another.
     */
    public int viewId;
    /**
     * Display label. It is printed by toString and is not part of prefKey, so renaming an entry
     * does not change which stored value it loads.
     */
    public String name;
    /**
     * Key for the stored strength inside the "XX_NODE" group. Skin and face entries use fixed
     * literals such as "sBlurLevel", while filter entries build it as "FilterLevel_" plus tag.
     * Changing a key makes the entry fall back to defaultLevel because the value stored under the
     * old key is no longer read.
     */
    public String prefKey;
    /**
     * Current strength, filled once per factory call from the preference store. Nothing here
     * clamps it, so whatever float was stored under prefKey comes back unchanged. For example, a
     * stored 0.85f is returned even though the largest default in this class is 0.7f.
     */
    public float level;
    /**
     * Fallback strength handed to the preference read. It stays on the entity afterwards, so level
     * and defaultLevel can differ: with defaultLevel 0.3f and a stored 0.55f, level is 0.55f while
     * defaultLevel still reads 0.3f.
     */
    public float defaultLevel;
    /**
     * Set only by getFilterItems, where it is concatenated into prefKey. Skin and face entries
     * leave it null, and toString then prints tag='null'.
     */
    public String tag;

    /**
     * Primary icon resource. It is set for every entry in all three lists.
     */
    public int drawableId;
    /**
     * Second icon resource. Skin and face entries set it, but filter entries never assign it, so
     * it stays 0 for every filter.
     */
    public int altDrawableId;
    /**
     * Selection flag. Only the first entry of the skin list and the first entry of the face list
     * start as true. Every other entry, including all filters, starts false, so at most one entry
     * per list begins selected.
     */
    public boolean checked;

    /**
     * Holds one of the three CATEGORY_ constants. Each factory stamps the constant matching the
     * list it builds, so the value tells which list produced an entry even after entries from
     * different lists are mixed.
     */
    public int category;
    /**
     * Category values are contiguous small ints (0, 1, 2), in the same order as the three factory
     * methods appear in this class.
     */
    public static final int CATEGORY_SKIN = 0;
    public static final int CATEGORY_FACE = 1;

    /**
     * Assigned only by getFilterItems. Filter entries differ from the other two categories in
     * carrying a tag and no altDrawableId.
     */
    public static final int CATEGORY_FILTER = 2;


    /**
     * Fields print under short labels: viewId as id, level as value and checked as isCheck. The
     * string starts with the fixed text "MyBeautyEnity{". prefKey, defaultLevel, altDrawableId and
     * category are left out, so two entries differing only in those fields print identically.
     */
    @Override
    public String toString() {
        return "MyBeautyEnity{" +
                "id=" + viewId +
                ", name='" + name + '\'' +
                ", value=" + level +
                ", tag='" + tag + '\'' +
                ", drawableId=" + drawableId +
                ", isCheck=" + checked +
                '}';
    }

    /**
     * Returns a new ArrayList of 8 skin entries, in index order 0 sBlurLevel, 1 sColorLevel, 2
     * sRedLevel, 3 sSharpen, 4 sEyeBright, 5 sToothWhiten, 6 sMicroPouch, 7 sMicroNasolabialFolds.
     * Each call performs 8 preference reads and builds new objects, so callers holding an older
     * list do not see values saved after it was built.
     */
    public static List<BeautyEntity> getSkinItems() {
        List<BeautyEntity> items = new ArrayList<>();
        // Index 0 of the skin list. It is the only skin entry created with checked true, and it
        // has the highest skin default, 0.7f.
        BeautyEntity beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.as;
        beautyEnity.name = "精细磨皮";
        beautyEnity.drawableId = R.drawable.fu;
        beautyEnity.altDrawableId = R.drawable.fw;
        beautyEnity.checked = true;
        beautyEnity.category = CATEGORY_SKIN;
        // prefKey and defaultLevel must both be assigned before the read below, because that read
        // takes them from the entity's own fields.
        beautyEnity.prefKey = "sBlurLevel";
        beautyEnity.defaultLevel = 0.7f;
        // Reads the stored strength for "sBlurLevel", passing 0.7f as the default value. If
        // nothing was saved, level becomes 0.7f; if 0.4f was saved earlier, level becomes 0.4f.
        // Moving this line above the two assignments before it would pass a null key and 0.0f
        // instead.
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        // The entry is added immediately so that the variable can be pointed at a new object for
        // the next entry.
        items.add(beautyEnity);

        // Reusing one local variable is safe only because each block starts with new. Without it,
        // the following writes would overwrite the entry already added, and the list would hold
        // the same object twice with the second entry's values.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.ay;
        beautyEnity.name = "美白";
        beautyEnity.drawableId = R.drawable.es;
        beautyEnity.altDrawableId = R.drawable.er;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_SKIN;
        beautyEnity.prefKey = "sColorLevel";
        // Whitening uses the same 0.3f default as the rosy entry that follows, so on a fresh store
        // both read back 0.3f.
        beautyEnity.defaultLevel = 0.3f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 2. With nothing stored under "sRedLevel", level resolves to defaultLevel, which is
        // 0.3f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.bb;
        beautyEnity.name = "红润";
        beautyEnity.drawableId = R.drawable.i3;
        beautyEnity.altDrawableId = R.drawable.i5;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_SKIN;
        beautyEnity.prefKey = "sRedLevel";
        beautyEnity.defaultLevel = 0.3f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 3. Its default is 0.2f, the only skin default that is neither 0.0f, 0.3f nor 0.7f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.bc;
        beautyEnity.name = "锐化";
        beautyEnity.drawableId = R.drawable.ek;
        beautyEnity.altDrawableId = R.drawable.ej;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_SKIN;
        beautyEnity.prefKey = "sSharpen";
        beautyEnity.defaultLevel = 0.2f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 4. Its default is 0.0f, so on a fresh store this entry loads a zero strength
        // unless a value has been saved under "sEyeBright".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.az;
        beautyEnity.name = "亮眼";
        beautyEnity.drawableId = R.drawable.ek;
        beautyEnity.altDrawableId = R.drawable.ej;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_SKIN;
        beautyEnity.prefKey = "sEyeBright";
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 5, keyed "sToothWhiten". Like the two entries that follow the previous one, a
        // fresh store gives it level 0.0f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.bf;
        beautyEnity.name = "美牙";
        beautyEnity.drawableId = R.drawable.ew;
        beautyEnity.altDrawableId = R.drawable.ev;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_SKIN;
        beautyEnity.prefKey = "sToothWhiten";
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 6, keyed "sMicroPouch", with default 0.0f. Its viewId R.id.ba is distinct from
        // every face viewId.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.ba;
        beautyEnity.name = "去黑眼圈";
        beautyEnity.drawableId = R.drawable.g0;
        beautyEnity.altDrawableId = R.drawable.g2;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_SKIN;
        beautyEnity.prefKey = "sMicroPouch";
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 7 and the last skin entry. Its viewId R.id.b9 is the same id every filter entry
        // uses, so any code resolving R.id.b9 across lists meets this entry as well as the
        // filters.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "去法令纹";
        beautyEnity.drawableId = R.drawable.ir;
        beautyEnity.altDrawableId = R.drawable.it;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_SKIN;
        beautyEnity.prefKey = "sMicroNasolabialFolds";
        // Nasolabial default 0.3f. Across the 8 skin entries, the defaults on a fresh store are
        // 0.7f, 0.3f, 0.3f, 0.2f, 0.0f, 0.0f, 0.0f, 0.3f in index order.
        beautyEnity.defaultLevel = 0.3f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);
        // The list is returned mutable. A caller may reorder or remove entries without affecting
        // the next call, which rebuilds the list from scratch.
        return items;
    }

    /**
     * Returns a new list of 15 face-shape entries with keys, in index order, sCheekThinning,
     * sCheekV, sCheekNarrow, sCheekSmall, sEyeEnlarging, sIntensityChin, sIntensityForehead,
     * sIntensityNose, sIntensityMouth, sMicroCanthus, sMicroEyeSpace, sMicroEyeRotate,
     * sMicroLongNose, sMicroPhiltrum, sMicroSmile. It uses the same assemble-then-read pattern as
     * getSkinItems, with category set to CATEGORY_FACE.
     */
    public static List<BeautyEntity> getFaceItems() {
        List<BeautyEntity> items = new ArrayList<>();
        // Index 0 of the face list. It starts checked, as index 0 of the skin list does, yet its
        // default is 0.0f, so a fresh store gives the selected entry zero strength.
        BeautyEntity beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.aw;
        beautyEnity.name = "瘦脸";
        beautyEnity.drawableId = R.drawable.f0;
        beautyEnity.altDrawableId = R.drawable.ez;
        beautyEnity.checked = true;
        // The category is stamped per entry rather than per list. Copying a block from another
        // list without changing this line would label the entry with the wrong category.
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sCheekThinning";
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 1, with default 0.5f. A fresh read under "sCheekV" yields 0.5f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.ax;
        beautyEnity.name = "V脸";
        beautyEnity.drawableId = R.drawable.im;
        beautyEnity.altDrawableId = R.drawable.io;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sCheekV";
        beautyEnity.defaultLevel = 0.5f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 2, keyed "sCheekNarrow", with default 0.0f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.au;
        beautyEnity.name = "窄脸";
        beautyEnity.drawableId = R.drawable.h9;
        beautyEnity.altDrawableId = R.drawable.ha;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sCheekNarrow";
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 3, keyed "sCheekSmall", with default 0.0f. Indexes 2 and 3 therefore both load
        // 0.0f on a fresh store.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.av;
        beautyEnity.name = "小脸";
        beautyEnity.drawableId = R.drawable.h1;
        beautyEnity.altDrawableId = R.drawable.h3;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sCheekSmall";
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 4, with default 0.4f. It is the only face entry using that default.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b0;
        beautyEnity.name = "大眼";
        beautyEnity.drawableId = R.drawable.f8;
        beautyEnity.altDrawableId = R.drawable.f7;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sEyeEnlarging";
        beautyEnity.defaultLevel = 0.4f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 5 starts the run of keys prefixed "sIntensity" (chin, forehead, nose, mouth at
        // indexes 5 to 8). Their defaults are 0.3f, 0.3f, 0.5f, 0.5f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b4;
        beautyEnity.name = "下巴";
        beautyEnity.drawableId = R.drawable.f4;
        beautyEnity.altDrawableId = R.drawable.f3;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sIntensityChin";
        beautyEnity.defaultLevel = 0.3f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 6, keyed "sIntensityForehead". With nothing stored, level is 0.3f, matching the
        // chin entry before it.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b5;
        beautyEnity.name = "额头";
        beautyEnity.drawableId = R.drawable.fb;
        beautyEnity.altDrawableId = R.drawable.fa;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sIntensityForehead";
        beautyEnity.defaultLevel = 0.3f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 7, keyed "sIntensityNose", with default 0.5f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b7;
        beautyEnity.name = "瘦鼻";
        beautyEnity.drawableId = R.drawable.fj;
        beautyEnity.altDrawableId = R.drawable.fi;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sIntensityNose";
        beautyEnity.defaultLevel = 0.5f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 8, the last "sIntensity" key, with default 0.5f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b6;
        beautyEnity.name = "嘴型";
        beautyEnity.drawableId = R.drawable.ff;
        beautyEnity.altDrawableId = R.drawable.fe;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sIntensityMouth";
        beautyEnity.defaultLevel = 0.5f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 9 starts the keys prefixed "sMicro" that run to the end of the face list (indexes
        // 9 to 14). This one, "sMicroCanthus", defaults to 0.0f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.at;
        beautyEnity.name = "开眼角";
        beautyEnity.drawableId = R.drawable.hm;
        beautyEnity.altDrawableId = R.drawable.ho;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sMicroCanthus";
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 10, with default 0.7f, the highest default in the face list. With nothing stored,
        // level is 0.7f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b2;
        beautyEnity.name = "眼距";
        beautyEnity.drawableId = R.drawable.g8;
        beautyEnity.altDrawableId = R.drawable.g_;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sMicroEyeSpace";
        beautyEnity.defaultLevel = 0.7f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 11, keyed "sMicroEyeRotate", with default 0.5f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b1;
        beautyEnity.name = "眼睛角度";
        beautyEnity.drawableId = R.drawable.g4;
        beautyEnity.altDrawableId = R.drawable.g6;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sMicroEyeRotate";
        beautyEnity.defaultLevel = 0.5f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 12, keyed "sMicroLongNose", with default 0.5f.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b8;
        beautyEnity.name = "长鼻";
        beautyEnity.drawableId = R.drawable.hy;
        beautyEnity.altDrawableId = R.drawable.i0;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sMicroLongNose";
        beautyEnity.defaultLevel = 0.5f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 13, keyed "sMicroPhiltrum", with default 0.5f. Indexes 11, 12 and 13 all share
        // that default.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b_;
        beautyEnity.name = "缩人中";
        beautyEnity.drawableId = R.drawable.i7;
        beautyEnity.altDrawableId = R.drawable.i9;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sMicroPhiltrum";
        beautyEnity.defaultLevel = 0.5f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 14 and the last face entry, with default 0.0f. Reading the 15 face defaults in
        // order gives 0, 0.5, 0, 0, 0.4, 0.3, 0.3, 0.5, 0.5, 0, 0.7, 0.5, 0.5, 0.5, 0.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.bd;
        beautyEnity.name = "微笑嘴角";
        beautyEnity.drawableId = R.drawable.ia;
        beautyEnity.altDrawableId = R.drawable.ic;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FACE;
        beautyEnity.prefKey = "sMicroSmile";
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);
        // The face list is returned after 15 adds. A caller indexing it with a skin-list position
        // (0 to 7) gets a different setting, because the two lists have independent orders.
        return items;
    }

    /**
     * Returns 63 filter entries grouped by tag prefix, in index ranges ziran 0 to 7, zhiganhui 8
     * to 15, mitao 16 to 23, bailiang 24 to 30, fennen 31 to 37, lengsediao 38 to 44, nuansediao
     * 45 to 46, gexing 47 to 54, xiaoqingxin 55 to 58 and heibai 59 to 62. Every entry uses viewId
     * R.id.b9, checked false and defaultLevel 0.0f, and none sets altDrawableId.
     */
    public static List<BeautyEntity> getFilterItems() {
        List<BeautyEntity> items = new ArrayList<>();
        // Index 0. The filter blocks assign no altDrawableId, so it stays 0 on each filter entry.
        BeautyEntity beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "自然 1";
        beautyEnity.drawableId = R.drawable.hc;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        // tag has to be set before prefKey, because the next line concatenates it. "ziran1" yields
        // the key "FilterLevel_ziran1".
        beautyEnity.tag = "ziran1";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        // Every filter defaults to 0.0f, so on a fresh store all 63 filters load zero strength.
        beautyEnity.defaultLevel = 0.0f;
        // Each filter has its own stored strength: saving 0.6f under "FilterLevel_ziran1" leaves
        // "FilterLevel_ziran2" unaffected.
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 1. The key becomes "FilterLevel_ziran2".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "自然 2";
        beautyEnity.drawableId = R.drawable.hd;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "ziran2";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 2, whose key becomes "FilterLevel_ziran3".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "自然 3";
        beautyEnity.drawableId = R.drawable.he;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "ziran3";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 3, whose key becomes "FilterLevel_ziran4".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "自然 4";
        beautyEnity.drawableId = R.drawable.hf;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "ziran4";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // From here tag is assigned straight after name instead of after category. The order among
        // these assignments does not matter, as long as tag is set before the prefKey
        // concatenation.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "自然 5";
        beautyEnity.tag = "ziran5";
        beautyEnity.drawableId = R.drawable.hg;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 5, whose key becomes "FilterLevel_ziran6".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "自然 6";
        beautyEnity.tag = "ziran6";
        beautyEnity.drawableId = R.drawable.hh;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 6, whose key becomes "FilterLevel_ziran7".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "自然 7";
        beautyEnity.tag = "ziran7";
        beautyEnity.drawableId = R.drawable.hi;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 7, the last ziran entry. The next group starts at index 8.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "自然 8";
        beautyEnity.tag = "ziran8";
        beautyEnity.drawableId = R.drawable.hj;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);




        // Index 8 starts the zhiganhui group, which has eight entries (indexes 8 to 15). Its first
        // key is "FilterLevel_zhiganhui1".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "质感灰 1";
        beautyEnity.tag = "zhiganhui1";
        beautyEnity.drawableId = R.drawable.ie;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 9, whose key becomes "FilterLevel_zhiganhui2".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "质感灰 2";
        beautyEnity.tag = "zhiganhui2";
        beautyEnity.drawableId = R.drawable.if_;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 10, whose key becomes "FilterLevel_zhiganhui3".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "质感灰 3";
        beautyEnity.tag = "zhiganhui3";
        beautyEnity.drawableId = R.drawable.ig;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 11, whose key becomes "FilterLevel_zhiganhui4".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "质感灰 4";
        beautyEnity.tag = "zhiganhui4";
        beautyEnity.drawableId = R.drawable.ih;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 12, whose key becomes "FilterLevel_zhiganhui5".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "质感灰 5";
        beautyEnity.tag = "zhiganhui5";
        beautyEnity.drawableId = R.drawable.ii;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 13, whose key becomes "FilterLevel_zhiganhui6".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "质感灰 6";
        beautyEnity.tag = "zhiganhui6";
        beautyEnity.drawableId = R.drawable.ij;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 14, whose key becomes "FilterLevel_zhiganhui7".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "质感灰 7";
        beautyEnity.tag = "zhiganhui7";
        beautyEnity.drawableId = R.drawable.ik;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 15 ends the zhiganhui group. Its key becomes "FilterLevel_zhiganhui8".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "质感灰 8";
        beautyEnity.tag = "zhiganhui8";
        beautyEnity.drawableId = R.drawable.il;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);



        // Index 16 starts the mitao group, which runs to index 23. Its key becomes
        // "FilterLevel_mitao1".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "蜜桃 1";
        beautyEnity.tag = "mitao1";
        beautyEnity.drawableId = R.drawable.hq;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 17, whose key becomes "FilterLevel_mitao2".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "蜜桃 2";
        beautyEnity.tag = "mitao2";
        beautyEnity.drawableId = R.drawable.hr;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 18, whose key becomes "FilterLevel_mitao3".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "蜜桃 3";
        beautyEnity.tag = "mitao3";
        beautyEnity.drawableId = R.drawable.hs;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 19, whose key becomes "FilterLevel_mitao4".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "蜜桃 4";
        beautyEnity.tag = "mitao4";
        beautyEnity.drawableId = R.drawable.ht;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // From this entry on, tag is again set after category. It is still assigned before
        // prefKey, so the key becomes "FilterLevel_mitao5".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "蜜桃 5";
        beautyEnity.drawableId = R.drawable.hu;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "mitao5";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 21, whose key becomes "FilterLevel_mitao6".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "蜜桃 6";
        beautyEnity.drawableId = R.drawable.hv;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "mitao6";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 22, whose key becomes "FilterLevel_mitao7".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "蜜桃 7";
        beautyEnity.drawableId = R.drawable.hw;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "mitao7";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 23 ends the mitao group.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "蜜桃 8";
        beautyEnity.drawableId = R.drawable.hx;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "mitao8";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 24 starts the bailiang group, which has seven entries (indexes 24 to 30). Its key
        // becomes "FilterLevel_bailiang1".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "白亮 1";
        beautyEnity.drawableId = R.drawable.fn;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "bailiang1";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 25, whose key becomes "FilterLevel_bailiang2".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "白亮 2";
        beautyEnity.drawableId = R.drawable.fo;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "bailiang2";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 26, whose key becomes "FilterLevel_bailiang3".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "白亮 3";
        beautyEnity.drawableId = R.drawable.fp;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "bailiang3";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 27, whose key becomes "FilterLevel_bailiang4".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "白亮 4";
        beautyEnity.drawableId = R.drawable.fq;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "bailiang4";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 28, whose key becomes "FilterLevel_bailiang5".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "白亮 5";
        beautyEnity.drawableId = R.drawable.fr;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "bailiang5";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 29, whose key becomes "FilterLevel_bailiang6".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "白亮 6";
        beautyEnity.drawableId = R.drawable.fs;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "bailiang6";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 30 ends the bailiang group. The following group begins at index 31.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "白亮 7";
        beautyEnity.drawableId = R.drawable.ft;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "bailiang7";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 31 starts the fennen group, which runs to index 37. Its key becomes
        // "FilterLevel_fennen1".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "粉嫩 1";
        beautyEnity.drawableId = R.drawable.gb;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "fennen1";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 32, whose key becomes "FilterLevel_fennen2".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "粉嫩 2";
        beautyEnity.drawableId = R.drawable.gc;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "fennen2";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 33, whose key becomes "FilterLevel_fennen3".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "粉嫩 3";
        beautyEnity.drawableId = R.drawable.gd;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "fennen3";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 34. Its tag is "fennen5", so the key becomes "FilterLevel_fennen5". The number
        // inside a tag does not give the entry's position in the list.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "粉嫩 5";
        beautyEnity.drawableId = R.drawable.ge;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "fennen5";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 35, whose key becomes "FilterLevel_fennen6".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "粉嫩 6";
        beautyEnity.drawableId = R.drawable.gf;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "fennen6";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 36, whose key becomes "FilterLevel_fennen7".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "粉嫩 7";
        beautyEnity.drawableId = R.drawable.gg;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "fennen7";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 37 ends the fennen group.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "粉嫩 8";
        beautyEnity.drawableId = R.drawable.gh;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "fennen8";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 38 starts the group of seven entries named with "冷色调", covering indexes 38 to 44.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "冷色调 1";
        beautyEnity.drawableId = R.drawable.gu;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "冷色调 2";
        beautyEnity.drawableId = R.drawable.gw;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "lengsediao1";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "冷色调 3";
        beautyEnity.drawableId = R.drawable.gx;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "lengsediao2";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 41, tagged "lengsediao4", so its key becomes "FilterLevel_lengsediao4".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "冷色调 4";
        beautyEnity.drawableId = R.drawable.gy;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "lengsediao4";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 42, whose key becomes "FilterLevel_lengsediao7".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "冷色调 7";
        beautyEnity.drawableId = R.drawable.gz;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "lengsediao7";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 43, whose key becomes "FilterLevel_lengsediao8".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "冷色调 8";
        beautyEnity.drawableId = R.drawable.h0;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "lengsediao8";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 44 ends this group. Its key becomes "FilterLevel_lengsediao11", which shows that
        // tag numbers can run past the group's size of seven.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "冷色调 11";
        beautyEnity.drawableId = R.drawable.gv;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "lengsediao11";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 45 starts the two-entry nuansediao group. Its key becomes
        // "FilterLevel_nuansediao1".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "暖色调 1";
        beautyEnity.drawableId = R.drawable.hk;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "nuansediao1";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 46, the second and last nuansediao entry.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "暖色调 2";
        beautyEnity.drawableId = R.drawable.hl;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "nuansediao2";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 47 starts the gexing group, which has eight entries (indexes 47 to 54). Its key
        // becomes "FilterLevel_gexing1".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "个性 1";
        beautyEnity.drawableId = R.drawable.gi;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "gexing1";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 48, whose key becomes "FilterLevel_gexing2".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "个性 2";
        beautyEnity.drawableId = R.drawable.gl;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "gexing2";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 49, whose key becomes "FilterLevel_gexing3".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "个性 3";
        beautyEnity.drawableId = R.drawable.gm;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "gexing3";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 50, whose key becomes "FilterLevel_gexing4".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "个性 4";
        beautyEnity.drawableId = R.drawable.gn;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "gexing4";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 51, whose key becomes "FilterLevel_gexing5".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "个性 5";
        beautyEnity.drawableId = R.drawable.go;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "gexing5";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 52, tagged "gexing7", so its key becomes "FilterLevel_gexing7".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "个性 7";
        beautyEnity.drawableId = R.drawable.gp;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "gexing7";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 53. Its tag is "gexing10", and the key is built by plain concatenation, giving
        // "FilterLevel_gexing10" with no zero padding.
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "个性 10";
        beautyEnity.drawableId = R.drawable.gj;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "gexing10";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 54 ends the gexing group. Its key becomes "FilterLevel_gexing11".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "个性 11";
        beautyEnity.drawableId = R.drawable.gk;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "gexing11";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 55 starts the four-entry xiaoqingxin group (indexes 55 to 58). Its key becomes
        // "FilterLevel_xiaoqingxin1".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "小清新 1";
        beautyEnity.drawableId = R.drawable.iv;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "xiaoqingxin1";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 56, tagged "xiaoqingxin3".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "小清新 3";
        beautyEnity.drawableId = R.drawable.iw;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "xiaoqingxin3";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 57, tagged "xiaoqingxin4".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "小清新 4";
        beautyEnity.drawableId = R.drawable.ix;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "xiaoqingxin4";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 58 ends the xiaoqingxin group. Its tag is "xiaoqingxin6".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "小清新 6";
        beautyEnity.drawableId = R.drawable.iy;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "xiaoqingxin6";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);


        // Index 59 starts the last group, heibai, with four entries (indexes 59 to 62). Its key
        // becomes "FilterLevel_heibai1".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "黑白 1";
        beautyEnity.drawableId = R.drawable.gq;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "heibai1";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 60, whose key becomes "FilterLevel_heibai2".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "黑白 2";
        beautyEnity.drawableId = R.drawable.gr;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "heibai2";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 61, whose key becomes "FilterLevel_heibai3".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "黑白 3";
        beautyEnity.drawableId = R.drawable.gs;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "heibai3";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);

        // Index 62, the final filter. Its key is built from its tag field, "heibai5", not from the
        // number in its display name, so it reads "FilterLevel_heibai5".
        beautyEnity = new BeautyEntity();
        beautyEnity.viewId = R.id.b9;
        beautyEnity.name = "黑白 4";
        beautyEnity.drawableId = R.drawable.gt;
        beautyEnity.checked = false;
        beautyEnity.category = CATEGORY_FILTER;
        beautyEnity.tag = "heibai5";
        beautyEnity.prefKey = "FilterLevel_"+beautyEnity.tag;
        beautyEnity.defaultLevel = 0.0f;
        beautyEnity.level = SpUtils.getFloat(YAApp.getInstance(), "XX_NODE", beautyEnity.prefKey, beautyEnity.defaultLevel);
        items.add(beautyEnity);
        // Returns all 63 filters in a new list. Because none of them is checked, a caller that
        // needs an initial filter selection has to choose one itself.
        return items;
    }

}
