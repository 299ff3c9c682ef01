/*
 * Supplies the fixed icon pairs for two selection lists, each pairing a normal and a checked
 * drawable.
 */
package com.bramerel.edit.lthree.entity

import little.boss.album.R

/**
 * An item of the sticker type list or of the matting shape list.
 */
class StickerModel(val icon: Int, val checkIcon: Int) {
    companion object {
        fun getStickerTypeModel(): List<StickerModel> = listOf(
            StickerModel(R.mipmap.sticker_type1, R.mipmap.sticker_type1_check),
            StickerModel(R.mipmap.sticker_type2, R.mipmap.sticker_type2_check)
        )

        /**
         * The mask shapes use the same drawable for both states, so a selected shape looks like an
         * unselected one.
         */
        fun getMaskShapeModel(): List<StickerModel> = listOf(
            StickerModel(R.mipmap.mask_circle, R.mipmap.mask_circle),
            StickerModel(R.mipmap.mask_square, R.mipmap.mask_square),
            StickerModel(R.mipmap.mask_heart, R.mipmap.mask_heart)
        )
    }
}
