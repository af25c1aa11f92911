/*
 * Pairs a type string with a key/value map that Dispatcher hands to subscribers; a null map
 * becomes an empty HashMap, so getData never returns null.
 */
package com.torrivio.user.actions;

import java.util.HashMap;
import java.util.Map;

/**
 * 由 Dispatcher 创建的动作：类型加键值数据，数据不为 null。
 */
public class Action {
    private final String type;
    private final Map<String, Object> data;

    public Action(String type, Map<String, Object> data) {
        this.type = type;
        this.data = data == null ? new HashMap<String, Object>() : data;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getData() {
        // Returns the live map, not a copy, so a change made by one subscriber is seen by the
        // next.
        return data;
    }
}
