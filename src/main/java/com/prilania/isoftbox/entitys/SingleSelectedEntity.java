/*
 * Immutable pair of a key and a display name for a single-choice list. equals is not overridden,
 * so two instances with the same key are equal only if they are the same object.
 */
package com.prilania.isoftbox.entitys;

public class SingleSelectedEntity {
    private final String key;
    private final String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
