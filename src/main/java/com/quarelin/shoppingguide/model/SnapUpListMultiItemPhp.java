/*
 * Item for a multi-type list adapter. The type fixed at construction tells the adapter which
 * layout to use, and the payload for that type is set afterwards.
 */
package com.quarelin.shoppingguide.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordatix.lib_base.entity.SnapUpListItemEntityPhp;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;

/**
 * 疯抢榜列表项：1 = 前三名卡片，2 = 第四名起的一行
 */
public class SnapUpListMultiItemPhp implements MultiItemEntity {

    public static final int TYPE_RANK_TOP = 1;
    public static final int TYPE_RANK_LIST = 2;

    /**
     * Final, so an item never switches between the top-three card and the row layout.
     */
    private final int itemType;
    /**
     * Nothing ties a payload to itemType. The caller sets the one that matches the type, and the
     * other stays null.
     */
    private SnapUpListItemEntityPhp rankTopSnap;
    private NormGoodsBean rankListSnap;

    public SnapUpListMultiItemPhp(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SnapUpListItemEntityPhp getRankTopSnap() {
        return rankTopSnap;
    }

    public void setRankTopSnap(SnapUpListItemEntityPhp rankTopSnap) {
        this.rankTopSnap = rankTopSnap;
    }

    public NormGoodsBean getRankListSnap() {
        return rankListSnap;
    }

    public void setRankListSnap(NormGoodsBean rankListSnap) {
        this.rankListSnap = rankListSnap;
    }
}
