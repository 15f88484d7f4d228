/*
 * Outcome of an asset update: overall success flag and failed assets.
 */
package com.taldaro.olb.game.usecase

import com.cyvenex.data.game.model.GameAsset

data class GameAssetsUpdateResult(
    val result: Boolean,
    val failedAssets: List<GameAsset>,
)
