package com.taldaro.olb.diary

/**
 * No-op callback used as the default for syncAlbeVioStats, so callers needing no result can
 * omit it.
 */
internal object DefaultSyncCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
