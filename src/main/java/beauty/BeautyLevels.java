package beauty;

import com.yx.yxg.util.share.SpUtils;
import com.yx.yxg.weight.beauty.my.BeautyEntity;
import com.yx.yxg.yea.YAApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved levels of the skin and face items, kept in the "XX_NODE" store under each item's prefKey.
 */
public class BeautyLevels {

    /**
     * Saves the level of the skin or face item with this view id; an unknown id saves nothing.
     */
    public static void setLevel(int viewId, float level) {
        // Skin items come before face items, so an id found in both saves under the skin item's
        // prefKey.
        List<BeautyEntity> items = new ArrayList<>(BeautyEntity.getSkinItems());
        items.addAll(BeautyEntity.getFaceItems());
        for (BeautyEntity item : items) {
            if (item.viewId == viewId) {
                SpUtils.put(YAApp.getInstance(), "XX_NODE", item.prefKey, level);
                return;
            }
        }
    }
}
