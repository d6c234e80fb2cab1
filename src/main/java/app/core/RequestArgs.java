/*
 * Small holder classes. One pairs an AppItem with an int position and the other carries one
 * AppItem alone, so either can be passed around as a single argument object.
 */
package app.core;

import com.yx.yxg.model.data.virtualapp.AppItem;

public class RequestArgs {

    /**
     * 带下标的参数
     */
    public static class IndexedArg {
        public AppItem entry;
        public int position;

        public IndexedArg(AppItem entry, int position) {
            this.entry = entry;
            this.position = position;
        }
    }

    /**
     * 一个参数
     */
    public static class SingleArg {
        public AppItem entry;

        public SingleArg(AppItem entry) {
            this.entry = entry;
        }
    }

}
