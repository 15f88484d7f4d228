package com.cyvenex.ces.api

import com.taldaro.ces.api.service.CommonService

/**
 * CES open endpoints as the graph provides them; the paths are those of CommonService.
 */
interface CesConfigService : CommonService
