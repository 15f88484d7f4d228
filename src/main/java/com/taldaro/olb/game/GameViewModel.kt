/*
 * Fetches the list of game assets needing an update once, when the view model is created, and sets
 * isUpdating true only when that list is non-empty. The list is filled asynchronously; if that
 * fetch fails, it stays empty and isUpdating stays false.
 */
package com.taldaro.olb.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvenex.data.game.model.GameAsset
import com.taldaro.olb.game.usecase.GameAssetsAutoUpdateUsecase
import com.taldaro.olb.game.usecase.GameAssetsUpdateUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class GameViewModel @Inject constructor(
    private val gameAssetsAutoUpdateUsecase: GameAssetsAutoUpdateUsecase,
    private val gameAssetsUpdateUsecase: GameAssetsUpdateUsecase,
) : ViewModel() {
    private var gameAssets: List<GameAsset> = mutableListOf()
    val isUpdating = MutableStateFlow(false)

    /**
     * The flow is cold, so the update runs only when collected. If collected before the init fetch
     * finishes, it works on the empty starting list.
     */
    fun updateGameAssets() =
        flow {
            val result = gameAssetsUpdateUsecase.execute(gameAssets)

            // True only when every asset was downloaded and unzipped.
            emit(result.getOrNull()?.result == true)
        }

    init {
        viewModelScope.launch {
            gameAssetsAutoUpdateUsecase
                .execute()
                .onSuccess { assets ->
                    gameAssets = assets
                    isUpdating.value = gameAssets.isNotEmpty()
                }
        }
    }
}
