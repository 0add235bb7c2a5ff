/*
 * Maps goods source strings to the integer type codes that GoodsDetailRouter turns back into
 * origins.
 */
package com.quarelin.shoppingguide.util.navigation;

public class GoodsSourceUtils {
    public static final String ORIGIN_DTK = "dtk";
    public static final int TYPE_DTK = 0;

    public static final String ORIGIN_MM = "mm";
    public static final int TYPE_MM = 1;

    public static final int TYPE_OTHER = 2;


    /**
     * 根据原始商品来源，匹配成为对应的类型值
     */
    public static int originToType(String origin) {
        // "dtk" gives 0 and any other string gives 1, so TYPE_OTHER is never returned. A null
        // origin throws NullPointerException.
        if (origin.equals(ORIGIN_DTK)) {
            return TYPE_DTK;
        } else {
            return TYPE_MM;
        }
    }

    /**
     * 根据商品信息中的商品来源，匹配成为对应的类型值
     */
    public static int sourceToType(String source) {
        // This applies the same mapping as originToType to a goods source field.
        if (source.equals(ORIGIN_DTK)) {
            return TYPE_DTK;
        } else {
            return TYPE_MM;
        }
    }
}
