package com.bramerel.edit.lthree.entity

import little.boss.album.R

/**
 * An item of the adjust list (what to adjust) or of the frame list (which frame).
 */
class LightModel(val icon: Int, val checkIcon: Int) {
    companion object {
        fun getLightModel(): List<LightModel> = listOf(
            LightModel(R.mipmap.light_brightness, R.mipmap.light_brightness_check),
            LightModel(R.mipmap.light_contrast, R.mipmap.light_contrast_check),
            LightModel(R.mipmap.light_saturation, R.mipmap.light_saturation_check)
        )

        fun getFrameModel(): List<LightModel> = listOf(
            LightModel(R.mipmap.frame1, R.mipmap.frame1_check),
            LightModel(R.mipmap.frame2, R.mipmap.frame2_check),
            LightModel(R.mipmap.frame3, R.mipmap.frame3_check)
        )
    }
}
