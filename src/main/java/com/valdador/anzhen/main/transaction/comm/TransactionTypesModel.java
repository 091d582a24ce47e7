/*
 * Serializable type entry pairing a lov id with its display name.
 */
package com.valdador.anzhen.main.transaction.comm;

import java.io.Serializable;

/**
 * 反映类型：lovId 和名称
 */
public class TransactionTypesModel implements Serializable {
    private String lovId;
    private String lovName;

    public String getLovId() {
        return lovId;
    }

    public String getLovName() {
        return lovName;
    }
}
