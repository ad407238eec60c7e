/*
 * Holds the state shared by a group of layers for one ad space: the space ID, its group
 * configuration, the layers built from it and the bound activity.
 */
package com.quadalio.core.api.group;

import android.app.Activity;

import com.quadalio.core.api.group.layer.BaseLayer;
import com.quadalio.core.database.entitys.GroupInfo;

import java.util.ArrayList;
import java.util.List;

abstract class BaseGroup<T extends BaseLayer> {
    public int spaceId;
    public List<GroupInfo> groupInfoList;
    public List<T> layerList = new ArrayList<>();
    public Activity activity;

    public BaseGroup(int spaceId, List<GroupInfo> groupInfoList) {
        this.spaceId = spaceId;
        this.groupInfoList = groupInfoList;
    }

    /**
     * 销毁组内所有层
     */
    public void destroy() {
        // The subclass hook runs before any layer is destroyed and before the list is cleared.
        onDestroy();
        for (T t : layerList) {
            if (t == null)
                continue;
            t.destroy();
        }
        layerList.clear();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onDestroy(){

    }
}
