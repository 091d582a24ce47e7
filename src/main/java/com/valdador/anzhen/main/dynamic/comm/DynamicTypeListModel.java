/*
 * Serializable, read-only category entry; DynamicTypeAdapter shows its name, and id is exposed
 * through a getter.
 */
package com.valdador.anzhen.main.dynamic.comm;

import java.io.Serializable;

/**
 * 动态分类的一项：id 和分类名称
 */
public class DynamicTypeListModel implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
